/*
 * Drives the medicine application, QR code and check-in report screens for doctor 6001 as broker
 * 13800000001, each test starting a fresh RunningApp. Screens are built with Robolectric from
 * intents, either made by hand or taken from the intent the previous screen tried to start. Every
 * controller is kept so that teardown can destroy it. Most waits go through run.idleUntil, which
 * polls until the server's answers have reached the views. Some answered screens are paused and
 * resumed so that they reload what the server now holds.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.screens.RunningApp
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.register.PatientReportActivity
import com.selrero.msdoctorassistant.ui.register.PatientReportEditActivity
import com.selrero.msdoctorassistant.ui.register.RegisterDetailActivity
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
import org.robolectric.android.controller.ActivityController

/**
 * A broker answers a patient's medicine application for seed doctor 6001 from the doctor's QR code
 * screen, and sets the doctor's check-in reply, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationsAndReportsFlowTest {
    private lateinit var run: RunningApp
    /**
     * Filled by open() in opening order; stop() destroys the screens in reverse.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        run = RunningApp()
        // Logging in has to come before any screen opens, because every screen below loads broker
        // data as soon as setup() runs.
        run.logIn("13800000001")
    }

    @After
    fun stop() {
        // Screens opened later are destroyed first. runCatching keeps one failing teardown from
        // skipping the others or run.stop().
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        run.stop()
    }

    /**
     * setup() takes the activity to resumed. The idle pass then runs whatever the screen posted
     * while it was being created.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { opened += it; run.idle() }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each started screen can
     * be taken only once. It has to be called after the click that started the screen.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>) = open(type, shadowOf(from).nextStartedActivity)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The list's rows, laid out on a phone-sized screen. */
    private fun rows(list: RecyclerView): List<View> {
        // Gives the list an exact width of 1080 px and up to 20000 px of height. Without this
        // measure and layout pass, RecyclerView attaches no row views and childCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        // The layout height is at least 2000 px, for example when the measured height is only 300.
        // This leaves room for rows whose data arrives after the first pass.
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(2000))
        // Only attached children are returned, so rows that fall beyond the laid-out height would
        // be missing.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aWaitingApplicationIsDeleted() {
        // The screen is opened with type 0, the waiting list in this test. The helper is called
        // twice, and the second call shows what the server returns after the delete.
        fun waiting() = open(MedicineApplyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MedicineApplyActivity::class.java)
            .putExtra("doctorId", "6001").putExtra("type", 0)).get()
        val pending = waiting()
        val list = pending.findViewById<RecyclerView>(R.id.recycler_view)
        run.idleUntil { rows(list).size == 1 }
        rows(list)[0].findViewById<View>(R.id.tv_delete).performClick()
        // The delete only goes through once the confirmation dialog's positive button is pressed.
        run.tap(run.dialog()!!.window!!.decorView, R.id.positive_btn_layout)
        run.idleUntil { rows(list).isEmpty() }
        // A freshly opened screen shows the empty layout, so the deletion reached the server and
        // not just the adapter.
        val again = waiting()
        run.idleUntil { again.findViewById<View>(R.id.layout_empty).isShown }
    }

    @Test
    fun anApplicationIsAnsweredAndMovesToHandled() {
        val app = RuntimeEnvironment.getApplication()
        val qr = open(ApplyMedicineQrCodeActivity::class.java, Intent(app, ApplyMedicineQrCodeActivity::class.java)
            .putExtra(ApplyMedicineQrCodeActivity.DOCTOR_ID, "6001")).get()
        run.idleUntil { qr.findViewById<View>(R.id.expire_tv).isShown }
        // The expiry text has to hold a four-digit year, a one- or two-digit month and day, and a
        // two-digit hour, minute and second.
        assertTrue(text(qr, R.id.expire_tv).matches(Regex("该二维码\\d{4}年\\d+月\\d+日\\d\\d:\\d\\d:\\d\\d前有效")))

        // The waiting application, answered with the doctor's template and a remark.
        run.tap(qr.window.decorView, R.id.stay_tv)
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // later.
        val pendingScreen = next(qr, MedicineApplyActivity::class.java)
        val pending = pendingScreen.get()
        val list = pending.findViewById<RecyclerView>(R.id.recycler_view)
        // In the list, the patient's name, sex and age are separated by two spaces each.
        run.idleUntil { rows(list).singleOrNull()?.let { "陈某  男  45岁" in run.texts(it) } == true }
        // The click is repeated on every poll until a start shows up, because the row may not
        // react before its data is bound. peek leaves the intent queued for next().
        run.idleUntil { rows(list)[0].findViewById<View>(R.id.content_lay).performClick(); shadowOf(pending).peekNextStartedActivity() != null }
        val suggest = next(pending, ApplyMedicineSuggestActivity::class.java).get()
        // This screen joins the same fields with single spaces.
        run.idleUntil { text(suggest, R.id.patient_info_tv) == "陈某 男 45岁" }
        // The flow layout holds the diagnoses plus the label of the add button.
        assertEquals(listOf("高脂血症", "添加诊断"), run.texts(suggest.findViewById(R.id.diagnose_flow_layout)))
        assertTrue(suggest.findViewById<View>(R.id.apply_tv).isEnabled)

        run.tap(suggest.window.decorView, R.id.template_tv)
        // The intent and request code of the startActivityForResult call, used again at 218.
        val pick = shadowOf(suggest).nextStartedActivityForResult
        val templates = open(MedicineTemplateActivity::class.java, pick.intent).get()
        val templateList = templates.findViewById<RecyclerView>(R.id.recycler_view)
        run.idleUntil { rows(templateList).size == 1 }
        rows(templateList)[0].findViewById<View>(R.id.item_confirm_tv).performClick()
        // Robolectric does not pass results between separately built activities, so the template
        // screen's result intent is handed to suggest by hand.
        shadowOf(suggest).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(templates).resultIntent)
        run.idle()
        assertTrue(suggest.findViewById<View>(R.id.apply_tv).isEnabled)
        suggest.findViewById<EditText>(R.id.template_et).setText("按时服药，一月后复诊")
        run.tap(suggest.window.decorView, R.id.apply_tv)
        run.idleUntil { suggest.isFinishing }

        // Back on the waiting list, it is gone; the answered list shows it first, and its record.
        pendingScreen.pause().resume()
        run.idleUntil { pending.findViewById<View>(R.id.layout_empty).isShown }
        run.tap(qr.window.decorView, R.id.already_tv)
        val handled = next(qr, MedicineApplyActivity::class.java).get()
        val handledList = handled.findViewById<RecyclerView>(R.id.recycler_view)
        // The answered application plus the other one on the handled list.
        run.idleUntil { rows(handledList).size == 2 }
        assertEquals("已处理申请", text(handled, R.id.tv_title))
        // The newest answer is expected first, so row 0 is the one just answered.
        rows(handledList)[0].findViewById<View>(R.id.content_lay).performClick()
        val record = next(handled, ApplyUseMedicineRecordDetailActivity::class.java).get()
        run.idleUntil { record.findViewById<View>(R.id.cl_content).isShown }
        assertEquals("陈某  男  45岁", text(record, R.id.tv_user_info))
        assertEquals("按时服药，一月后复诊", text(record, R.id.tv_advise))
        assertEquals(listOf("高脂血症"), run.texts(record.findViewById(R.id.flow_diagnosis)))
        val medicine = run.texts(rows(record.findViewById(R.id.rv_medicine)).single()).joinToString(" ")
        // Passing the joined text as the message makes a failure show what the row actually holds.
        assertTrue(medicine, "立普妥 阿托伐他汀钙片" in medicine && "¥ 35.50/盒    *2盒" in medicine)
    }

    @Test
    fun aReportSettingIsSavedAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        val reportScreen = open(PatientReportActivity::class.java, Intent(app, PatientReportActivity::class.java)
            .putExtra(PatientReportActivity.PARAMS_DOCTOR_ID, "6001"))
        val report = reportScreen.get()
        // "0条" is the free message count before any setting is saved.
        run.idleUntil { text(report, R.id.tv_report_num) == "0条" }

        // The number of free messages, picked in the dialog.
        run.tap(report.window.decorView, R.id.ll_report_num)
        // The fragment's Dialog, whose findViewById looks inside the dialog window.
        val dialog = (report.supportFragmentManager.findFragmentByTag("PatientReportNumDialog") as DialogFragment).dialog!!
        // The picker value is set directly rather than by dragging. The 3 chosen here shows up
        // later as "3条".
        dialog.findViewById<NumberPicker>(R.id.number_select_picker).value = 3
        dialog.findViewById<View>(R.id.positive_btn_layout).performClick()
        run.idle()

        // The reply: refused under two characters, then saved.
        run.tap(report.window.decorView, R.id.tv_edit)
        val edit = next(report, PatientReportEditActivity::class.java).get()
        val confirm = edit.findViewById<TextView>(R.id.tv_title_bar_right)
        // A one-character reply leaves confirm disabled, and a longer one enables it. This matches
        // the two-character minimum.
        edit.findViewById<EditText>(R.id.et_reply).setText("好")
        assertFalse(confirm.isEnabled)
        edit.findViewById<EditText>(R.id.et_reply).setText("您好，医生已收到您的报到")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        run.idleUntil { edit.isFinishing }

        // Resuming reloads the report screen. Both the reply and the count must now come from the
        // server.
        reportScreen.pause().resume()
        run.idleUntil { text(report, R.id.tv_reply_content) == "您好，医生已收到您的报到" }
        assertEquals("3条", text(report, R.id.tv_report_num))

        // A patient's check-in with the doctor.
        val detail = open(RegisterDetailActivity::class.java, Intent(app, RegisterDetailActivity::class.java)
            .putExtra(RegisterDetailActivity.PARAMS_BROKER_ID, "2001").putExtra(RegisterDetailActivity.PARAMS_USER_ID, "9001")
            .putExtra(RegisterDetailActivity.PARAMS_DOCTOR_ID, "6001")).get()
        // The check-in detail takes broker 2001, patient user 9001 and doctor 6001 as extras.
        run.idleUntil { text(detail, R.id.tv_patient_info) == "陈某 男 45岁" }
        assertEquals(listOf("李文华", "主任医师", "北京协和医院", "心内科"),
            listOf(R.id.tv_doctor_name, R.id.tv_doctor_title, R.id.tv_doctor_hospital, R.id.tv_doctor_skid).map { text(detail, it) })
    }
}
