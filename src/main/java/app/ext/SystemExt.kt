/*
 * Runs a coroutine block that is tied to a fragment's view lifecycle.
 */
package app.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Call this only while the fragment has a view, because viewLifecycleOwner throws otherwise. The
 * block restarts each time the view reaches minActiveState and is cancelled when the view drops
 * below it.
 */
fun Fragment.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState, block)
    }
}
