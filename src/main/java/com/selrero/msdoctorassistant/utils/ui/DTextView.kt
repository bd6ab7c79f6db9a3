/*
 * A TextView that renders text bold, italic, or stroke-thickened. The style code and stroke width
 * come from the DText attributes. Style 4 adds a filled outline to the paint before drawing. Any
 * other style is applied as a default typeface after drawing.
 */
package com.selrero.msdoctorassistant.utils.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import com.selrero.msdoctorassistant.R
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.helper.RTextViewHelper
import com.ruffian.library.widget.iface.RHelper

/**
 * @description: 加粗、斜体、加层次的TextView
 */
class DTextView: RTextView, RHelper<RTextViewHelper> {
    private var textStyle = Typeface.NORMAL
    private var strokeWidth = 0.5f

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context?, attrs: AttributeSet?) {
        // When created in code without attributes, the style stays NORMAL and the stroke width
        // stays 0.5f.
        if (context == null || attrs == null) {
            return
        }
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DText)
        textStyle = ta.getInt(1, Typeface.NORMAL)
        strokeWidth = ta.getFloat(0, strokeWidth)
        ta.recycle()
    }

    private fun applyStrokeStyle() {
        paint.also {
            it.strokeWidth = strokeWidth
            it.style = Paint.Style.FILL_AND_STROKE
        }
    }


    override fun onDraw(canvas: Canvas) {
        // 样式4：用描边加粗，不设置Typeface样式
        if(textStyle == 4) {
            // Must run before super.onDraw, otherwise the outline width would not affect this
            // frame's text.
            applyStrokeStyle()
        }
        super.onDraw(canvas)
        if(textStyle != 4) {
            // This is TextView's setTypeface(Typeface), not the Int overload below.
            setTypeface(Typeface.defaultFromStyle(textStyle))
        }
    }

    /**
     * Does nothing for the current style. Otherwise it stores the new style and schedules a fresh
     * layout and redraw.
     */
    fun setTypeface(style: Int) {
        if(style != textStyle) {
            textStyle = style
            requestLayout()
            invalidate()
        }
    }

    override fun getHelper(): RTextViewHelper {
        return super.getHelper()
    }
}
