/*
 * Turns a typed launcher plus one fixed input into a launcher that takes no argument. Launching
 * forwards the stored input to the wrapped launcher, and the exposed Unit contract builds its
 * intent and parses results by delegating to the caller's contract with that same input.
 */
package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

internal class ContractLauncher<I, O>(
    public val launcher: ActivityResultLauncher<I>,
    public val callerContract: ActivityResultContract<I, O>,
    val input: I
) : ActivityResultLauncher<Unit>() {

    /**
     * Created once, on the first getContract call; the stored input is read each time createIntent
     * runs, not when the object is built.
     */
    val lazyContract: ActivityResultContract<Unit, O> by lazy {
        object : ActivityResultContract<Unit, O>() {
            override fun createIntent(context: Context, unit: Unit?): Intent {
                val intent = callerContract.createIntent(context, input)
                return intent
            }

            override fun parseResult(resultCode: Int, intent: Intent?): O {
                return callerContract.parseResult(resultCode, intent)
            }
        }
    }

    override fun getContract(): ActivityResultContract<Unit, O> = lazyContract


    /**
     * The Unit argument is ignored; every launch sends the input captured at construction, with
     * the given options.
     */
    override fun launch(input: Unit?, options: ActivityOptionsCompat?) {
        launcher.launch(this.input, options)
    }

    override fun unregister() {
        launcher.unregister()
    }
}
