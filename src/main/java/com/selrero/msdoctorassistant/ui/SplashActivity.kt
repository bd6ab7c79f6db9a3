/*
 * The launch screen gates the app on privacy acceptance stored in LoginStorage. If the user has
 * not accepted, the policy dialog opens. Agreeing stores the flag and routes onward. Its
 * onPrivacyOpen path shows a prompt whose confirm reopens the policy dialog, so the user loops
 * until they agree or exit. navigateNext opens MainActivity for a stored login, otherwise
 * LoginActivity, then finishes this screen.
 */
package com.selrero.msdoctorassistant.ui

import android.annotation.SuppressLint
import android.os.Bundle
import app.dialog.date.PrivacyPolicyDialog
import app.login.LoginStorage
import app.util.DialogManager
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.selrero.msdoctorassistant.core.BaseActivity
import com.selrero.msdoctorassistant.entity.LoginBean
import com.selrero.msdoctorassistant.ui.login.LoginActivity

/**
 * APP启动页面Activity
 *
 * 主要功能：
 * - 确认用户是否已同意隐私政策
 * - 根据登录状态跳转到相应页面
 */

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    companion object {
        /** 启动画面标准显示时长(毫秒) */
        const val SPLASH_DURATION = 2000L

        /** 启动画面短延时(毫秒) */
        const val SHORT_DELAY = 1000L

    }

    /**
     * 显示隐私政策弹窗
     *
     * 用户未同意隐私政策时显示此弹窗
     * 用户必须同意隐私政策才能继续使用应用
     */
    private fun showPrivacyDialog() {
        // Cancel leaves the app. Confirm reopens the policy dialog, which can return here or record
        // acceptance and continue.
        DialogManager.showDialog(
            this,
            msg = "使用示例商务版服务，需要您同意相关协议，我们将尽全力保障这些信息的安全",
            okText = "查看协议",
            cancelText = "退出应用",
            onCancelClick = { AppUtils.exitApp() },
            onOkClick = {
                PrivacyPolicyDialog.create(this, false, onPrivacyOpen = {
                    showPrivacyDialog()
                },onAgreedPrivacy = {
                    LoginStorage.instance.setPrivacyAccepted(true)
                    // 用户已同意隐私政策，继续应用启动逻辑
                    navigateNext()
                })
            })
    }

    /**
     * Both checks must pass to reach MainActivity. If isLoggedIn is true but the bean is null, the
     * user goes straight to login instead of MainActivity, which would toast and redirect anyway.
     */
    private fun navigateNext() {
        val isLoggedIn = LoginStorage.instance.isLoggedIn()
        val loginBean: LoginBean? = LoginStorage.instance.getLoginBean()
        if (isLoggedIn && loginBean != null) {
            // 已登录用户，直接跳转到主页
            MainActivity.launch(this)
        } else {
            // 未登录用户，跳转到登录页面
            LoginActivity.start(this)
        }

        // Finishing here keeps the back button from returning to the splash screen.
        finish() // 销毁启动页面
    }
    /**
     * Activity初始化方法
     *
     * 已同意隐私政策时直接跳转，否则先显示隐私政策弹窗
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 检查用户是否已经同意隐私政策
        val hasAgreedPrivacy = LoginStorage.instance.isPrivacyAccepted()

        // Because acceptance is persisted, the dialog appears on every launch until the user
        // agrees once. After that, this branch is skipped.
        if (!hasAgreedPrivacy) {
            // 未同意隐私政策，显示隐私政策弹窗
            PrivacyPolicyDialog.create(this, false, onPrivacyOpen = {
                showPrivacyDialog()
            },onAgreedPrivacy = {
                LoginStorage.instance.setPrivacyAccepted(true)
                navigateNext()
            })
        } else {
            // An already-accepted user is routed at once, with no dialog and no delay.
            navigateNext()
        }
    }

    /**
     * 初始化视图
     *
     * 设置沉浸式导航栏为透明
     */
    @SuppressLint("ResourceType")
    override fun initView() {
        // 设置沉浸式导航栏透明
        val immersionBar = ImmersionBar.with(this)
        // This passes a color resource id, which the ResourceType suppression above allows.
        immersionBar.navigationBarColor(android.R.color.transparent)
        // The settings made above take effect only when init applies them, so they must be set
        // before this call.
        immersionBar.init()

    }
}
