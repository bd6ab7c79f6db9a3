package app.navigation.destinations

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds the NavController for this Fragment. */
fun Fragment.findNavController(): NavController {
    // Throws IllegalStateException when this fragment has no NavController above it.
    return NavHostFragment.findNavController(this)
}
