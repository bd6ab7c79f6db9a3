/*
 * The home screen hosts the navigation graph and picks its start page from the user's role.
 * initData first requires a stored login; without one it sends the user to LoginActivity.
 * Otherwise the ViewModel posts the stored user info to viewStatus. The observer copies role,
 * avatar and name back into LoginStorage and rebuilds nav_main around the broker or manager start
 * page. EventBus messages received between onStart and onStop request a role switch, whose result
 * returns through the same observer, or log the user out.
 */
package com.selrero.msdoctorassistant.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityMainBinding
import app.ext.handleViewStatus
import app.login.LoginStorage
import app.util.ToastUtils
import com.selrero.msdoctorassistant.R
import app.inject.ActivityHiltBase
import com.selrero.msdoctorassistant.entity.MessageEvent
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import event.UserActionEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * APP主页面Activity
 *
 * 主要功能：
 * - 管理应用的导航系统
 * - 处理用户信息变化时的导航切换
 * - 接收EventBus消息进行页面调整
 * - 用户登录状态验证
 */
@AndroidEntryPoint
class MainActivity : ActivityHiltBase() {

    /** ViewBinding实例,使用可空类型避免内存泄漏 */
    private var binding: ActivityMainBinding? = null
    /**
     * This throws if called before initView sets binding or after onDestroy clears it.
     */
    private fun getBinding() = binding!!

    /** APP首页ViewModel,延迟初始化 */
    private val viewModel by viewModels<MainActivityViewModel>()

    /**
     * NavController导航控制器
     *
     * 用于在不同Fragment/界面间导航的控制器
     */
    private lateinit var nav: NavController

    /**
     * Activity创建时的初始化方法
     *
     * 1. 初始化NavController
     * 2. 验证用户登录状态
     * 3. 加载用户信息并观察状态变化
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The "as" cast throws if the container holds no fragment or one that is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_container_view_main) as NavHostFragment
        // nav is set before the observer below is registered, because the observer's success
        // branch reads this lateinit field.
        nav = navHostFragment.navController

        // With no stored login the activity does not load anything. It finishes and hands over to
        // the login screen.
        if (null == LoginStorage.instance.getLoginBean()) {
            ToastUtils.showShortUpdating("登录失效,请重新登录")
            LoginActivity.start(this)
            finish()
        } else {
            // The value is posted before the observer exists. LiveData still delivers the latest
            // value once the observer becomes active, so it is not lost.
            viewModel.loadUserInfo()
            viewModel.viewStatus.observe(this, ::onViewStatusChanged)
    }
    }

    /**
     * 处理用户信息状态变化
     *
     * 根据不同的视图状态进行相应处理：
     * - Loading：显示加载动画
     * - Success：根据用户角色切换到相应的导航界面
     * - Complete：隐藏加载动画
     *
     * 角色导航映射：
     * - current_role = 0：进入经纪人界面(nav_broker)
     * - current_role = 1：进入管理界面(nav_dev_manager)
     *
     * @param status 用户信息的视图状态
     */
    private fun onViewStatusChanged(status: ViewStatus<UserInfo>) {
        // The success branch assumes a login is still stored, and the !! throws if it was cleared.
        // Role values other than 0 and 1 update storage but leave the graph as it is.
        handleViewStatus(status, onLoading = { showLoading() },
            onFinish = { hideLoading() },
            success = {
                val loginBean = LoginStorage.instance.getLoginBean()!!
                loginBean.user_info.current_role = it.current_role
                loginBean.user_info.avatar = it.avatar
                loginBean.user_info.name = it.name
                LoginStorage.instance.saveLogin(loginBean)


                when (it.current_role) {
                    // setGraph replaces the current graph and its back stack. For example, a
                    // switch to manager and back to broker lands on nav_broker with no earlier
                    // pages behind it.
                    0 -> {
                        val inflater = nav.navInflater
                        val graphMain = inflater.inflate(R.navigation.nav_main)
                        graphMain.setStartDestination(R.id.nav_broker)
                        nav.setGraph(graphMain, null)
                        // The page go() named opens once, over the broker's home.
                        if (intent.getStringExtra(EXTRA_PAGE) == "brokerBindDrugstore") {
                            // The extra is removed first, so a later Success for role 0, such as
                            // after a role switch, does not open the binding page again.
                            intent.removeExtra(EXTRA_PAGE)
                            nav.navigate(R.id.action_broker_main_to_brokerBindDrugstoreFragment)
                        }
                    }

                    // Role 1 uses the same nav_main graph with nav_dev_manager as its start page.
                    // The page extra is not read here.
                    1 -> {
                        val inflater = nav.navInflater
                        val graphMain = inflater.inflate(R.navigation.nav_main)
                        graphMain.setStartDestination(R.id.nav_dev_manager)
                        nav.setGraph(graphMain, null)
                    }
                }
            })
    }

