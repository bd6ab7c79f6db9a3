/*
 * Switches the checked state between the hour and minute combo inputs and records the choice, as a
 * Calendar field constant, in timeModel.f. setupListeners must run once the views exist. After
 * that, onKey reads timeModel.f to pick a handler. While minute is selected, delete on an empty
 * field returns to hour; otherwise a two-digit entry advances to minute. The IME Next action on
 * the hour field also advances.
 */
package app.timepicker;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.ChipTextInputComboView;
import com.google.android.material.timepicker.TimeModel;

import java.util.Calendar;

/** Handles key interaction with the hour and minute fields. */
public class TimeInputKeyListener implements OnEditorActionListener, OnKeyListener {

  private final ChipTextInputComboView hourInput;
  private final ChipTextInputComboView minuteInput;
  private final TimeModel timeModel;

  /**
   * Set for the duration of onKey; an onKey call nested inside that run returns false unhandled.
   */
  private boolean handlingKey = false;

  public TimeInputKeyListener(
      ChipTextInputComboView hourInput,
      ChipTextInputComboView minuteInput,
      TimeModel timeModel) {
    this.hourInput = hourInput;
    this.minuteInput = minuteInput;
    this.timeModel = timeModel;
  }

  private void updateSelection(int selection) {
    minuteInput.setChecked(selection == Calendar.MINUTE );
    // Called only with MINUTE or HOUR here, so exactly one input ends up checked.
    hourInput.setChecked(selection == Calendar.HOUR);

    timeModel.f = selection;
  }

  private boolean handleDigitKey(int keyCode, KeyEvent event, EditText input) {
    Editable inputText = input.getText();
    if (inputText == null) {
      return false;
    }

    boolean consumed = false;
    boolean isDigitKey = keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9;
    // Checked on key-up. For example, with "12" in the field and the cursor at 2, releasing a
    // digit moves the selection to minute.
    if (isDigitKey
        && event.getAction() == KeyEvent.ACTION_UP
        && input.getSelectionStart() == 2
        && inputText.length() == 2) {
      updateSelection(Calendar.MINUTE);
      consumed = true;
    }
    return consumed;
  }

  private boolean handleDeleteKey(int keyCode, KeyEvent event, EditText input) {
    boolean consumed = false;
    // Delete pressed on an empty field steps back to the hour input; a non-empty field is left to
    // normal deletion.
    if (keyCode == KeyEvent.KEYCODE_DEL
        && event.getAction() == KeyEvent.ACTION_DOWN
        && TextUtils.isEmpty(input.getText())) {
      updateSelection(Calendar.HOUR);
      consumed = true;
    }
    return consumed;
  }

  public void setupListeners() {
    TextInputLayout hourTextInputLayout = hourInput.e();
    TextInputLayout minuteTextInputLayout = minuteInput.e();

    EditText hourInput = hourTextInputLayout.getEditText();
    EditText minuteInput = minuteTextInputLayout.getEditText();

    // IME options for the 'Next' and 'Done' buttons on the keyboard.
    hourInput.setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    // Hour gets a Next action and minute gets Done. NO_EXTRACT_UI keeps the keyboard from opening
    // a full-screen editor.
    minuteInput.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

    // Listeners on the text inputs to advance the selection.
    hourInput.setOnEditorActionListener(this);
    hourInput.setOnKeyListener(this);

    minuteInput.setOnKeyListener(this);
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean consumed = false;
    if (actionId == EditorInfo.IME_ACTION_NEXT) {
      updateSelection(Calendar.MINUTE);
      consumed = true;
    }
    return consumed;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (handlingKey) {
      return false;
    }

    handlingKey = true;

    // The cast relies on this listener being attached only to EditTexts, as setupListeners does.
    EditText input = (EditText)v;

    boolean consumed;
    // If we are currently in the minute clock face, handle removing digits and returning to the
    // hour clock face.
    if (timeModel.f == Calendar.MINUTE ) {
      consumed = handleDeleteKey(keyCode, event, input);
    } else {
      consumed = handleDigitKey(keyCode, event, input);
    }

    handlingKey = false;

    return consumed;
  }
}
