// Stand-in for the wheel picker library's WheelView (com.cocnet.scrollselect; no registry serves
// the library). Written from its callers: a column of text entries with one current row, which a
// vertical drag turns; setEntries, currentIndex and setOnWheelChangedListener are what they call.
package com.cocnet.scrollselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
  private static final int VISIBLE_ROWS = 5;

  private final List<CharSequence> entries = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float rowHeight;
  private int currentIndex;
  private OnWheelChangedListener listener;
  private float downY;
  private int downIndex;

  public WheelView(Context context) {
    this(context, null);
  }

  public WheelView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = context.getResources().getDisplayMetrics().density;
    rowHeight = 40 * density;
    paint.setTextSize(16 * density);
    paint.setTextAlign(Paint.Align.CENTER);
  }

  public List<CharSequence> getEntries() {
    return new ArrayList<>(entries);
  }

  /** Replaces the rows; the wheel then stands on the first one. */
  public void setEntries(List<CharSequence> newEntries) {
    entries.clear();
    if (newEntries != null) {
      entries.addAll(newEntries);
    }
    currentIndex = 0;
    invalidate();
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  /** Moves to a row without telling the listener; an index out of range is held to the ends. */
  public void setCurrentIndex(int index) {
    currentIndex = clamp(index);
    invalidate();
  }

  public void setOnWheelChangedListener(OnWheelChangedListener listener) {
    this.listener = listener;
  }

  private int clamp(int index) {
    if (entries.isEmpty()) {
      return 0;
    }
    return Math.max(0, Math.min(entries.size() - 1, index));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float centerY = getHeight() / 2f;
    float centerX = getWidth() / 2f;
    int half = VISIBLE_ROWS / 2;
    for (int offset = -half; offset <= half; offset++) {
      int index = currentIndex + offset;
      if (index < 0 || index >= entries.size()) {
        continue;
      }
      paint.setColor(offset == 0 ? Color.parseColor("#222222") : Color.parseColor("#B4B4B4"));
      float baseline = centerY + offset * rowHeight - (paint.descent() + paint.ascent()) / 2f;
      canvas.drawText(entries.get(index).toString(), centerX, baseline, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        downIndex = currentIndex;
        return true;
      case MotionEvent.ACTION_MOVE: {
        int index = clamp(downIndex - Math.round((event.getY() - downY) / rowHeight));
        if (index != currentIndex) {
          int old = currentIndex;
          currentIndex = index;
          invalidate();
          if (listener != null) {
            listener.onChanging(this, old, index);
          }
        }
        return true;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (currentIndex != downIndex && listener != null) {
          listener.onChanged(this, downIndex, currentIndex);
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }
}
