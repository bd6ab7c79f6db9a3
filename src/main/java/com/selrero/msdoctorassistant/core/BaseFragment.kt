/*
 * Base for the app's fragments. setTitle and its variants only store title-bar settings in fields,
 * and onViewCreated binds them to the title-bar views, so they take effect only when set before
 * that call. A page loading view is shown and hidden either directly or under a counter, as in the
 * activity base. Results pass between screens through the saved-state handles of Navigation
 * back-stack entries, and ImmersionBar helpers tint the status bar.
 */
package com.selrero.msdoctorassistant.core

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.log.AppLogger
import app.util.setNoFastClickListener
import com.gyf.immersionbar.ImmersionBar
import com.selrero.msdoctorassistant.R
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseFragment : Fragment() {
    private var title: String? = null
    private var showTitleDivider = false
    private var leftIcon: Int? = null
    private var leftClick: (() -> Unit)? = null
    private var rightIcon: Int? = null
    private var rightClick: (() -> Unit)? = null
    private val loadingCount = AtomicInteger()

    val isLoading: Boolean
        get() = loadingCount.get() != 0

    /**
     * 设置标题
     */
    fun setTitle(title: String, showTitleDivider: Boolean = false) {
        this.title = title
        this.showTitleDivider = showTitleDivider
    }

    /**
     * 设置标题栏
     */
    fun setTitle(
        title: String, divider: Boolean = false,
        leftIcon: Int? = null,
        rightIcon: Int? = null,
        rightClick: (() -> Unit)? = null,
        leftClick: (() -> Unit)? = null
    ) {
        this.title = title
        this.showTitleDivider = divider
        this.leftIcon = leftIcon
        this.leftClick = leftClick
        this.rightIcon = rightIcon
        this.rightClick = rightClick
    }

    /**
     * No leftIcon is passed, so the icon already in the layout stays; the click navigates up
     * through the fragment's NavController.
     */
    fun setTitleAndBack(title: String, showTitleDivider: Boolean = false) {
        setTitle(title, showTitleDivider, leftClick = { NavHostFragment.findNavController(this).navigateUp() })
    }

    /**
     * Nothing is bound when no title is set. Icons and the divider are only ever made visible,
     * never hidden. A side icon becomes visible only with a click action, so an icon given without
     * one has its image set but its visibility left as in the layout. A missing view throws
     * through !! into the catch, which logs it and skips the remaining steps.
     */
    private fun bindTitleBar() {
        if (title != null) {
            try {
                requireView().findViewById<TextView>(R.id.tv_title_bar_title)!!.apply {
                    text = title
                }

                requireView().findViewById<ImageView>(R.id.iv_title_bar_left_icon)!!.let {
                    val leftAction = leftClick
                    if (leftAction != null) {
                        it.visibility = View.VISIBLE
                        it.setNoFastClickListener {
                            leftAction()
                        }
                    }

                    if (showTitleDivider) {
                        requireView().findViewById<View>(R.id.view_title_divider)!!.visibility =
                            View.VISIBLE
                    }

                    if (leftIcon != null) {
                        it.setImageResource(leftIcon!!)
                    }
                }

                requireView().findViewById<ImageView>(R.id.iv_title_bar_right_icon)!!.let {
                    val rightAction = rightClick
                    if (rightAction != null) {
                        it.visibility = View.VISIBLE
                        it.setNoFastClickListener {
                            rightAction()
                        }
                    }

                    if (rightIcon != null) {
                        it.setImageResource(rightIcon!!)
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(e.message.toString())
            }
        }
    }

    /**
     * Each counted call undoes one counted showLoading and hides only at 0 or below, resetting the
     * count. A missing loading view is passed over by the safe call.
     */
    fun hideLoading(useCount: Boolean = false) {
        // 计数模式下，仅在所有计数的加载都结束后才隐藏
        if (useCount && loadingCount.decrementAndGet() > 0) return

        try {
            loadingCount.set(0)
            requireView().findViewById<View>(R.id.page_loading_view)
                ?.visibility = View.GONE
        } catch (e: Exception) {
            AppLogger.error(e.message.toString())
        }
    }

    /**
     * requireView throws when the fragment has no view. That exception is caught and dropped, and
     * the count then stays unchanged.
     */
    fun showLoading(useCount: Boolean = false) {
        try {
            requireView().findViewById<View>(R.id.page_loading_view)
                ?.visibility = View.VISIBLE
            if (useCount) {
                loadingCount.incrementAndGet()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Writes to the previous back-stack entry, the screen this one returns to, which reads the
     * value with observeSavedState on its own current entry. With no previous entry, nothing is
     * written.
     */
    fun saveState(key: String, value: Any) {
        NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    fun <T> observeSavedState(key: String): LiveData<T>? =
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

    /**
     * Clears a key from the same previous entry that saveState writes to.
     */
    fun removeSavedState(key: String) {
        NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.remove<Any>(key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTitleBar()
    }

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
}
