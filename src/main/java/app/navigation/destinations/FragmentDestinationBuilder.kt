/*
 * Builds a fragment navigation destination identified by a resource id. The constructor keeps the
 * Fragment class, and build writes that class's name onto the base builder's destination, so the
 * navigator knows which fragment to create when the id is navigated to.
 */
package app.navigation.destinations

import androidx.fragment.app.Fragment
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavDestinationDsl
import androidx.navigation.fragment.FragmentNavigator
import androidx.annotation.IdRes
import kotlin.reflect.KClass

@NavDestinationDsl
internal class FragmentDestinationBuilder : NavDestinationBuilder<FragmentNavigator.Destination> {
    private var fragmentClass: KClass<out Fragment>

    /**
     * Identifies the destination by a resource id (navigation 2.3.5 has no routes).
     */
    constructor(
        navigator: FragmentNavigator,
        @IdRes id: Int,
        fragmentClass: KClass<out Fragment>
    ) : super(navigator, id) {
        this.fragmentClass = fragmentClass
    }

    override fun build(): FragmentNavigator.Destination =
        super.build().apply {
            // The Java binary name is used, so a nested class gives Outer$Inner.
            setClassName(fragmentClass.java.name)
        }
}
