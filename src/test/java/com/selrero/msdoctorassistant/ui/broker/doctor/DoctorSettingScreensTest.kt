package com.selrero.msdoctorassistant.ui.broker.doctor

import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import app.repository.AcademicRepository
import app.screens.RunningApp
import com.google.gson.JsonObject
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.InquirySettingsItem
import com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.InquirySettingsDetailForVisitPrescribeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The doctor setting screens that the manifest declares, each started by its own start() as a
 * caller starts it, against the stand-in: a doctor's certification data, and the revisit
 * prescription switch with its free messages.
 */
@RunWith(RobolectricTestRunner::class)
class DoctorSettingScreensTest {
    private lateinit var app: RunningApp
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        app.stop()
    }

    /** A screen of the app to start others from, as their callers do. */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().also { controllers += it }.get() }

    /** The activity that start() asked the system for, started from its intent. */
    private fun <T : FragmentActivity> started(type: Class<T>): T {
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get().also { app.idle() }
    }

    @Test
    fun certificationShowsTheDoctorsDataAndOnlyTheCertificatesHeHas() {
        app = RunningApp { seed ->
            seed.getAsJsonArray("doctors")[0].asJsonObject.apply {
                addProperty("email", "li@example.com"); addProperty("profile", "从医三十年"); addProperty("good", "冠心病")
                add("auth", JsonObject().apply {
                    listOf("id_card", "practice1", "practice3", "qualification").forEach { addProperty(it, "img/$it.png") }
                })
            }
        }
        app.logIn("13800000001")
        DoctorCertificatedInfoActivity.start(caller, "6001")
        val screen = started(DoctorCertificatedInfoActivity::class.java)
        val content = screen.findViewById<View>(R.id.layout_main_content)
        app.idleUntil { content.isShown }
        assertEquals("认证资料", screen.findViewById<TextView>(R.id.tv_title_bar_title).text.toString())
        assertFalse(screen.findViewById<View>(R.id.page_loading_view).isShown)
        assertTrue(app.texts(content).containsAll(listOf("李文华", "北京协和医院", "心内科", "主任医师", "13900006001", "li@example.com", "从医三十年", "冠心病")))
        // Two practice certificates and one title certificate; no qualification certificate, so its section hides.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rv_doctor_license).adapter!!.itemCount)
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rv_doctor_technical).adapter!!.itemCount)
        assertFalse(screen.findViewById<View>(R.id.tv_doctor_qualification).isShown || screen.findViewById<View>(R.id.rv_doctor_qualification).isShown)
        app.tap(screen.window.decorView, R.id.iv_title_bar_left_icon)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun revisitPrescriptionSwitchesOnAndSetsItsFreeMessages() {
        app = RunningApp()
        app.logIn("13800000001")
        val api = AcademicRepository(NetworkModuleProvider.provideApiService(NetworkModule()))
        fun visit() = runBlocking { api.getInquirySettings("6001").data.serve_detail!!.isVisitPrescribe()!! }
        InquirySettingsDetailForVisitPrescribeActivity.start(caller, "6001",
            InquirySettingsItem(type = "5", title = "复诊开方", applyRecipeMsgNum = "0"))
        val screen = started(InquirySettingsDetailForVisitPrescribeActivity::class.java)
        val root = screen.window.decorView
        assertTrue(app.texts(root).containsAll(listOf("复诊开方设置", "确定", "0条")))
        // While the service is off its messages can't be set.
        app.tap(root, R.id.layout_set_num)
        assertEquals("请打开顶部服务开关后操作", app.toast())
        app.tap(root, R.id.iv_switch)
        app.idleUntil { visit().isVisitPrescribe == "1" }
        // Five free messages, picked in the number dialog.
        Thread.sleep(700)
        app.tap(root, R.id.layout_set_num)
        val dialog = (screen.supportFragmentManager.findFragmentByTag("VisitPrescribeNumDialog") as DialogFragment).requireView()
        dialog.findViewById<NumberPicker>(R.id.number_select_picker).value = 5
        dialog.findViewById<View>(R.id.positive_btn_layout).performClick()
        app.idleUntil { visit().applyRecipeMsgNum == "5" && "5条" in app.texts(root) }
        // Off again: the server keeps the count, and 确定 sends the screen's state once more.
        app.tap(root, R.id.iv_switch)
        app.idleUntil { visit().isVisitPrescribe == "0" }
        assertEquals("5", visit().applyRecipeMsgNum)
        app.tap(root, R.id.tv_title_bar_right)
        app.idleUntil { visit().isVisitPrescribe == "0" }
    }
}
