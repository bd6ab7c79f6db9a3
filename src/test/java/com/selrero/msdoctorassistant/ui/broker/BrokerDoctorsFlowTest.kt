/*
 * Drives the broker and manager doctor screens of MainActivity end to end under Robolectric,
 * logging in through BrokerScreenDriver and reading results from the seeded StandInServer. Each
 * test may first extend the seed with serve, then starts the app at a destination, picks a tab or
 * entry, and runs the main looper until an expected text, row count or destination appears. Server
 * calls are checked through the shared request log, and dialogs, toasts, dial intents and album
 * writes are checked through Robolectric shadows. serve must run before start, because start logs
 * in and starts a server on the plain seed only when none exists yet.
 */
package com.selrero.msdoctorassistant.ui.broker

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.WebUrls
import com.github.mikephil.charting.charts.LineChart
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean.MyBrokerInfoBean
import com.selrero.msdoctorassistant.entity.ServiceDataReportTitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64

/**
 * The broker's doctors, through the real screens from MainActivity with a stored login, against the stand-in:
 * my doctors, a doctor's homepage, adding a doctor, the business card, and the manager's
 * select-broker dialog.
 */
@RunWith(RobolectricTestRunner::class)
class BrokerDoctorsFlowTest : BrokerScreenDriver() {

    /**
     * Logs in with this broker's mobile and returns MainActivity once the broker shell is the
     * current destination.
     */
    private fun broker() = start("13800000001", R.id.broker_main)

    @Test
    fun myDoctorsCountsVerifyFilterAndPages() {
        // Ten more certified doctors of broker 2001 make two pages of ten.
        serve {
            val doctors = getAsJsonArray("doctors")
            val model = doctors[0].asJsonObject
            for (n in 0 until 10) doctors.add(model.deepCopy().apply {
                addProperty("doctor_id", "69%02d".format(n)); addProperty("realname", "医生$n")
                addProperty("mobile", "139100000%02d".format(n)); addProperty("bind_at", "@-30 10:00:00")
                addProperty("certification_name", ""); remove("todo")
            })
        }
        val main = broker()
        val doctors = tab(main, R.id.item_broker_my_doctor).requireView()
        val list = doctors.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = doctors.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        // Twelve doctors are bound (two seeded plus ten added), so the first page holds ten rows.
        waitFor("the first page") { list.adapter!!.itemCount == 10 }
        assertTrue(texts(doctors).containsAll(listOf("已绑定医生: 12", "待认证: 1", "待审核: 1", "未通过: 1")))
        // A row: the real-name tag only, the dates the stand-in keeps, the doctor's default store.
        val li = texts(row(list, "李文华"))
        val day = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        // The expected bind date is 26 days before today, so the check follows the current date.
        assertTrue(li.containsAll(listOf("主任医师", "实名认证", "康宁大药房", LocalDate.now().minusDays(26).format(day))))
        assertFalse(li.contains("资质认证"))
        // Load more stays on after the first page and must be off once the second page brings the
        // total to 12.
        assertTrue(canLoadMore(refresh))
        loadMore(refresh)
        waitFor("the second page") { list.adapter!!.itemCount == 12 }
        assertFalse(canLoadMore(refresh))

        // The verify popup: qualification keeps the one qualified doctor, real name all again.
        fun pick(option: Int) {
            doctors.findViewById<View>(R.id.tv_select).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(option).performClick()
        }
        pick(R.id.popup_verify_qualify)
        // Only one of the twelve doctors has a qualification, so the list shrinks to one row and
        // the selector label takes the option's text.
        waitFor("the qualified doctors") { list.adapter!!.itemCount == 1 }
        assertEquals("资质认证", doctors.findViewById<TextView>(R.id.tv_select).text.toString())
        assertTrue(texts(row(list, "张海燕")).contains("资质认证"))
        pick(R.id.popup_verify_name)
        // Switching back reloads from the first page, so paging and then a pull down must again
        // give 12 and then 10 rows.
        waitFor("all doctors") { list.adapter!!.itemCount == 10 }
        loadMore(refresh)
        waitFor("the second page") { list.adapter!!.itemCount == 12 }
        refresh(refresh)
        waitFor("the first page again") { list.adapter!!.itemCount == 10 }
    }

