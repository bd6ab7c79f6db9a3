// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib), which no registry here serves: a
// row whose first child fills the width and whose other children form a menu to its right, which
// a leftward swipe scrolls into view and a rightward one hides again.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Unlike the library, an open row here is not closed when another row is swiped, and no attributes
 * turn swiping off or put the menu on the left.
 */
public class SwipeMenuLayout extends ViewGroup {
  private final int touchSlop;
  private final Scroller scroller;
  private int menuWidth;
  private float downX;
  private int downScrollX;
  private boolean dragging;

  public SwipeMenuLayout(Context context) {
    this(context, null);
  }

  public SwipeMenuLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    scroller = new Scroller(context);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    menuWidth = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      if (i == 0) {
        width = child.getMeasuredWidth();
      } else {
        menuWidth += child.getMeasuredWidth();
      }
      height = Math.max(height, child.getMeasuredHeight());
    }
    setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    // The menu takes the row's height, so its buttons line up with the content.
    int rowHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    for (int i = 1; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() != GONE && child.getMeasuredHeight() != rowHeight) {
        child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = getPaddingLeft();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      int width = i == 0 ? getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
          : child.getMeasuredWidth();
      child.layout(left, getPaddingTop(), left + width, getPaddingTop() + child.getMeasuredHeight());
      left += width;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = ev.getX();
      downScrollX = getScrollX();
      dragging = false;
      scroller.forceFinished(true);
    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
        && Math.abs(ev.getX() - downX) > touchSlop) {
      dragging = true;
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downScrollX = getScrollX();
        return true;
      case MotionEvent.ACTION_MOVE:
        int x = downScrollX + (int) (downX - ev.getX());
        scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        // Snaps by position only: with a 200 px menu, lifting at scroll 120 opens it to 200 and
        // lifting at 90 closes it to 0; the library also weighs fling speed.
        int target = getScrollX() > menuWidth / 2 ? menuWidth : 0;
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
        invalidate();
        return true;
      default:
        return super.onTouchEvent(ev);
    }
  }

  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollTo(scroller.getCurrX(), 0);
      invalidate();
    }
  }
}
