// Stand-in for androidx.navigation:navigation-fragment-ktx (not served here): the
// Fragment.navArgs() delegate the screens call, over navigation-common-ktx's NavArgsLazy.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

/** Reads the fragment's arguments through Args.fromBundle on first access. */
inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
