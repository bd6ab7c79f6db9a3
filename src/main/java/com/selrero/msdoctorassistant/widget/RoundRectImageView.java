/*
 * Shows its bitmap with rounded corners. Each draw copies the drawable's bitmap into a new bitmap
 * masked by a rounded rectangle, then stretches that copy over the whole view, ignoring scale type
 * and padding. Both steps share the one paint field.
 */
package com.selrero.msdoctorassistant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundRectImageView extends ImageView {

	public Paint paint = new Paint();

	public RoundRectImageView(Context context) {
		this(context, null);
	}

	public RoundRectImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 生成圆角位图
	 */
	public final Bitmap createRoundedBitmap(Bitmap bitmap, int radius) {
		Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(),
			bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xFF424242);
		bitmap.getWidth();
		// The mask is drawn in the paint's normal mode; SRC_IN then keeps bitmap pixels only where
		// the mask is opaque, which leaves the corners transparent.
		canvas.drawRoundRect(rectF, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return newBitmap;
	}

	@Override
	public void onDraw(Canvas canvas) {
		Drawable mDrawable = getDrawable();
		if (mDrawable != null) {
			// Expects a BitmapDrawable; any other kind of drawable fails at this cast.
			BitmapDrawable bitmapDrawable = (BitmapDrawable) mDrawable;
			Bitmap bitmap = bitmapDrawable.getBitmap();
			Bitmap roundBitmap = createRoundedBitmap(bitmap, 14);
			Rect src = new Rect(0, 0, roundBitmap.getWidth(),
				roundBitmap.getHeight());
			Rect dst = new Rect(0, 0, getWidth(), getHeight());
			// Clears the SRC_IN mode left on the shared paint so the result draws normally. The
			// 14-pixel radius is in bitmap pixels, so it scales with dst.
			paint.reset();
			canvas.drawBitmap(roundBitmap, src, dst, paint);
		} else {
			super.onDraw(canvas);
		}
	}
}
