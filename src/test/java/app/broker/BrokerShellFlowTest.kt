/*
 * Each test starts a StandInServer from the seed file, points WebUrls at its port and collects
 * every SMS line it emits, then logs in through BrokerRepository with the code read from those
 * lines. The login is stored and MainActivity is built on it. Helpers find the nav host, the
 * broker shell, its tag-named tabs and the workbench's ConcatAdapter sections. Expected figures
 * are fetched from the same server through the repository and compared with what the adapters
 * show. Answers arrive on OkHttp threads while Robolectric's main looper only moves when idled, so
 * until() polls both with a real-time deadline.
 */
package app.broker

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.WebUrls
import app.interceptor.BrokerRepository
import app.login.LoginStorage
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import app.util.DateRangeUtils
import app.web.WebFragmentDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerWorkbenchDataStatistics
import com.selrero.msdoctorassistant.entity.OrderItem
import com.selrero.msdoctorassistant.entity.ServiceDataReportItem
import com.selrero.msdoctorassistant.entity.ServiceDataReportTitle
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import com.selrero.msdoctorassistant.ui.MainActivity
import com.selrero.msdoctorassistant.ui.broker.BrokerMainFragment
import com.selrero.msdoctorassistant.ui.dialog.BusinessDynamicFilterDialogFragment
import com.selrero.msdoctorassistant.ui.dialog.ChoiceEndDateDialogFragment
import com.selrero.msdoctorassistant.ui.dialog.ChoiceStartDateDialogFragment
import com.selrero.msdoctorassistant.ui.dialog.ServiceDataFilterDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The broker's screens as a user drives them from MainActivity with a stored login, against the
 * stand-in server: the four-tab shell, the workbench with its report and business dynamics, the
 * two filters with the date pickers, the role switch and the personal centre.
 */
@RunWith(RobolectricTestRunner::class)
class BrokerShellFlowTest {
    /**
     * The server appends from its own threads, so every read and write goes through
     * synchronized(sms); each line has the form "[SMS] <mobile> <code>".
     */
    private val sms = mutableListOf<String>()
    private lateinit var server: StandInServer
    private lateinit var main: MainActivity
    /**
     * JUnit builds a new test instance for each test, so each test gets its own repository,
     * created on first use after start() has set WebUrls.port.
     */
    private val repo by lazy { BrokerRepository(NetworkModuleProvider.provideApiService(NetworkModule())) }

    @Before
    fun start() {
        // Runs before the LoginStorage calls at the end of start().
        MMKVInitializer().create(RuntimeEnvironment.getApplication())
        // The server is given port 0, and the port it ends up on is read back from server.port on
        // the next line.
        server = StandInServer(0, File(StandInServer.SEED)) { line -> synchronized(sms) { sms += line } }.start()
        WebUrls.port = server.port
        // Clears any login left behind by an earlier test before MainActivity is built.
        LoginStorage.clearAll()
        LoginStorage.setPrivacyAccepted(true)
    }

    @After
    fun stop() = server.stop()

    /** Logs in with the code the stand-in sent, stores the login as the login screen does, starts the app. */
    private fun startAs(mobile: String) {
        logIn(mobile)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The workbench is ready once all seven sections exist and the statistics, report rows and
        // dynamics title have data; until() treats the exceptions thrown before the tab exists as
        // not yet.
        until("the workbench's first loads") { lists().size == 7 && lists()[1].isNotEmpty() && lists()[3].isNotEmpty() && lists()[4].isNotEmpty() }
    }

    private fun logIn(mobile: String) = runBlocking {
        repo.getAuthCode(mobile)
        // last picks the newest code for this number, so a second login in switchElsewhere reads
        // the new code; the code is the text after the final space, and if no SMS was sent, last
        // throws.
        val code = synchronized(sms) { sms.last { it.startsWith("[SMS] $mobile ") }.substringAfterLast(' ') }
        LoginStorage.saveLogin(repo.login(mobile, code).data!!)
    }

