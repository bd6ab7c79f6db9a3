/*
 * Builds a fixed four-by-three grid of keys in code and forwards each click to one listener as an
 * int code. The constructor walks ROWS, making a horizontal row for each array and a key for each
 * label through key(), which picks the key's style and code from its label. keyParams() and dp()
 * give every key the same size in device pixels. The listener can be set or replaced at any time,
 * because each key's click handler reads the field only when the key is clicked.
 */
package com.selrero.msdoctorassistant.widget.numberkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number pad: the digits 1 to 9 in three rows, then delete, 0 and done. Each key press is
 * reported to the listener with the key's code: the digit's character, KEY_DELETE or KEY_DONE.
 */
public class MyKeyboardView extends LinearLayout {
  /**
   * Negative, so it can't clash with a digit key's code, which is the digit's char value ('0' is
   * 48 up to '9' at 57).
   */
  public static final int KEY_DELETE = -5;
  public static final int KEY_DONE = -4;

  public interface OnKeyPressListener {
    void onKey(int code);
  }

  /**
   * Row order and labels decide both the layout and the codes. A one-character label becomes a
   * digit key, the label 完成 becomes KEY_DONE, and any other longer label becomes KEY_DELETE.
   */
  private static final String[][] ROWS = {
      {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"删除", "0", "完成"}
  };

  /**
   * Null until set; until then key clicks do nothing.
   */
  private OnKeyPressListener listener;

  public MyKeyboardView(Context context) {
    this(context, null);
  }

  public MyKeyboardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    setBackgroundColor(Color.parseColor("#F5F5F5"));
    // Four dp serves both as the outer padding and as each key's margin on every side.
    // Neighbouring keys therefore sit 8 dp apart, and edge keys sit 8 dp (4 + 4) from the view's
    // edge.
    int gap = dp(4);
    setPadding(gap, gap, gap, gap);
    for (String[] row : ROWS) {
      LinearLayout line = new LinearLayout(context);
      line.setOrientation(HORIZONTAL);
      for (String label : row) {
        line.addView(key(context, label), keyParams(gap));
      }
      addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
  }

  public void setOnKeyPressListener(OnKeyPressListener listener) {
    this.listener = listener;
  }

  private TextView key(Context context, String label) {
    TextView key = new TextView(context);
    key.setText(label);
    key.setGravity(Gravity.CENTER);
    // The single-character digit keys get 22 sp and the two word keys get 16 sp.
    key.setTextSize(TypedValue.COMPLEX_UNIT_SP, label.length() == 1 ? 22 : 16);
    boolean done = "完成".equals(label);
    key.setTextColor(done ? Color.WHITE : Color.parseColor("#222222"));
    key.setBackgroundColor(done ? Color.parseColor("#1E6FFF") : Color.WHITE);
    // Length is tested first, so a one-character label is never taken as delete or done. For
    // example, "7" gives the code '7', which is 55.
    final int code = label.length() == 1 ? label.charAt(0) : done ? KEY_DONE : KEY_DELETE;
    key.setOnClickListener(v -> {
      if (listener != null) listener.onKey(code);
    });
    return key;
  }

  private LayoutParams keyParams(int gap) {
    // A width of 0 with weight 1 splits each row equally among its three keys, and the height is
    // fixed at 52 dp.
    LayoutParams params = new LayoutParams(0, dp(52), 1f);
    params.setMargins(gap, gap, gap, gap);
    return params;
  }

  private int dp(float value) {
    // applyDimension returns a float and the cast truncates it: 4 dp at density 2.625 is 10.5,
    // which becomes 10.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        getResources().getDisplayMetrics());
  }
}
