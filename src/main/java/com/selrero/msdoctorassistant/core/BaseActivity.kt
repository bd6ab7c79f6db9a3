package com.selrero.msdoctorassistant.core

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.log.AppLogger
import com.gyf.immersionbar.ImmersionBar
import com.selrero.msdoctorassistant.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseActivity : AppCompatActivity() {
    private var disposables: CompositeDisposable? = null
    private val loadingCount = AtomicInteger()

    val isLoading: Boolean
        get() = loadingCount.get() != 0

    /**
     * 添加订阅，在生命周期结束后可自动取消订阅
     */
    fun addDisposable(disposable: Disposable) {
        // Created on the first add, so activities that never add one allocate nothing.
        disposables = disposables ?: CompositeDisposable()
        disposables!!.add(disposable)
    }

    fun hideLoading(useCount: Boolean = false) {
        // 计数模式下，仅在所有计数的加载都结束后才隐藏
        if (useCount && loadingCount.decrementAndGet() > 0) return

        // Example: two counted shows give 2; the first counted hide leaves 1 and returns, the
        // second reaches 0 and hides.
        try {
            // A non-counted hide clears the count even if counted loads are pending; this also
            // repairs a count driven below zero.
            loadingCount.set(0)
            findViewById<View>(R.id.page_loading_view)!!.visibility = View.GONE
        } catch (e: Exception) {
            AppLogger.error(e.message.toString())
        }
    }

    fun showLoading(useCount: Boolean = false) {
        // If the view lookup throws, the count is not incremented.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first, so initData can rely on views being set up.
        initView()
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when addDisposable was never called.
        disposables?.let {
            it.dispose()
        }
    }
}