    /**
     * 当前Activity静态方法集合
     */
    companion object {
        /**
         * 启动首页
         *
         * @param context 上下文对象
         */
        @JvmStatic
        fun launch(context: Context) {
            // This starts the activity with no page extra, so it opens on the role's start page
            // only.
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }

        private const val EXTRA_PAGE = "page"

        /**
         * Starts the home page and opens a page of it there: "brokerBindDrugstore", the broker's
         * drugstore binding.
         */
        @JvmStatic
        fun go(context: Context, page: String) {
            // Only the value "brokerBindDrugstore" has any effect, and only when the loaded role
            // is 0.
            context.startActivity(Intent(context, MainActivity::class.java).putExtra(EXTRA_PAGE, page))
        }
    }

    /**
     * 设置全局布局
     *
     * 初始化ViewBinding并设置根视图
     */
    override fun initView() {
        // getBinding depends on this assignment, including the access on the next line.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
    }

    /**
     * Activity销毁时的清理方法
     *
     * 释放ViewBinding以避免内存泄漏
     */
    override fun onDestroy() {
        super.onDestroy()
        // Once this is cleared, any later getBinding call throws.
        binding = null
    }


    /**
     * 处理EventBus消息事件
     *
     * 主要用于角色切换和用户行为处理
     *
     * @param mMessageEvent EventBus消息事件
     *
     * 支持的事件类型：
     * - event_switch_to_broker：切换到经纪人模式
     * - event_switch_to_manager：切换到管理模式
     * - event_login_out：用户登出，返回登录页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(mMessageEvent: MessageEvent) {
        // A type not listed here is ignored.
        when (mMessageEvent.type) {
            // 切换到经纪人模式
            "event_switch_to_broker" -> {
                // The switch result is posted to the ViewModel's viewStatus, so it comes back
                // through onViewStatusChanged and rebuilds the graph.
                viewModel.switchUserType(UserActionEvent.SwitchToBroker)
            }
            // 用户登出处理
            "event_login_out" -> {
                // The login screen is started before stored login data is cleared and this
                // activity finishes. Each refused request posts its own event: only the first acts.
                if (isFinishing) return
                LoginActivity.start(this)
                LoginStorage.instance.clearAll()
                finish()
            }
            // 切换到管理模式
            "event_switch_to_manager" -> {
                viewModel.switchUserType(UserActionEvent.SwitchToManager)
            }

        }
    }

    /**
     * Activity启动时注册EventBus
     */
    override fun onStart() {
        // Registration is tied to onStart and onStop, so events posted while the activity is
        // stopped do not reach it.
        super.onStart()
        // 注册EventBus，使Activity能够接收事件
        EventBus.getDefault().register(this)
    }

    /**
     * Activity停止时取消EventBus注册
     */
    override fun onStop() {
        // The isRegistered check means unregister only runs for a subscriber that registration
        // actually added.
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            // 取消EventBus注册，释放资源
            EventBus.getDefault().unregister(this)
        }
    }
}
