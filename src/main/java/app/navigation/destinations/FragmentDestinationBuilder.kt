package app.navigation.destinations

import androidx.fragment.app.Fragment
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavDestinationDsl
import androidx.navigation.fragment.FragmentNavigator
import app.annotations.IdRes
import kotlin.reflect.KClass

@NavDestinationDsl
internal class FragmentDestinationBuilder : NavDestinationBuilder<FragmentNavigator.Destination> {
    /**
     * Every constructor sets this, and build reads it to name the fragment class.
     */
    private var fragmentClass: KClass<out Fragment>

    @Deprecated(
        message = "Use routes to build your FragmentNavigatorDestination instead",
        replaceWith = ReplaceWith(
            "FragmentNavigatorDestinationBuilder(navigator, route = id.toString(), fragmentClass) "
        )
    )
    /**
     * Identifies the destination by a resource id rather than a route.
     */
    constructor(
        navigator: FragmentNavigator,
        @IdRes id: Int,
        fragmentClass: KClass<out Fragment>
    ) : super(navigator, id) {
        this.fragmentClass = fragmentClass
    }

    constructor(
        navigator: FragmentNavigator,
        route: String,
        fragmentClass: KClass<out Fragment>
    ) : super(navigator, route) {
        this.fragmentClass = fragmentClass
    }

    override fun build(): FragmentNavigator.Destination =
        super.build().apply {
            // The navigator creates the fragment from this name, so it has to be the JVM binary
            // name.
            setClassName(fragmentClass.java.name)
        }
}
