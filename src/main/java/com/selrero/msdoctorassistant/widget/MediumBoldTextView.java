/*
 * Draws text a little heavier than normal by stroking the glyph outlines as well as filling them.
 * The stroke width comes from the MediumBoldTextView styleable, or stays at 0.5.
 */
package com.selrero.msdoctorassistant.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class MediumBoldTextView extends TextView {

	public float strokeWidth = 0.5f;

	public MediumBoldTextView(Context context) {
		super(context);
	}

	public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Layout inflation reaches this constructor too; a view built in code keeps the 0.5 default.
		TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyleAttr, 0);
		strokeWidth = tp.getFloat(0, strokeWidth);
		tp.recycle();
	}

	@Override
	public void onDraw(Canvas canvas) {
		Paint paint = getPaint();
		// Set on the view's own paint just before each draw, so the fill-and-stroke style applies
		// to all the text super.onDraw draws.
		paint.setStrokeWidth(strokeWidth);

		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		super.onDraw(canvas);
	}
}
