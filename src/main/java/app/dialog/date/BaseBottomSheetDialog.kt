package app.dialog.date

import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom-sheet dialogs shown as navigation destinations. A result goes to the entry
 * below this dialog; results for this dialog are read from its own entry.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    fun saveValue(key: String, value: Any) {
        NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    fun <T> getSavedValue(key: String): LiveData<T>? =
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
}
