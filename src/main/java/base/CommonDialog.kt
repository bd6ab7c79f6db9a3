package base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.selrero.msdoctorassistant.R

/**
 * A centred dialog of a layout of the caller's: once the layout is set, onBind wires its views
 * (this dialog is passed in).
 */
class CommonDialog(
    context: Context,
    @LayoutRes private val layoutRes: Int,
    private val onBind: (CommonDialog) -> Unit
) : Dialog(context, R.style.CustomDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        onBind(this)
    }
}
