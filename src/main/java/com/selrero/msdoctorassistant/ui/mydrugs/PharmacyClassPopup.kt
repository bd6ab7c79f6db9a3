/*
 * Pops up a list of pharmacy categories attached to an anchor, laid out as left-aligned items in
 * rows, and slides in from the top. The caller supplies three hooks: beforeShow runs ahead of the
 * base show, the dismiss hook runs from onDismiss, and callback receives the tapped item's index.
 * The list is built in onCreate from popup_pharmacy_class_layout, with classList handed to a
 * ChildClassAdapter.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import adapter.ChildClassAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.ChildrenBean

/**
 * 药房的大类弹窗
 */
@SuppressLint("ViewConstructor")
class PharmacyClassPopup(
    context: Context,
    private val classList: ArrayList<ChildrenBean>,
    // 显示窗口之前
    private val beforeShow: () -> Unit,
    // 窗口关闭
    private val dismiss: () -> Unit,
    // 点击监听
    private val callback: (index: Int) -> Unit
) : AttachPopupView(context) {

    /**
     * Looked up lazily because the view exists only once the layout from getImplLayoutId is in
     * place; its first access is in onCreate.
     */
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }

    private lateinit var secondClassAdapter: ChildClassAdapter

    override fun onCreate() {
        super.onCreate()
        // Row direction with start justification and start alignment places items left to right
        // from the top-left.
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.FLEX_START
        recyclerView.layoutManager = manager
        secondClassAdapter = ChildClassAdapter(true) { view: View, childrenBean: ChildrenBean, i: Int ->
            callback.invoke(i)
            dismiss()
        }
        recyclerView.adapter = secondClassAdapter
        secondClassAdapter.setData(classList)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Called after the base dismiss handling.
        dismiss.invoke()
    }

    override fun show(): BasePopupView {
        // Runs before super.show, so the caller's preparation happens before the popup is
        // displayed.
        beforeShow.invoke()
        val show = super.show()
        return show
    }

    override fun getImplLayoutId() = R.layout.popup_pharmacy_class_layout

    override fun getPopupAnimator(): PopupAnimator {
        // 从顶部平移进入的动画
        return TranslateAnimator(
            getPopupImplView(), PopupAnimation.TranslateFromTop
        )
    }

}
