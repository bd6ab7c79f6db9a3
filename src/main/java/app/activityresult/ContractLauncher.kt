package app.activityresult

import android.content.Context
import android.content.Intent
import app.contract.ResultContract
import app.core.LaunchOptions

internal class ContractLauncher<I, O>(
    public val launcher: ResultLauncher<I>,
    public val callerContract: ResultContract<I, O>,
    val input: I
) : ResultLauncher<Unit>() {

    /**
     * Built on first read; makes the intent from the fixed input and leaves result parsing to
     * callerContract.
     */
    val lazyContract: ResultContract<Unit, O> by lazy {
        object : ResultContract<Unit, O>() {
            override fun createIntent(context: Context, unit: Unit?): Intent {
                val intent = callerContract.createIntent(context, input)
                return intent
            }

            override fun parseResult(resultCode: Int, intent: Intent?): O {
                return callerContract.parseResult(resultCode, intent)
            }
        }
    }

    override val contract: ResultContract<Unit, O>
        get() = lazyContract


    /**
     * The argument is ignored; the fixed input is always the one launched.
     */
    override fun launch(input: Unit?, options: LaunchOptions?) {
        launcher.launch(this.input, options)
    }

    override fun unregister() {
        launcher.unregister()
    }
}
