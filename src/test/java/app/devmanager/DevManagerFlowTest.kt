package app.devmanager

import adapter.BusinessDynamicTitleAdapter
import adapter.OrderListAdapter
import adapter.ServiceDataReportAdapter
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginStorage
import app.screens.RunningApp
import app.util.ExitGuard
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.MainActivity
import devmanager.BrokerTitleAdapter
import devmanager.CallButtonAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The development manager's screens as the app runs them from MainActivity with a stored manager
 * login, against the stand-in server: the three-tab shell, the workbench, adding a broker, my
 * brokers with their doctors and pharmacies, the personal centre, and the switch to the broker's
 * screens. The window is tall so that every workbench section is laid out at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class DevManagerFlowTest {
    private lateinit var app: RunningApp
    private lateinit var main: MainActivity
    private val root: View get() = main.window.decorView

    @Before
    fun start() {
        app = RunningApp()
    }

    @After
    fun stop() = app.stop()

    private fun startAs(mobile: String, role: Int? = null) {
        app.logIn(mobile, role)
        main = app.startMain()
    }

    private fun destination() = app.nav(main).currentDestination!!.id

    private fun tab(item: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = item
        app.idle()
    }

    private fun shows(vararg text: String) = app.texts(root).containsAll(text.toList())

    private fun refreshLayout() = app.find(root, R.id.smart_refresh_layout) as SmartRefreshLayout

    private fun list(id: Int) = app.find(root, id) as RecyclerView

    /** One section of the workbench's list. */
    private inline fun <reified T : RecyclerView.Adapter<*>> section(): T =
        (list(R.id.rv_dev_manager_workbench).adapter as ConcatAdapter).adapters.filterIsInstance<T>().single()

    /** Taps the view with this id inside the rows of one workbench section. */
    private fun tapIn(adapter: RecyclerView.Adapter<*>, id: Int) {
        val rows = list(R.id.rv_dev_manager_workbench)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .filter { rows.getChildViewHolder(it).bindingAdapter === adapter }
            .firstNotNullOf { app.find(it, id) }.performClick()
        app.idle()
    }

    /** The row of a list that shows this text. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.single { text in app.texts(it) }

    /** The content of the dialog destination on top of the main graph. */
    private fun dialogView(): View {
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment
        return (host.childFragmentManager.fragments.last() as DialogFragment).dialog!!.window!!.decorView
    }

    private fun report() = section<ServiceDataReportAdapter>().currentList.associate { it.title to it.num }

    private fun orders() = section<OrderListAdapter>().currentList

    private fun dialed(): String? = shadowOf(main.application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }?.data?.schemeSpecificPart

    @Test
    fun workbenchShowsTheFiguresAndTheReportOfAChosenBroker() {
        startAs("13800000002")
        assertEquals(R.id.dev_manager_main, destination())
        // Header, statistics, the first broker, the report and the first page of dynamics.
        app.idleUntil { report().isNotEmpty() && orders().isNotEmpty() }
        assertTrue(shows("陈立", "大区拓展副总监", "绑定经纪人", "3", "全部 3", "赵敏"))
        assertEquals(3, report()["已绑定实名认证医生数"])
        assertEquals(10, orders().size)
        assertTrue(orders()[0].showDate.isNotEmpty())

        // Load more brings the rest of the 14 orders of the three brokers.
        refreshLayout().autoLoadMore()
        app.idleUntil { orders().size == 14 }

        // One broker chosen in the select-broker dialog.
        tapIn(section<BrokerTitleAdapter>(), R.id.iv_filter_broker)
        app.idleUntil { app.find(dialogView(), R.id.recycler_view).let { it is RecyclerView && it.childCount == 3 } }
        row(app.find(dialogView(), R.id.recycler_view) as RecyclerView, "孙强").performClick()
        app.idleUntil { destination() == R.id.dev_manager_main && report()["已绑定实名认证医生数"] == 1 && orders().size == 2 }
        assertTrue(shows("全部 3", "孙强"))
        assertTrue(orders().all { it.brokerId == "2003" })

        // Back to all brokers, then the dynamics filtered to image-text consultations.
        tapIn(section<BrokerTitleAdapter>(), R.id.rtv_all_broker)
        app.idleUntil { report()["已绑定实名认证医生数"] == 3 && orders().size == 10 }
        tapIn(section<BusinessDynamicTitleAdapter>(), R.id.layout_filter)
        app.tap(dialogView(), R.id.layout_type_image_text)
        app.tap(dialogView(), R.id.rtv_sure)
        app.idleUntil { destination() == R.id.dev_manager_main && orders().size == 5 }
        assertTrue(orders().all { it.orderType == 1 })
    }

    @Test
    fun addBrokerDialsTheManagersNumberAndBackTwiceLeaves() {
        startAs("13800000002")
        app.idleUntil { shows("添加经纪人") }
        app.tap(root, R.id.rll_add_broker)
        assertEquals(R.id.addBrokerFragment, destination())
        app.idleUntil { shows("拨打电话：010-62000001") }
        app.tap(root, R.id.rll_call)
        assertEquals("010-62000001", dialed())

        main.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals(R.id.dev_manager_main, destination())
        main.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
        // The second press counts for two seconds only.
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(2))
        app.idleUntil { !ExitGuard.isExitPending() }
    }

    @Test
    fun myBrokersOpenTheirDoctorsAndPharmaciesAndUnbindOne() {
        startAs("13800000002")
        // The workbench's bound-broker figure opens the my-brokers tab.
        app.idleUntil { shows("绑定经纪人") }
        app.tap(root, R.id.rrl_binding_broker)
        app.idleUntil { shows("已绑定经纪人: 3") }
        val brokers = list(R.id.recycler_view)

        app.tap(row(brokers, "王晓明"), R.id.rll_doctor_num)
        assertEquals(R.id.devManagerBindDoctorFragment, destination())
        app.idleUntil { shows("王晓明绑定的医生", "已绑定医生: 5") && list(R.id.recycler_view).childCount == 5 }
        app.nav(main).popBackStack()
        app.idle()
        app.tap(row(list(R.id.recycler_view), "王晓明"), R.id.rll_pharmacy_num)
        assertEquals(R.id.devManagerBindPharmacyFragment, destination())
        app.idleUntil { shows("王晓明绑定的药店", "已绑定药店: 2", "康宁大药房", "仁和药店") }
        app.nav(main).popBackStack()
        app.idle()

        // Swipe-menu delete asks first; the row goes and the server forgets the binding.
        app.tap(row(list(R.id.recycler_view), "孙强"), R.id.is_del_tv)
        assertTrue(app.texts(app.dialog()!!.window!!.decorView).contains("确定解除绑定？"))
        app.tap(app.dialog()!!.window!!.decorView, R.id.positive_btn)
        app.idleUntil { shows("已绑定经纪人: 2") }
        assertEquals("已解除绑定", app.toast())
        assertFalse(shows("孙强"))
        refreshLayout().autoRefresh()
        app.idleUntil { refreshLayout().state == RefreshState.None && list(R.id.recycler_view).childCount == 2 }
        assertFalse(shows("孙强"))
    }

    @Test
    fun personalCentreShowsTheManagerAndOpensItsPages() {
        startAs("13800000002")
        tab(R.id.item_dev_manager_personal_center)
        assertTrue(shows("陈立", "拓展经理", "服务协议", "隐私政策", "关于我们"))
        for (page in listOf(R.id.broker_personal_layout_service, R.id.broker_personal_layout_privacy, R.id.broker_personal_layout_about)) {
            app.tap(root, page)
            assertEquals(R.id.webFragment, destination())
            app.nav(main).popBackStack()
            app.idle()
        }
        app.tap(root, R.id.broker_personal_layout_setting)
        assertEquals(R.id.accountSettingFragment, destination())
    }

    @Test
    fun bothRolesWithoutBrokersShowTheCallHeaderAndSwitchToTheBroker() {
        startAs("13800000003", role = 1)
        app.idleUntil { shows("赵敏", "切换身份", "全部 1", "周婷") }

        // Unbinding the only broker leaves the workbench with the call header instead of a broker.
        tab(R.id.item_dev_manager_my_broker)
        app.idleUntil { shows("已绑定经纪人: 1") }
        app.tap(root, R.id.is_del_tv)
        app.tap(app.dialog()!!.window!!.decorView, R.id.positive_btn)
        app.idleUntil { shows("暂无纪录") }
        tab(R.id.item_dev_manager_workbench)
        app.idleUntil { section<CallButtonAdapter>().itemCount == 1 }
        assertEquals(0, section<BrokerTitleAdapter>().itemCount)
        assertTrue(report().isEmpty() && orders().isEmpty())
        app.tap(root, R.id.rfl_call)
        assertEquals("010-12345678", dialed())
        refreshLayout().autoRefresh()
        app.idleUntil { refreshLayout().state == RefreshState.None && shows("绑定经纪人", "0") }

        // Switch role: the broker's screens, and the stored role follows.
        app.tap(root, R.id.tv_switch_user_type)
        app.tap(app.dialog()!!.window!!.decorView, R.id.positive_btn)
        app.idleUntil { destination() == R.id.broker_main }
        assertEquals(0, LoginStorage.getLoginBean()!!.user_info.current_role)
    }
}
