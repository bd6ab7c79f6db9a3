package com.selrero.msdoctorassistant.widget.numberkeyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.binding.MyKeyboardViewBinding;
import keyboard.KeyboardActionListener;

/**
 * The app's own number keyboard for one edit text, in place of the system's: its keys type into
 * the edit text at the cursor. It shows while the edit text has focus, and reports text changes,
 * showing, hiding and the done key to its KeyboardActionListener.
 */
public class SystemKeyboard extends FrameLayout {
  private final MyKeyboardView keyboardView;
  private EditText editText;
  private KeyboardActionListener actionListener;

  public SystemKeyboard(Context context) {
    this(context, null);
  }

  public SystemKeyboard(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SystemKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    keyboardView = MyKeyboardViewBinding.inflate(LayoutInflater.from(context), this, true).getRoot();
    keyboardView.setOnKeyPressListener(this::onKey);
  }

  /** Types into editText from now on; the system's soft keyboard stays hidden for it. */
  public void setEditText(EditText editText) {
    this.editText = editText;
    editText.setShowSoftInputOnFocus(false);
    editText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override public void afterTextChanged(Editable s) {
        if (actionListener != null) actionListener.onTextChanged(s);
      }
    });
    editText.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) show(); else hide();
    });
    editText.setOnClickListener(v -> show());
    if (editText.hasFocus()) show();
  }

  public void setOnKeyboardActionListener(KeyboardActionListener listener) {
    actionListener = listener;
  }

  public void show() {
    if (getVisibility() != VISIBLE) setVisibility(VISIBLE);
    if (actionListener != null) actionListener.onKeyboardShow();
  }

  public void hide() {
    if (getVisibility() != GONE) setVisibility(GONE);
    if (actionListener != null) actionListener.onKeyboardHide();
  }

  private void onKey(int code) {
    if (editText == null) return;
    Editable text = editText.getText();
    int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
    int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
    if (code == MyKeyboardView.KEY_DONE) {
      if (actionListener != null) actionListener.onComplete();
    } else if (code == MyKeyboardView.KEY_DELETE) {
      if (start != end) {
        text.delete(start, end);
      } else if (start > 0) {
        text.delete(start - 1, start);
      }
    } else {
      text.replace(start, end, String.valueOf((char) code));
    }
  }
}
