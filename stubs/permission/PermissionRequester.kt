// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, RxJava 3 build; no registry here
// serves it), under the name the app's callers import: runtime permission requests answered as an
// Observable that emits once whether every permission asked for was granted.
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

class PermissionRequester private constructor(
    private val context: () -> Context,
    private val fragmentManager: () -> FragmentManager
) {
    constructor(activity: FragmentActivity) : this({ activity }, { activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.requireContext() }, { fragment.childFragmentManager })

    /**
     * Asks when subscribed. Already granted permissions answer true at once; otherwise the system
     * dialog is shown and the answer comes with its result.
     */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all { ContextCompat.checkSelfPermission(context(), it) == PackageManager.PERMISSION_GRANTED }) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            requestFragment().request(arrayOf(*permissions)) { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
        }
    }

    private fun requestFragment(): RequestFragment {
        val fm = fragmentManager()
        val found = fm.findFragmentByTag(TAG) as RequestFragment?
        if (found != null) return found
        val added = RequestFragment()
        fm.beginTransaction().add(added, TAG).commitNow()
        return added
    }

    /**
     * A fragment without a view that asks the system and hands each result to its callback.
     */
    class RequestFragment : Fragment() {
        private val pending = HashMap<Int, (Boolean) -> Unit>()
        private var nextCode = 1

        fun request(permissions: Array<String>, callback: (Boolean) -> Unit) {
            val code = nextCode
            nextCode = nextCode % 0xff + 1
            pending[code] = callback
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
        }

        @Deprecated("Fragment's own permission callback")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            pending.remove(requestCode)?.invoke(
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            )
        }
    }

    private companion object {
        const val TAG = "permission.PermissionRequester"
    }
}
