/*
 * Shows a configurable DialogFragment. The chained setters only store values in fields and return
 * this, and the lifecycle callbacks apply them later. onCreate applies the theme, and onCreateView
 * inflates and caches the layout and sizes the window from screen percentages. onViewCreated
 * creates the DialogViewHolder, runs the OnViewCreatedListener, registers the click IDs and sets
 * animation, outside-touch and key handling. Every setter must therefore be called before
 * showDialog, which accepts a FragmentActivity or a Fragment and uses the matching
 * FragmentManager.
 */
package com.selrero.msdoctorassistant.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog.date.DialogButtonListener
import app.dialog.date.DialogViewHolder

/**
 * 通用对话框，通过链式方法配置布局、尺寸、主题、动画与点击监听。
 */
open class EverythingDialog : DialogFragment() {

    /**
     * Inflated once, then reused by onCreateView on later shows of the same instance.
     */
    private var rootView: View? = null// 根视图
    private var dialog: Dialog? = null// DialogFragment内部的Dialog
    private var context: Context? = null// dialog所在的上下文

    // 对话框宽高占屏幕的百分比
    private var widthPercent = 0.0f// 默认0为包裹内容
    private var heightPercent = 0.0f// 默认0为包裹内容

    private var layoutResId = 0// 布局文件
    private var adapterHolder: androidx.viewbinding.ViewBinding? = null// 适配器
    private var binder: DialogViewHolder? = null// 视图管理器
    private var viewIds: IntArray? = null// 需要设置点击监听的视图的ID，外部进行设置
    private var theme = 0// Dialog主题
    /**
     * Read by onKeyCancel: true makes the dialog consume every key event, so the back key does not
     * close it.
     */
    private var cancelable = false// 是否拦截按键事件
    private var touchOutside = false// 默认禁止点击外部取消

    /**
     * 布局xml文件之外的附加视图绑定...：都放在viewCreateListener内部
     */
    interface OnViewCreatedListener {
        fun onBind(view: View?, dialog: EverythingDialog?)
    }

    private var animations = 0// 入场性动画
    private var viewCreatedListener: OnViewCreatedListener? = null
    private var clickListener: DialogButtonListener? = null// 触发事件也回调出去
    private val TAG = "EverythingDialogFragment"

    /**
     * 返回true时拦截按键事件（如返回键）。
     */
    private fun onKeyCancel(dialog: EverythingDialog, di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
        // Called for every key event through the listener set in onViewCreated; the key code and
        // event are ignored, so the result depends only on the cancelable flag.
        return dialog.cancelable
    }