    /** The same user logs in elsewhere and switches role there; this app keeps its own login. */
    private fun switchElsewhere(mobile: String, role: Int) {
        // Keeps this app's stored login so it can be put back after the second login below has
        // overwritten it.
        val mine = LoginStorage.loginBean!!
        logIn(mobile)
        // The switch is made under the second login's session; restoring the first login
        // afterwards means the app learns of it only from the server.
        assertEquals(200, runBlocking { repo.switchRole(role) }.code)
        LoginStorage.saveLogin(mine)
    }

    /** Runs the main looper, its clock included, until done holds; answers come on OkHttp threads. */
    private fun until(what: String, done: () -> Boolean) {
        // The deadline is wall-clock time, 30 seconds, because the answers come from real threads
        // and not from the looper's clock.
        val end = System.currentTimeMillis() + 30_000
        // runCatching turns a condition that throws, such as a null view or a single() with no
        // match, into false.
        while (!runCatching(done).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // idleFor moves the looper's clock 50 ms and runs what falls due; the short real sleep
            // gives the network threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Half a second of the main looper's clock: clicks, transactions and the refresh animations. */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private val nav get() = main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment
    private val controller: NavController get() = nav.navController
    /**
     * The last child of the nav host's manager is the current page, or a dialog opened through
     * navigation on top of it.
     */
    private fun top(): Fragment = nav.childFragmentManager.fragments.last()
    /**
     * The cast fails unless the broker shell is the nav host's current primary fragment.
     */
    private fun shell() = nav.childFragmentManager.primaryNavigationFragment as BrokerMainFragment
    private fun tab(tag: String) = shell().childFragmentManager.findFragmentByTag(tag)
    /**
     * Exactly one tab whose tag starts with "mBroker" may be visible; single throws on none or
     * several.
     */
    private fun shownTab() = shell().childFragmentManager.fragments.single { it.tag?.startsWith("mBroker") == true && !it.isHidden }.tag
    private val bottom get() = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
    private fun list() = tab("mBrokerWorkbenchFragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_broker_workbench)

    /** The workbench's sections: user, statistics, report title, report rows, dynamics title, orders, empty row. */
    private fun lists() = (list().adapter as ConcatAdapter).adapters.map { (it as ListAdapter<*, *>).currentList }
    /**
     * Section 2 holds a single report title, which carries the current dateType.
     */
    private fun title() = lists()[2].single() as ServiceDataReportTitle
    @Suppress("UNCHECKED_CAST")
    private fun orders() = lists()[5] as List<OrderItem>

    private fun click(view: View) {
        view.performClick()
        settle()
    }

    /** Scrolls the workbench to a row, as a finger would, and returns the row's view with the id (0: the row). */
    private fun row(position: Int, id: Int = 0): View {
        (list().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // The lookup is repeated on each poll because scrolling recycles view holders; id 0
        // returns the whole row.
        val found = { list().findViewHolderForAdapterPosition(position)?.itemView?.let { if (id == 0) it else it.findViewById<View>(id) } }
        // isShown also needs every ancestor visible and attached, so the row must be laid out on
        // screen.
        until("row $position") { found()?.isShown == true }
        return found()!!
    }

    /**
     * The assertion message names the fragment actually on top when it is not a T.
     */
    private inline fun <reified T : Fragment> dialog(): T = top().also { assertTrue("showing $it", it is T) } as T

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        // An invisible or gone view is skipped with its whole subtree; empty texts are not
        // collected.
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        // Children are visited depth-first in child order, so the list follows layout order, which
        // pickRange relies on to find a date after its label.
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** The report's eight rows as the stand-in answers them. */
    private fun report(type: Int, from: String = "", to: String = "") = runBlocking { repo.getBrokerServiceDataReport(type, from, to).data!! }.run {
        // The order here must match the order of the workbench's report rows, since shownReport's
        // numbers are compared with this list item by item.
        listOf(doctorBindNum, internetBackendDoctorCount, patientQRCodeReportNum, orderTextPaidCount, orderPhonePaidCount,
            orderDrugPaidCount, miaoshouOrderCount, orderVisitPaidCount)
    }

    private fun shownReport() = lists()[3].map { (it as ServiceDataReportItem).num }

    /** Opens the start picker from a filter, accepts its first of January, then the end picker's today. */
    private fun pickRange(filter: Fragment, startField: Int): Pair<String, String> {
        click(filter.requireView().findViewById(startField))
        // Accepting the start picker opens the end picker, and accepting that returns to the
        // filter, whose texts are read next.
        click(dialog<ChoiceStartDateDialogFragment>().requireView().findViewById(R.id.rtv_sure))
        click(dialog<ChoiceEndDateDialogFragment>().requireView().findViewById(R.id.rtv_sure))
        val back = texts(top().requireView())
        // The dates are the texts that come right after the "时间" and "至" labels in the filter's
        // layout.
        return back[back.indexOf("时间") + 1] to back[back.indexOf("至") + 1]
    }

    @Test
    fun tabsOpenTheIndexPicksOneAndBackTwiceLeaves() {
        startAs("13800000001")
        assertEquals(R.id.broker_main, controller.currentDestination!!.id)
        assertEquals("mBrokerWorkbenchFragment", shownTab())
        // The loop ends on the workbench, so the shell is back on its first tab; each tab's
        // visible texts must hold its text.
        for ((item, tag, text) in listOf(
            Triple(R.id.item_broker_my_doctor, "mBrokerMyDoctorFragment", "我的医生"),
            Triple(R.id.item_broker_my_drugstore, "mBrokerMyDrugstoreFragment", "我的药店"),
            Triple(R.id.item_broker_personal_center, "mBrokerPersonalCenterFragment", "王晓明"),
            Triple(R.id.item_broker_workbench, "mBrokerWorkbenchFragment", "我的工作台"))) {
            bottom.selectedItemId = item
            settle()
            assertEquals(tag, shownTab())
            assertTrue(texts(tab(tag)!!.requireView()).contains(text))
        }

        // A web page sends the user to the shell at a given tab.
        controller.navigate(R.id.webFragment, Bundle().apply { putString("url", WebUrls.serviceUrl()) })
        settle()
        // The action's argument picks the tab, and both the visible tab and the bottom
        // navigation's selection must follow it.
        controller.navigate(WebFragmentDirections.actionWebFragmentToNavBroker(BrokerMainFragment.TAB_MY_DRUGSTORE))
        settle()
        assertEquals("mBrokerMyDrugstoreFragment", shownTab())
        assertEquals(R.id.item_broker_my_drugstore, bottom.selectedItemId)

        main.onBackPressed()
        settle()
        // The first back press only shows this toast; the activity stays open.
        assertEquals(listOf("再按一次退出程序"), texts(ShadowToast.getLatestToast().view!!))
        assertFalse(main.isFinishing)
        // A second press straight after the first, with no looper time between, finishes the
        // activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun workbenchShowsTheStandInFiguresAndTheFiltersChangeTheReport() {
        startAs("13800000001")
        val stats = runBlocking { repo.getDataStatistics<BrokerWorkbenchDataStatistics>().data!! }
        // The figures come from the server and are compared by equals with the single statistics
        // item shown.
        assertEquals(stats, lists()[1].single())
        assertTrue(texts(list()).containsAll(listOf("王晓明", "医生经纪人", stats.bind_amount, "今日+${stats.today_bind_doctor_num}")))
        assertEquals(1, title().dateType)
        assertEquals(report(1), shownReport())

        // Row 2 is the report title row, which holds the date buttons and the filter.
        click(row(2, R.id.tv_this_year))
        val year = report(5)
        until("the year's report") { title().dateType == 5 && shownReport() == year }

        // The filter's own "this month", then a range from the two date pickers.
        click(row(2, R.id.tv_filter))
        // The third child of the fixed-time group is this month's choice, which the wait below
        // expects as dateType 3.
        click(dialog<ServiceDataFilterDialogFragment>().requireView().findViewById<ViewGroup>(R.id.ll_fixed_time).getChildAt(2) as View)
        click(dialog<ServiceDataFilterDialogFragment>().requireView().findViewById<View>(R.id.rtv_sure))
        // Confirming closes the filter and returns to the shell.
        assertEquals(R.id.broker_main, controller.currentDestination!!.id)
        val month = report(3)
        until("the month's report") { title().dateType == 3 && shownReport() == month }

        click(row(2, R.id.tv_filter))
        val (from, to) = pickRange(dialog<ServiceDataFilterDialogFragment>(), R.id.tv_start_time)
        click(dialog<ServiceDataFilterDialogFragment>().requireView().findViewById<View>(R.id.rtv_sure))
        val range = report(6, from, to)
        until("the range's report") { title().dateType == 6 && shownReport() == range }
        // In the shown range, the dashes inside each date become slashes, and the two dates are
        // joined by one dash.
        assertEquals("${from.replace("-", "/")}-${to.replace("-", "/")}", row(2, R.id.tv_filter_time).let { (it as TextView).text.toString() })

        // Closing the range returns the report to dateType 1.
        click(row(2, R.id.iv_close_filter_time))
        val today = report(1)
        until("today's report") { title().dateType == 1 && shownReport() == today }

        // The bound doctors and drugstores lead to their tabs.
        click(row(1, R.id.rrl_binding_drugstore))
        assertEquals("mBrokerMyDrugstoreFragment", shownTab())
        bottom.selectedItemId = R.id.item_broker_workbench
        settle()
        click(row(1, R.id.rrl_binding_doctor))
        assertEquals("mBrokerMyDoctorFragment", shownTab())
        assertEquals(R.id.item_broker_my_doctor, bottom.selectedItemId)
    }

    @Test
    fun businessDynamicsPageRefreshAndFilter() {
        startAs("13800000001")
        val refresh = tab("mBrokerWorkbenchFragment")!!.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        assertEquals(10, orders().size)
        // Every order row binds (user, statistics, report title and 8 rows, dynamics title, then orders).
        for (i in 0 until 10) assertTrue(texts(row(12 + i)).contains(orders()[i].doctorName))
        refresh.autoLoadMore()
        // Loading more brings the total to 12; state None means the load has finished.
        until("the second page") { orders().size == 12 && refresh.state == RefreshState.None }

        // Pull to refresh reads the user again and starts every section over.
        click(row(2, R.id.tv_this_year))
        // A stale name is stored so that the wait below shows the refresh fetched the user again
        // and stored it back.
        LoginStorage.saveLogin(LoginStorage.loginBean!!.apply { user_info.name = "旧名字" })
        refresh.autoRefresh()
        until("the refresh") { orders().size == 10 && title().dateType == 1 && (lists()[0].single() as UserInfo).name == "王晓明" &&
            LoginStorage.loginBean!!.user_info.name == "王晓明" && refresh.state == RefreshState.None }
        assertEquals("王晓明", LoginStorage.loginBean!!.user_info.name)

        // The filter's drug orders of the last month.
        click(row(11, R.id.layout_filter))
        click(dialog<BusinessDynamicFilterDialogFragment>().requireView().findViewById(R.id.layout_one_month))
        click(dialog<BusinessDynamicFilterDialogFragment>().requireView().findViewById(R.id.layout_type_drug))
        click(dialog<BusinessDynamicFilterDialogFragment>().requireView().findViewById(R.id.rtv_sure))
        // The expected count is the server's totalcount for order type 3 over the same range the
        // filter uses.
        val drug = runBlocking { repo.getBusinessDynamic(3, DateRangeUtils.oneMonthStart(), DateRangeUtils.today(), 1).data!!.totalcount }
        until("drug orders") { orders().size == drug && orders().all { it.orderType == 3 } }

        // A range from the date pickers, all order types.
        click(row(11, R.id.layout_filter))
        val (from, to) = pickRange(dialog<BusinessDynamicFilterDialogFragment>(), R.id.tv_start_time)
        click(dialog<BusinessDynamicFilterDialogFragment>().requireView().findViewById(R.id.rtv_sure))
        val inRange = runBlocking { repo.getBusinessDynamic(0, from, to, 1).data!!.totalcount }
        // The first page holds at most 10 orders, so fewer are expected only when the range has
        // fewer.
        until("the range's orders") { orders().size == minOf(10, inRange) }
        // Unlike the report's range, this one keeps the dashes: the two dates are joined as
        // "from-to".
        assertEquals("$from-$to", (row(11, R.id.tv_filter_time) as TextView).text.toString())
    }

    @Test
    fun switchRoleAsksThenOpensTheManagersScreens() {
        startAs("13800000003")
        // This broker has no orders: the dynamics show the empty row.
        assertTrue(orders().isEmpty())
        // With no orders, row 12 is the empty row, straight after the dynamics title.
        assertTrue(texts(row(12)).contains("暂无数据"))
        click(row(0, R.id.tv_switch_user_type))
        val ask = ShadowDialog.getLatestDialog()
        // The confirmation dialog must name the current role before the switch is accepted.
        assertTrue(texts(ask.window!!.decorView).contains("当前角色：经纪人"))
        ask.findViewById<View>(R.id.positive_btn).performClick()
        until("the manager's screens") { controller.currentDestination!!.id == R.id.dev_manager_main }
        // The stored login takes on the new role once the shell has changed.
        assertEquals(1, LoginStorage.loginBean!!.user_info.current_role)
    }

    @Test
    fun aRoleSwitchInAnotherLoginSwitchesThisShellAtItsNextCall() {
        startAs("13800000003")
        switchElsewhere("13800000003", 1)
        // Selecting a tab causes a call as the old role; the shell must change to the manager's
        // screens in answer.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.item_broker_my_doctor
        until("the manager's screens after a broker's call") { controller.currentDestination!!.id == R.id.dev_manager_main }
        assertEquals(1, LoginStorage.loginBean!!.user_info.current_role)

        switchElsewhere("13800000003", 0)
        // Switched back elsewhere, a manager tab's call must now bring back the broker's shell and
        // role 0.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.item_dev_manager_my_broker
        until("the broker's screens after a manager's call") { controller.currentDestination!!.id == R.id.broker_main }
        assertEquals(0, LoginStorage.loginBean!!.user_info.current_role)
    }

    @Test
    fun personalCentreShowsTheStoredUserAndOpensItsPages() {
        startAs("13800000001")
        bottom.selectedItemId = R.id.item_broker_personal_center
        settle()
        val centre = tab("mBrokerPersonalCenterFragment")!!
        assertEquals("王晓明", centre.requireView().findViewById<TextView>(R.id.broker_personal_tv_name).text.toString())
        // Each page of the centre opens the web page with this url as its argument.
        for ((id, url) in listOf(R.id.broker_personal_layout_service to WebUrls.serviceUrl(),
            R.id.broker_personal_layout_privacy to WebUrls.feedbackUrl(),
            R.id.broker_personal_layout_about to WebUrls.baseUrl() + "about_us")) {
            click(centre.requireView().findViewById(id))
            assertEquals(R.id.webFragment, controller.currentDestination!!.id)
            assertEquals(url, controller.currentBackStackEntry!!.arguments!!.getString("url"))
            // Back from the web page returns to the shell with the personal centre still the shown
            // tab.
            main.onBackPressed()
            settle()
            assertEquals("mBrokerPersonalCenterFragment", shownTab())
        }
        // Settings opens as a navigation destination of its own, not as a tab.
        click(centre.requireView().findViewById(R.id.broker_personal_layout_setting))
        assertEquals(R.id.accountSettingFragment, controller.currentDestination!!.id)
    }
}
