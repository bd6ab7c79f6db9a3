package keyboard

import android.text.Editable

/**
 * What the app's own keyboard (SystemKeyboard) reports about the edit text it types into.
 */
interface KeyboardActionListener {
    /** The edit text's content after a key changed it. */
    fun onTextChanged(value: Editable?)

    fun onKeyboardShow()

    fun onKeyboardHide()

    /** The done key was pressed. */
    fun onComplete()
}
