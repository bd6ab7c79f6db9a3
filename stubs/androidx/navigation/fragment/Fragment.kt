// Stand-in for androidx.navigation:navigation-fragment-ktx 2.3.5 (not served): the
// Fragment.findNavController() extension the app calls, over navigation-fragment's NavHostFragment.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The NavController of the nearest NavHostFragment above this fragment (or of the fragment
 * itself when it is one). Throws IllegalStateException when there is none.
 */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
