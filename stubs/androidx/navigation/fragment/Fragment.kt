// Stand-in for androidx.navigation:navigation-fragment-ktx (not served here): the
// Fragment.findNavController() extension the screens call.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The NavController of the nearest NavHostFragment above this fragment (or of its dialog). */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
