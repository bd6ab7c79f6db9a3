/*
 * Shows text followed by an inline icon, and cuts the text to the max line count with an ellipsis
 * so the icon still fits. applyIcon measures a run of spaces as wide as the icon and wraps the
 * icon in a one-character span. setIconText then lays out the text, suffix and spaces with
 * StaticLayout and trims the text until it fits. setLayoutWidth must be called first, because
 * every layout uses layoutWidth and not the view's measured width.
 */
package com.selrero.msdoctorassistant.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.DrawableRes;

import com.selrero.msdoctorassistant.widget.span.IconImageSpan;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 带图标的TextView
 */
public class IconTextView extends AppCompatTextView {

	public int layoutWidth = 0; //View的宽度，用于 StaticLayout
	public String sourceText; //源文本

	public int savedMaxLines = 2;
	public SpannableString ellipsisIcon = null;

	public String suffix = null;
	public String spacer = ""; //经过计算的后面填充的占位符
	public String ellipsis = "...";


	public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	public IconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IconTextView(Context context) {
		super(context);

	}


	/**
	 * Grows spacer one space at a time until its painted width reaches px, so the icon has room
	 * reserved in each layout. A zero layout width means setLayoutWidth was not called.
	 */
	private void setSeizeStr(int px) {
		spacer = " "; //开局+1个占位符
		Layout mLayout = createLayout(spacer);

		if (mLayout.getWidth() == 0) {
			ToastUtils.showShort("需要设置宽度 initWidth()");
		}

		while (getPaint().measureText(spacer) < (px)) {

			spacer = spacer + " ";
			mLayout = createLayout(spacer);
		}


	}

	public final Layout createLayout(String source) {
		return new StaticLayout(
			source,
			getPaint(),
			layoutWidth - getPaddingLeft() - getPaddingRight(), //最大宽度 px
			Layout.Alignment.ALIGN_NORMAL,
			getLineSpacingMultiplier(),
			getLineSpacingExtra(),
			false);
	}

	public void setLayoutWidth(int width) {
		this.layoutWidth = width;
	}

	public void setIconResource(CharSequence sourceText, @DrawableRes int resourceId) {
		Drawable icon = getResources().getDrawable(resourceId);

		// The bounds start at x=10, so the bounds width, and with it the reserved spacer, is the
		// intrinsic width minus 10.
		icon.setBounds(10, 0,
			icon.getIntrinsicWidth(),   // 图片字实际显示宽度
			icon.getIntrinsicHeight()); // 设置图片的宽度、高度

		applyIcon(sourceText, "", icon);
	}

	//参数说明：文本，后缀提示，图标

	public void applyIcon(CharSequence sourceText, String suffix, Drawable icon) {
		this.suffix = suffix;


		//计算占位符，所要填充的内容
		setSeizeStr(icon.getBounds().width());

		ellipsisIcon = new SpannableString(".");
		IconImageSpan span = new IconImageSpan(icon);
		ellipsisIcon.setSpan(span, 0, 1, 0);

		setIconText(sourceText);
	}

	public void setIconText(CharSequence sourceText) {
		// 如果给了多行属性
		this.sourceText = sourceText.toString();
		int maxlines = getMaxLines();
		String newText = new StringBuilder(this.sourceText).toString();//深层复制

		String istr = suffix + spacer;

		// Trimming runs only when an icon is set and getMaxLines is not -1. Example: with maxlines
		// 2 and three laid-out lines, line two ends at index 40. An empty suffix and a four-space
		// spacer make ipstr 7 chars long, so the text is first cut to 33 chars.
		if (maxlines != -1 && ellipsisIcon != null) {

			//全文本+占位符
			Layout mLayout = createLayout(newText + istr);
			//根据行数 找到行的 尾端索引
			int endpos = mLayout.getLineEnd(Math.min(maxlines, mLayout.getLineCount()) - 1);

			//查看、更新文本+后缀

			//当 总行数大于 多行属性限定的， 且 索引大于于 等于后缀. 即出现了需要折叠的情况
			//对文本截取,添加 ...，并插入占位符，否则添加 后缀
			if (mLayout.getLineCount() > maxlines && endpos >= istr.length() + ellipsis.length()) {

				String ipstr = istr + ellipsis;

				// 计算截取到第几个索引
				newText = this.sourceText.substring(0, endpos - ipstr.length());
				mLayout = createLayout(newText + ipstr);


				// Drops one trailing char per pass until the text plus spacer and ellipsis fits in
				// maxlines, and stops if the text runs out.
				while (mLayout.getLineCount() > maxlines) {
					//去掉 newText 尾部一个文本，再尝试添加
					int len = newText.length() - 1;
					if (len != -1) {
						newText = newText.substring(0, len);
						mLayout = createLayout(newText + ipstr);
					} else {
						//剩余显示的文本为空
						break;
					}
				}
				// The spacer only reserved width while measuring; the icon appended below takes
				// its place.
				newText = newText + suffix + ellipsis;

			} else {
				newText = newText + suffix;
			}
		}

		setText(newText);

		//设置 图标
		if (ellipsisIcon != null) {
			append(ellipsisIcon);
		}

		setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void setMaxLines(int maxLines) {
		this.savedMaxLines = maxLines;
		super.setMaxLines(maxLines);
	}


}
