/*
 * An EditText that draws its text bold, italic, or thickened by an outline stroke. It reads the
 * style and stroke width from the DText attributes. On each draw it either widens the paint's
 * outline (style 4) or applies the matching default typeface.
 */
package com.selrero.msdoctorassistant.utils.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import com.selrero.msdoctorassistant.R
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.helper.RTextViewHelper
import com.ruffian.library.widget.iface.RHelper

/**
 * @description: 加粗、斜体的EditText
 */
class DEditText: REditText, RHelper<RTextViewHelper> {
    private var textStyle = Typeface.NORMAL
    private var strokeWidth = 0.5f

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context?, attrs: AttributeSet?) {
        if (context == null || attrs == null) {
            return
        }
        // Entry 1 holds the style and entry 0 holds the stroke width. Each keeps its default when
        // unset.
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
            // Set before super.onDraw so the text is painted with the extra outline width.
            applyStrokeStyle()
        }
        super.onDraw(canvas)
        if(textStyle != 4) {
            // Passing a Typeface calls TextView's own setTypeface, not the Int overload declared
            // below.
            setTypeface(Typeface.defaultFromStyle(textStyle))
        }
    }

    /**
     * Repeated values are ignored, and a new style shows on the next layout and draw.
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
