// Stand-in for androidx.navigation:navigation-fragment-ktx 2.3.5 (not served): the
// Fragment.navArgs() delegate the app calls, over navigation-common-ktx's NavArgsLazy.
@file:JvmName("FragmentNavArgsLazyKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

/**
 * The destination's arguments as Args, read from the fragment's arguments on first access through
 * Args.fromBundle. Throws IllegalStateException when the fragment has no arguments.
 */
inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
