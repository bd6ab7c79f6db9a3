package navigation

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

/**
 * Sets up a [Toolbar] for use with a [NavController]. The [AppBarConfiguration] is built from the
 * controller's graph and the given [DrawerLayout].
 *
 * @param navController The navigation controller associated with this toolbar
 * @param drawerLayout An optional [DrawerLayout] passed to the configuration
 */
fun Toolbar.setupWithNavController(
    navController: NavController,
    drawerLayout: DrawerLayout?
) {
    // Builds the configuration from the controller's graph with the given drawer layout and the
    // same up fallback as the default below.
    setupWithConfiguration(
        navController,
        AppBarConfiguration.Builder(navController.graph).apply {
            setDrawerLayout(drawerLayout)
            setFallbackOnNavigateUpListener { false }
        }.build()
    )
}

/**
 * Sets up a [Toolbar] for use with a [NavController] and the given [configuration]. By default the
 * configuration is built from the controller's graph without a drawer layout.
 */
fun Toolbar.setupWithConfiguration(
    navController: NavController,
    configuration: AppBarConfiguration = AppBarConfiguration.Builder(
        navController.graph
    ).apply {
        // The default differs from the drawer overload only in passing no drawer layout.
        setDrawerLayout(null)
        setFallbackOnNavigateUpListener { false }
    }.build()
) = NavigationUI.setupWithNavController(
    this,
    navController,
    configuration
)