    /**
     * 按Activity屏幕尺寸的百分比设置对话框窗口宽高。
     *
     * @param widthPercent  活动界面的宽度百分比,constant 0 or 1.0f  高度也是一样
     * @param heightPercent 活动界面的高度百分比
     */
    private fun applySize(widthPercent: Float, heightPercent: Float) {
        // 必须拿到Activity的size对象，而非DialogFragment的
        val dm = DisplayMetrics()
        // Uses the host Activity's display metrics, and sizes nothing unless both the activity and
        // the dialog window exist. Exactly 0 maps to WRAP_CONTENT and exactly 1 to MATCH_PARENT;
        // any other value becomes pixels, e.g. 0.8 on a 1080-pixel-wide screen gives (1080 *
        // 0.8).toInt() = 864.
        val activity = activity
        val dialog = getDialog()
        if (activity != null && dialog != null) {
            activity.windowManager.defaultDisplay.getMetrics(dm)
            val window = dialog.window
            if (window != null) {
                val decorView = window.decorView
                decorView.setPadding(0, 0, 0, 0)// 清除附加间隙.
                val layoutParams = window.attributes
                // 设置宽度
                layoutParams.width = when (widthPercent) {
                    0f -> ViewGroup.LayoutParams.WRAP_CONTENT// 0表示包裹内容
                    1f -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> (dm.widthPixels * widthPercent).toInt()// 其它的表示按百分比来设置大小
                }
                // 设置高度
                layoutParams.height = when (heightPercent) {
                    0f -> ViewGroup.LayoutParams.WRAP_CONTENT
                    1f -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> (dm.heightPixels * heightPercent).toInt()//其它的表示按百分比来设置大小
                }
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable())// 透明背景
            }
        }
    }

    /**
     * Removes this fragment in its own committed transaction before calling show with the same
     * tag, so a repeated call on the same instance re-adds it; any exception from either step is
     * swallowed and the dialog stays hidden.
     */
    private fun showDialog(fm: FragmentManager?) {
        try {
            fm?.beginTransaction()?.run {
                this@EverythingDialog.let { remove(it)?.commit() }
            }
            fm?.let { show(it, TAG) }
        } catch (e: Exception) {
            // 显示失败时忽略
        }
    }

    fun setViewIds(@IdRes vararg viewIds: Int): EverythingDialog {
        this.viewIds = viewIds
        return this
    }

    val inflater: LayoutInflater get() = layoutInflater//可供外界直接获取inflater的方法！

    fun getClickListener(): DialogButtonListener? {
        return clickListener
    }

    /**
     * Sets the flag returned by onKeyCancel, which takes effect when onViewCreated installs the
     * key listener.
     */
    fun setKeyCancelable(cancel: Boolean): EverythingDialog {
        cancelable = cancel
        return this
    }

    /**
     * Applied through setCanceledOnTouchOutside in onViewCreated.
     */
    fun setTouchOutside(touchOutside: Boolean): EverythingDialog {
        this.touchOutside = touchOutside
        return this
    }

    /**
     * 布局文件是外部定的！
     */
    fun setLayoutResId(@LayoutRes layoutResID: Int): EverythingDialog {
        layoutResId = layoutResID
        return this
    }

    fun setOnViewCreatedListener(listener: OnViewCreatedListener?): EverythingDialog {
        viewCreatedListener = listener
        return this
    }

    fun setHeightPercent(heightPercentSize: Float): EverythingDialog {
        heightPercent = heightPercentSize
        return this
    }

    fun setClickListener(listener: DialogButtonListener?): EverythingDialog {
        clickListener = listener
        return this
    }

    /**
     * 同时设置点击监听和需要回调的视图ID。
     */
    fun setClickListenerWithViews(listener: DialogButtonListener?, @IdRes vararg viewIds: Int): EverythingDialog {
        this.clickListener = listener//这个在外界要实现对应的方法
        // Replaces any IDs set earlier by setViewIds.
        this.setViewIds(*viewIds)// 这个是需要回调的视图元素的ID
        return this
    }

    /**
     * 主题在onCreate方法中应用
     */
    fun setTheme(theme: Int): EverythingDialog {
        // Must be set before showDialog, because onCreate reads it once; 0 keeps the
        // DialogFragment default style.
        this.theme = theme
        return this
    }

    fun setWidthPercent(widthPercentSize: Float): EverythingDialog {
        widthPercent = widthPercentSize
        return this
    }

    /**
     * 设置窗口动画样式，在onViewCreated中应用
     */
    fun setAnimations(animations: Int): EverythingDialog {
        this.animations = animations
        return this
    }

    /**
     * 显示DialogFragment
     */
    fun showDialog(activityOrFromgent: Any?): EverythingDialog {
        // A null argument does nothing and still returns this; a Fragment uses its
        // fragmentManager, and any other type throws IllegalArgumentException.
        when (activityOrFromgent) {//不同的情况对应不同的方式
            null -> {
            }//nothing
            is FragmentActivity -> showDialog(activityOrFromgent.supportFragmentManager)
            is Fragment -> showDialog(activityOrFromgent.fragmentManager)
            else -> {
                throw IllegalArgumentException("not is FragmentManager")
            }
        }
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog = getDialog()
        // 将Dialog的取消和关闭监听交给本Fragment处理
        dialog?.run {
            // Routes dismiss and cancel back to this DialogFragment's own onDismiss and onCancel
            // handlers.
            this.setOnDismissListener(this@EverythingDialog)
            dialog?.setOnCancelListener(this@EverythingDialog)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeStyleId = theme
        if (themeStyleId != 0) {
            setStyle(STYLE_NORMAL, themeStyleId)// style参数主要是 DialogFragment.STYLE_XXX，theme 是具体的那些系统的...
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cached view is detached from any earlier window, and size is applied on every show.
        if (rootView == null) {
            // Inflated with attachToRoot false, so layoutResId must name a real layout before the
            // dialog is shown.
            rootView = inflater.inflate(layoutResId, container, false)
        }
        (rootView?.parent as? ViewGroup)?.removeView(rootView)
        // Sizing runs on every view creation and relies on getDialog() already returning the
        // dialog; otherwise applySize skips it.
        applySize(widthPercent, heightPercent)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog = getDialog()
        // 初始化视图绑定器并且处理基础事件：包括点击事件监听
        binder = DialogViewHolder.create(rootView, this)
        // 用户自定义的视图绑定
        viewCreatedListener?.onBind(rootView, this)
        // 为用户设置的视图ID注册点击回调
        if (binder != null && viewIds != null && viewIds!!.isNotEmpty()) {
            // Click listeners are registered only when a holder was created and at least one ID
            // was given.
            binder?.setClickListeners(viewIds!!)
        }
        // The window settings come from fields set before showing and are reapplied on each view
        // creation.
        this.dialog?.run {
            // 窗口动画
            this.getWindow()?.setWindowAnimations(animations)
            // 设置dialog点击外部是否消失
            this.setCanceledOnTouchOutside(touchOutside)
            // 按键事件处理
            this.setOnKeyListener { dialog, keyCode, event -> onKeyCancel(this@EverythingDialog, dialog, keyCode, event) }
        }
    }

    companion object {
        /**
         * Returns an instance with all defaults: wrap-content size, no theme, no layout, outside
         * touch not cancelling and key events not consumed.
         */
        fun newInstance(): EverythingDialog {
            val dialog = EverythingDialog()
            return dialog
        }
    }


}
