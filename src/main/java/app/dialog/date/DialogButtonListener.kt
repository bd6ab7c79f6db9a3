/*
 * Callback for clicks on a dialog's views, given the dialog and the view.
 */
package app.dialog.date

import android.view.View
import com.selrero.msdoctorassistant.ui.dialog.EverythingDialog

interface DialogButtonListener {
  fun onClick(dialog: EverythingDialog?, v: View?)
}
