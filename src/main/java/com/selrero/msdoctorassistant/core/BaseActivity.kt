/*
 * Base screen for the app's activities. onCreate calls a fixed series of overridable hooks: it
 * reads the intent extras, then sets up layout, views, observers and listeners, then loads data.
 * Disposables passed to addDisposable are gathered in one composite and disposed in onDestroy. A
 * page loading view, looked up by id, is shown and hidden either directly or under a counter, so
 * overlapping loads hide it only when the last one ends.
 */
package com.selrero.msdoctorassistant.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import app.log.AppLogger
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrero.msdoctorassistant.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Created on the first addDisposable, so a screen that never subscribes holds none. After
     * onDestroy it stays set but disposed, and RxJava disposes anything added to it from then on
     * at once.
     */
    private var disposables: CompositeDisposable? = null
    private val loadingCount = AtomicInteger()

    val isLoading: Boolean
        get() = loadingCount.get() != 0

    /**
     * 添加订阅，在生命周期结束后可自动取消订阅
     */
    fun addDisposable(disposable: Disposable) {
        disposables = disposables ?: CompositeDisposable()
        disposables!!.add(disposable)
    }

    /**
     * With useCount, each call undoes one counted showLoading: after two counted shows, the first
     * hide leaves 1 and returns, and the second reaches 0 and hides. A count at or below zero, or
     * an uncounted call, hides the view and resets the count to 0, so extra hides never leave it
     * negative.
     */
    fun hideLoading(useCount: Boolean = false) {
        // 计数模式下，仅在所有计数的加载都结束后才隐藏
        if (useCount && loadingCount.decrementAndGet() > 0) return

        try {
            loadingCount.set(0)
            findViewById<View>(R.id.page_loading_view)!!.visibility = View.GONE
        } catch (e: Exception) {
            AppLogger.error(e.message.toString())
        }
    }

    /**
     * The count rises only after the view is shown. If the layout lacks page_loading_view, the !!
     * throws into the catch, which logs it and leaves the count unchanged.
     */
    fun showLoading(useCount: Boolean = false) {
        try {
            findViewById<View>(R.id.page_loading_view)!!.visibility = View.VISIBLE
            if (useCount) {
                loadingCount.incrementAndGet()
            }
        } catch (e: Exception) {
            AppLogger.error(e.message.toString())
        }
    }

    open fun initView() {}

    open fun initData(savedInstanceState: Bundle?) {}

    /** Reads the screen's extras; runs first in onCreate. */
    open fun onParseBundle(bundle: Bundle?) {}

    /** Sets the screen's layout where it doesn't do so in initView. */
    open fun onInitLayout() {}

    /** Registers the screen's observers, after initView. */
    open fun initObserver(savedInstanceState: Bundle?) {}

    /** Sets the screen's listeners, after its observers. */
    open fun initListener() {}

    /** A status bar of that colour, with dark icons where darkFont. */
    fun setStatusBarColor(@ColorRes color: Int, darkFont: Boolean) {
        ImmersionBar.with(this)
            .statusBarColor(color)
            .statusBarDarkFont(darkFont)
            .init()
    }

    /**
     * Uses the uncounted mode, so hiding here also clears any pending counted loads.
     */
    fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    /** Ends the pull-to-refresh and load-more of the page's refresh layout, where it has one. */
    fun stopRefresh(success: Boolean) {
        // Depth-first search in child order from the content root, returning the first
        // SmartRefreshLayout found; if there is none, nothing is stopped.
        fun find(view: View?): SmartRefreshLayout? = when (view) {
            is SmartRefreshLayout -> view
            is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        find(findViewById(android.R.id.content))?.apply {
            finishRefresh(success)
            finishLoadMore(success)
        }
    }

    /** Shows or hides the page's error view, where its layout has one. */
    fun showErrorState(show: Boolean) {
        findViewById<View>(R.id.page_error_view)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun onReady() {}

    fun applyBlueStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_1E6FFF)
            .navigationBarColor(android.R.color.transparent)
            .statusBarDarkFont(false)
            .init()
    }

    fun applyLightStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.white)
            .navigationBarColor(android.R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * showLoading, showErrorState and stopRefresh look views up by id, so they find them only once
     * onInitLayout or initView has set the content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onParseBundle(intent.extras)
        onInitLayout()
        initView()
        initObserver(savedInstanceState)
        initListener()
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.let {
            it.dispose()
        }
    }
}