    @Test
    fun aFilterWithNoDoctorsEmptiesTheList() {
        // With every certification name emptied, the qualified filter matches nobody; the header
        // count must drop to 0 and the adapter must drop the earlier rows.
        serve { getAsJsonArray("doctors").forEach { it.asJsonObject.addProperty("certification_name", "") } }
        val doctors = tab(broker(), R.id.item_broker_my_doctor).requireView()
        val list = doctors.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the doctors") { list.adapter!!.itemCount == 2 }
        doctors.findViewById<View>(R.id.tv_select).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.popup_verify_qualify).performClick()
        waitFor("no qualified doctors") { "已绑定医生: 0" in texts(doctors) }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aRowOpensTheHomepageWithIncomeCallAndPages() {
        // The first seeded doctor gets a copy of the default inquiry settings with a consult fee
        // of 45, shown later on his settings screen as ¥45.
        serve { getAsJsonArray("doctors")[0].asJsonObject.add("inquiry", getAsJsonObject("inquiry_default").deepCopy().apply { addProperty("consult_fee", "45") }) }
        val main = broker()
        val list = tab(main, R.id.item_broker_my_doctor).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the doctors") { list.adapter!!.itemCount == 2 }
        // The wait-check entry opens the reviewed H5 page in webFragment on WebUrls.port; going
        // back must restore the broker shell with the list visible.
        list.rootView.findViewById<View>(R.id.tv_wait_check).performClick()
        waitFor("the reviewed page") { nav(main).currentDestination?.id == R.id.webFragment }
        assertEquals("http://localhost:${WebUrls.port}/h5/reviewed", nav(main).currentBackStackEntry!!.arguments!!.getString("url"))
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the doctors again") { nav(main).currentDestination?.id == R.id.broker_main && list.isShown }
        row(list, "李文华").performClick()
        waitFor("the homepage") { nav(main).currentDestination?.id == R.id.brokerDoctorHomepageFragment2 }
        val home = shown(main).requireView()
        val chart = home.findViewById<LineChart>(R.id.line_chart)
        // Today's income holds a single day, so the chart's first data set has one point.
        waitFor("today's income") { "¥116.50" in texts(home) }
        assertTrue(texts(home).containsAll(listOf("李文华  主任医师", "北京协和医院", "心内科")))
        assertEquals(1, chart.data.getDataSetByIndex(0).entryCount)

        // This week: the stand-in's orders of 6001 are on these days before today.
        val orders = mapOf(0 to 116.5, 3 to 30.0, 4 to 200.0, 10 to 30.0, 25 to 45.0, 55 to 99.0)
        // On a Thursday dayOfWeek.value is 4, so sinceMonday is 3 and the week takes keys 0 and 3:
        // 116.5 + 30 gives ¥146.50 over 4 chart points.
        val sinceMonday = LocalDate.now().dayOfWeek.value - 1
        val week = "¥%.2f".format(orders.filterKeys { it <= sinceMonday }.values.sum())
        home.findViewById<View>(R.id.tv_this_week).performClick()
        waitFor("this week's income") { week in texts(home) && chart.data.getDataSetByIndex(0).entryCount == sinceMonday + 1 }

        // A range, as the filter dialog hands it back: four and three days ago.
        val from = LocalDate.now().minusDays(4)
        val to = LocalDate.now().minusDays(3)
        // Puts the result on the homepage's back stack entry under the key the screen reads; four
        // and three days ago sum to 200.0 + 30.0, ¥230.00 over two points.
        nav(main).currentBackStackEntry!!.savedStateHandle.set("result_service_data_filter", ServiceDataReportTitle(6, from.toString(), to.toString()))
        waitFor("the range's income") { "¥230.00" in texts(home) }
        assertEquals(2, chart.data.getDataSetByIndex(0).entryCount)
        // The label joins the two ISO dates with '-', turns every '-' into '/', then restores '-'
        // at index 10, between the dates: yyyy-MM-dd-yyyy-MM-dd becomes yyyy/MM/dd-yyyy/MM/dd.
        assertTrue(texts(home).contains("$from-$to".replace('-', '/').replaceRange(10, 11, "-")))
        // The filter dialog itself: today, then sure.
        home.findViewById<View>(R.id.tv_filter).performClick()
        waitFor("the filter") { nav(main).currentDestination?.id == R.id.serviceDataFilterDialogFragment }
        // The dialog destination sits in the NavHostFragment's child fragment manager; single()
        // fails if any other DialogFragment is there.
        val filter = (main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        filter.findViewById<ViewGroup>(R.id.ll_fixed_time).getChildAt(0).performClick()
        filter.findViewById<View>(R.id.rtv_sure).performClick()
        waitFor("today's income again") { nav(main).currentDestination?.id == R.id.brokerDoctorHomepageFragment2 && "¥116.50" in texts(home) }

        home.findViewById<View>(R.id.rtv_call).performClick()
        // The call is placed through the server, logged from the broker's mobile to the doctor's,
        // and the app also shows a toast.
        waitFor("the call") { logged("[call] 13800000001 -> 13900006001").isNotEmpty() }
        waitFor("the toast") { toast() == "正在为您接通...请稍后" }

        // This month, kept over a visit to the doctor's consultation settings, which show his fee.
        val month = "¥%.2f".format(orders.filterKeys { it < LocalDate.now().dayOfMonth }.values.sum())
        home.findViewById<View>(R.id.tv_this_month).performClick()
        waitFor("this month's income") { month in texts(home) }
        home.findViewById<View>(R.id.tv_inquiry_settings).performClick()
        waitFor("his settings") { nav(main).currentDestination?.id == R.id.doctorInquirySettingListFragment && texts(shown(main).view).containsAll(listOf("图文咨询", "¥45", "视频咨询")) }
        // Counts GET requests before going back, so only the requests made on return are compared.
        val asked = logged("GET").size
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the homepage again") { nav(main).currentDestination?.id == R.id.brokerDoctorHomepageFragment2 && logged("GET").size > asked }
        Thread.sleep(300) // a second report request, if any, would be asked by now
        // Back navigation can give the homepage a new view, so the texts are read from the
        // fragment shown now rather than from home.
        val back = shown(main).requireView()
        waitFor("this month still") { month in texts(back) }
        // Exactly one new GET, the income report, shows the homepage asks once on return and keeps
        // the month period instead of falling back to today.
        assertEquals(listOf("GET localhost:${WebUrls.port}/getDoctorIncomeReport -> 200"), logged("GET").drop(asked))
    }

    @Test
    fun addingANumberGivesTheStandInsAnswer() {
        val main = broker()
        val workbench = tab(main, R.id.item_broker_workbench).requireView()
        waitFor("the add entry") { workbench.findViewById<View>(R.id.rll_add_doctor_by_self) }.performClick()
        waitFor("add doctor") { nav(main).currentDestination?.id == R.id.broker_add_doctor }
        val page = shown(main).requireView()
        val phone = page.findViewById<TextView>(R.id.cet_phone)
        // Maps each key of the in-page keyboard by its label; a later view with the same label
        // replaces an earlier one.
        val keys = mutableMapOf<String, View>()
        fun collect(v: View) {
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
            else if (v is TextView) keys[v.text.toString()] = v
        }
        collect(page.findViewById(R.id.system_keyboard))
        // Clears the field, presses each digit and then the done key; getValue throws if no key
        // carries that label.
        fun type(number: String) {
            phone.text = ""
            number.forEach { keys.getValue(it.toString()).performClick() }
            keys.getValue("完成").performClick()
        }

        // Seven digits are too short, so only a toast answers and no dialog opens.
        type("1390000")
        waitFor("the short-number toast") { toast() == "请输入正确手机号" }

        type("13900006001")
        // 13900006001 is already this broker's doctor; the positive button just closes the dialog.
        val mine = dialog()
        assertTrue(texts(mine.window!!.decorView).contains("该医生已是您的医生"))
        mine.findViewById<View>(R.id.positive_btn).performClick()

        // A doctor of a broker under the same manager: dial that broker.
        type("13900006006")
        // Passing mine skips the earlier dialog, which getLatestDialog could still return; the
        // positive button then dials the other broker, 13800000007.
        val team = dialog(mine)
        assertTrue(texts(team.window!!.decorView).contains("该医生已被同团队经纪人添加，可联系该经纪人"))
        team.findViewById<View>(R.id.positive_btn).performClick()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("13800000007", dial.data!!.schemeSpecificPart)

        // A doctor nobody has: added. The app is stopped until the answer is in, and shows it on return.
        val asked = logged("POST").count { it.endsWith("/addDoctor -> 200") }
        type("13900006007")
        // Pausing and stopping the activity before the answer arrives makes the answer land while
        // the screen is stopped.
        controller!!.pause().stop()
        waitFor("the answer") { logged("POST").count { it.endsWith("/addDoctor -> 200") } > asked }
        // Runs the main looper 25 times, 20 ms apart, so the answer is handled while the activity
        // is still stopped; the success dialog must then appear after start and resume.
        repeat(25) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        controller!!.start().resume()
        val added = dialog(mine, team)
        assertTrue(texts(added.window!!.decorView).contains("添加成功"))
        added.findViewById<View>(R.id.positive_btn).performClick()

        // An unknown number: the attestation page, with the number Base64-encoded.
        type("13900009999")
        waitFor("the attestation page") { nav(main).currentDestination?.id == R.id.webFragment }
        assertEquals("http://localhost:${WebUrls.port}/h5/attestation/message?phone=" +
            Base64.getEncoder().encodeToString("13900009999".toByteArray()), nav(main).currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun theBusinessCardShowsAndSaves() {
        val main = broker()
        val workbench = tab(main, R.id.item_broker_workbench).requireView()
        waitFor("the card entry") { workbench.findViewById<View>(R.id.rll_add_doctor_by_QR_code) }.performClick()
        waitFor("the card") { nav(main).currentDestination?.id == R.id.brokerMyBusinessCard }
        val card = shown(main).requireView()
        waitFor("the card image") { card.findViewById<ImageView>(R.id.riv_broker_info).drawable }
        // The card image comes from the server for broker 2001, and exactly one request for it is
        // expected.
        assertEquals(1, logged("GET img/card_2001").size)
        // Write permission is granted before saving; the album must then hold exactly one PNG with
        // content.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        card.findViewById<View>(R.id.rtv_save_to_album).performClick()
        waitFor("the saved toast") { toast() == "已保存至您的相册" }
        val (type, picture) = album().single()
        assertEquals("image/png", type)
        assertTrue(picture.isNotEmpty())
    }

    @Test
    fun theManagerPicksABroker() {
        // The manager's mobile starts on dev_manager_main instead of the broker shell.
        val main = start("13800000002", R.id.dev_manager_main)
        val workbench = shown(main).requireView()
        waitFor("the broker filter") { workbench.findViewById<View>(R.id.iv_filter_broker) }.performClick()
        waitFor("the dialog") { nav(main).currentDestination?.id == R.id.selectBrokerDialogFragment }
        val dialog = (main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // waitFor lays out only the activity window, so the dialog's own window is laid out here
        // for its list to bind three rows.
        waitFor("the brokers") { layout(dialog.requireDialog().window!!.decorView); list.childCount == 3 }
        assertEquals(listOf("赵敏", "孙强", "王晓明"), rows(list).map { texts(it)[0] })
        row(list, "孙强").performClick()
        waitFor("the workbench") { nav(main).currentDestination?.id == R.id.dev_manager_main }
        // Choosing a row pops the dialog and leaves the chosen broker under result_broker on the
        // workbench entry; 孙强 has broker id 2003.
        assertEquals("2003", nav(main).currentBackStackEntry!!.savedStateHandle.get<MyBrokerInfoBean>("result_broker")!!.broker_id)
        waitFor("the chosen broker") { "孙强" in texts(workbench) }
    }
}
