// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: an
// ImageView that shows its picture fitted and zooms it twice over on a double tap (another double
// tap fits it again).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  private final GestureDetector detector;

  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.FIT_CENTER);
    detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        float scale = getScaleX() > 1f ? 1f : 2f;
        setPivotX(e.getX());
        setPivotY(e.getY());
        setScaleX(scale);
        setScaleY(scale);
        return true;
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return detector.onTouchEvent(event) || super.onTouchEvent(event);
  }
}
