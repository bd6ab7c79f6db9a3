/*
 * Builds a dialog-fragment navigation destination identified by a resource id. The constructor
 * records which DialogFragment class to show, and build copies that class's name onto the
 * destination created by the base builder. The class is set only in the constructor, so every
 * built destination names the class given at creation.
 */
package app.navigation.destinations

import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavDestinationDsl
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.annotation.IdRes
import kotlin.reflect.KClass

@NavDestinationDsl
internal class DialogDestinationBuilder : NavDestinationBuilder<DialogFragmentNavigator.Destination> {
    private var fragmentClass: KClass<out DialogFragment>

    /**
     * Identifies the destination by a resource id (navigation 2.3.5 has no routes).
     */
    constructor(
        navigator: DialogFragmentNavigator,
        @IdRes id: Int,
        fragmentClass: KClass<out DialogFragment>
    ) : super(navigator, id) {
        this.fragmentClass = fragmentClass
    }

    override fun build(): DialogFragmentNavigator.Destination =
        super.build().apply {
            // Stores the Java binary name, for example Outer$Inner for a nested class, which is
            // the name the navigator creates the dialog from.
            setClassName(fragmentClass.java.name)
        }
}
