package com.selrero.msdoctorassistant.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An icon drawn in place of one character, centred on the text of its line. The width it takes is
 * the right edge of the drawable's bounds, so a left bound above 0 leaves a gap before the icon.
 */
public class IconImageSpan extends ImageSpan {

	public IconImageSpan(Drawable drawable) {
		super(drawable);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Rect bounds = getDrawable().getBounds();
		if (fm != null) {
			// Grows the line only where the icon is taller than the text, evenly above and below.
			Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
			int textHeight = textMetrics.descent - textMetrics.ascent;
			int extra = Math.max(0, bounds.height() - textHeight) / 2;
			fm.ascent = textMetrics.ascent - extra;
			fm.descent = textMetrics.descent + extra;
			fm.top = Math.min(textMetrics.top, fm.ascent);
			fm.bottom = Math.max(textMetrics.bottom, fm.descent);
		}
		return bounds.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
			int bottom, Paint paint) {
		Drawable drawable = getDrawable();
		Rect bounds = drawable.getBounds();
		Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
		// The middle of the text sits at baseline + (ascent + descent) / 2; the icon's middle is
		// moved there.
		int textCentre = y + (textMetrics.ascent + textMetrics.descent) / 2;
		canvas.save();
		canvas.translate(x, textCentre - (bounds.top + bounds.bottom) / 2f);
		drawable.draw(canvas);
		canvas.restore();
	}
}
