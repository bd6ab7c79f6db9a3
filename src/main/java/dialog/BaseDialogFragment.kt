package dialog

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Base of the app's dialogs shown as navigation destinations: hands a result back to the screen
 * below and sets whether the dialog can be cancelled.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Stores value under key in the saved state of the entry below this dialog, where that screen
     * observes it. value must be a type a Bundle holds (primitive, Parcelable or Serializable).
     */
    fun saveValue(key: String, value: Any) {
        NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /** Whether back and a touch outside close the dialog. */
    fun setDialogCancelable(cancelable: Boolean) {
        isCancelable = cancelable
        dialog?.setCanceledOnTouchOutside(cancelable)
    }
}
