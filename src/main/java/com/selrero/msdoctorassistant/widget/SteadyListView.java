/*
 * Shows every row at full height, or uses a fixed pixel height when height is set above zero.
 */
package com.selrero.msdoctorassistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

//展开显示全部条目，或使用 setHeight 指定的固定高度
public class SteadyListView extends ListView {

	public int height = 0;

	public SteadyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SteadyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SteadyListView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (height <= 0) {
			// AT_MOST with a huge size lets ListView measure every row. The shift keeps the size
			// within the 30 bits MeasureSpec leaves beside its mode bits.
			int expandSpec = View.MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), height);
		}

	}

	public void setHeight(int height) {
		this.height = height;
	}
}
