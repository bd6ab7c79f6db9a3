/*
 * The icon lives in the end compound drawable slot. updateClearIcon puts it there or takes it out,
 * and it runs at construction, after every text change and on every focus change; the start, top
 * and bottom drawables are kept as they are. onTouchEvent treats a lift inside the end drawable's
 * width, measured from the padding edge, as a tap on the icon in either layout direction.
 */
package com.selrero.msdoctorassistant.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.selrero.msdoctorassistant.R;

/**
 * An edit text with a clear icon at its end, shown while it has focus and holds text; tapping the
 * icon empties it.
 */
public class CleanableEditText extends AppCompatEditText {
  private final Drawable clearIcon;

  public CleanableEditText(Context context) {
    this(context, null);
  }

  public CleanableEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The bounds are set once here because setCompoundDrawablesRelative, unlike its
    // WithIntrinsicBounds variant, draws with the drawable's existing bounds.
    clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
    if (clearIcon != null) {
      clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
    }
    addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override public void afterTextChanged(Editable s) {
        updateClearIcon();
      }
    });
    // With no focus yet, this empties the end slot, so any end drawable given in XML is replaced.
    updateClearIcon();
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    updateClearIcon();
  }

  private void updateClearIcon() {
    Editable text = getText();
    boolean show = hasFocus() && text != null && text.length() > 0;
    Drawable[] drawables = getCompoundDrawablesRelative();
    // The relative array is ordered start, top, end, bottom, and only the end slot changes.
    setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Tests the end drawable actually shown, so while the icon is hidden no tap is caught.
    Drawable end = getCompoundDrawablesRelative()[2];
    if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
      boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
      float x = event.getX();
      // In LTR with width 400, end padding 16 and a 48 px icon, any x ≥ 336 counts. In RTL the
      // icon sits at the left, so x ≤ paddingStart + 48 counts.
      boolean onIcon = rtl
          ? x <= getPaddingStart() + end.getBounds().width()
          : x >= getWidth() - getPaddingEnd() - end.getBounds().width();
      if (onIcon) {
        // Returning true consumes the lift, so the tap does not also move the cursor. Emptying the
        // text fires afterTextChanged, which hides the icon.
        setText("");
        return true;
      }
    }
    return super.onTouchEvent(event);
  }
}
