/*
 * setIndexItems supplies the letters and clears the highlight. onDraw and onTouchEvent both use
 * itemHeight and top, so a touch maps to the same band its letter is drawn in. selected is the
 * highlighted row: a touch sets it and reports the letter once per new row, and a lift or cancel
 * clears it. The width is twice the text size plus padding, and the height comes from the parent.
 */
package com.selrero.msdoctorassistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A side index: a column of letters at the edge of a list. Touching or sliding over a letter
 * reports it to the listener (which scrolls the list to it) and highlights it until released.
 */
public class WaveSideBar extends View {

  public interface OnSelectIndexItemListener {
    void onSelectIndexItem(String index);
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String[] indexItems = new String[0];
  private OnSelectIndexItemListener listener;
  /**
   * -1 means no row is highlighted; new items and the end of a touch both reset it to -1.
   */
  private int selected = -1;
  private final int textColor = Color.parseColor("#666666");
  private final int selectedColor = Color.parseColor("#1E6FFF");

  public WaveSideBar(Context context) {
    this(context, null);
  }

  public WaveSideBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
        getResources().getDisplayMetrics()));
  }

  /**
   * A null array counts as empty, and with no items the bar ignores touches.
   */
  public void setIndexItems(String... items) {
    indexItems = items == null ? new String[0] : items;
    selected = -1;
    requestLayout();
    invalidate();
  }

  public String[] getIndexItems() {
    return indexItems;
  }

  public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
    this.listener = listener;
  }

  private float itemHeight() {
    // Each row is 1.6 text sizes tall. At 12sp on a 3x screen, 36 px text gives 57.6 px rows.
    return paint.getTextSize() * 1.6f;
  }

  /** The letters stand centred in the bar's height, one below the other. */
  private float top() {
    // 26 letters of 57.6 px need 1497.6 px, so in a 1600 px bar top is 51.2. When the letters need
    // more than the height, top goes negative and rows at both ends are cut off.
    return (getHeight() - itemHeight() * indexItems.length) / 2f;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Twice the text size leaves room beside the letter, for example 36 px text gives 72 px plus
    // padding. getDefaultSize takes the parent's size under AT_MOST as well as under EXACTLY.
    int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float h = itemHeight();
    float y = top();
    for (int i = 0; i < indexItems.length; i++) {
      paint.setColor(i == selected ? selectedColor : textColor);
      paint.setFakeBoldText(i == selected);
      // Places the baseline so the glyphs' middle lands on the row's middle. ascent is negative,
      // so subtracting (ascent + descent)/2 moves the baseline down by about half the glyph
      // height.
      canvas.drawText(indexItems[i], getWidth() / 2f, y + h * i + h / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (indexItems.length == 0) return false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        // The cast truncates toward zero, so a touch just above top gives -0.x → 0 and picks the
        // first row. A touch farther above gives a negative index, which the range check drops.
        int index = (int) ((event.getY() - top()) / itemHeight());
        // index != selected stops repeated reports while the finger stays on the same letter.
        if (index >= 0 && index < indexItems.length && index != selected) {
          selected = index;
          invalidate();
          if (listener != null) listener.onSelectIndexItem(indexItems[index]);
        }
        // Returns true even off the letters, so the bar keeps receiving the rest of this gesture.
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        selected = -1;
        invalidate();
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }
}
