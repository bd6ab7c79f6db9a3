// Stand-in for RWidgetHelper (com.ruffian.library), which no registry here serves: an ImageView
// that draws the background and border attributes of styleable RView through its helper and
// clips its picture to the corner radius.
package com.ruffian.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.iface.RHelper;

@SuppressLint("AppCompatCustomView")
public class RImageView extends ImageView implements RHelper<RBaseHelper<ImageView>> {
  private final RBaseHelper<ImageView> helper;

  public RImageView(Context context) {
    this(context, null);
  }

  public RImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    helper = new RBaseHelper<>(context, this, attrs);
    setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), helper.getCornerRadius());
      }
    });
    setClipToOutline(helper.getCornerRadius() > 0f);
  }

  @Override
  public RBaseHelper<ImageView> getHelper() {
    return helper;
  }
}
