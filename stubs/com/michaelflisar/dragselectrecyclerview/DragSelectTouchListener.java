// Stand-in for DragSelectRecyclerView's touch listener (com.michaelflisar.dragselectrecyclerview;
// no registry serves the library). Written from its caller, the call-back hours picker: once a
// drag is started on a row, moving the finger over the list selects the rows from that one to the
// row under the finger, and lifting it ends the drag.
package com.michaelflisar.dragselectrecyclerview;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

  /** Told when a drag starts, each time its range changes, and when it ends. */
  public interface OnDragSelectListener {
    void onSelectionStarted(int start);

    void onSelectChange(int start, int end, boolean isSelected);

    void onSelectionFinished(int end);
  }

  private OnDragSelectListener listener;
  private boolean active;
  private int start = RecyclerView.NO_POSITION;
  private int end = RecyclerView.NO_POSITION;

  public DragSelectTouchListener withSelectListener(OnDragSelectListener listener) {
    this.listener = listener;
    return this;
  }

  /** Starts a drag on the row at position: it is selected, and the next moves extend the range. */
  public void startDragSelection(int position) {
    active = true;
    start = position;
    end = position;
    if (listener != null) {
      listener.onSelectionStarted(position);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    return active;
  }

  @Override
  public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    if (!active) {
      return;
    }
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_MOVE: {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
        if (position != RecyclerView.NO_POSITION && position != end) {
          moveEnd(position);
        }
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        active = false;
        if (listener != null) {
          listener.onSelectionFinished(end);
        }
        break;
      default:
        break;
    }
  }

  /** Selects the rows the range now covers and deselects those it no longer does. */
  private void moveEnd(int position) {
    int oldLow = Math.min(start, end);
    int oldHigh = Math.max(start, end);
    int newLow = Math.min(start, position);
    int newHigh = Math.max(start, position);
    end = position;
    if (listener == null) {
      return;
    }
    for (int i = Math.min(oldLow, newLow); i <= Math.max(oldHigh, newHigh); i++) {
      boolean was = i >= oldLow && i <= oldHigh;
      boolean is = i >= newLow && i <= newHigh;
      if (was != is) {
        listener.onSelectChange(i, i, is);
      }
    }
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }
}
