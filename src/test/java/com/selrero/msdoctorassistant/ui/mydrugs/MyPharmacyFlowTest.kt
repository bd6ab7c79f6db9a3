/*
 * Tests the doctor's pharmacy, drug search, template and diagnosis screens, with login done
 * directly through the API instead of RunningApp. @Before starts a StandInServer from its seed
 * file and points WebUrls at its port. It then clears stored login state and the MedicineCart
 * singleton, logs in with the code read from the server's SMS log, and loads doctor 6001's details
 * for the screens' extras. Screens are built with Robolectric, and the main looper is idled in a
 * polling loop until the server's answers reach the views. The views are then searched by their
 * visible texts.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.WebUrls
import app.login.LoginStorage
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import com.selrero.msdoctorassistant.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import prefs.PreferenceHelper
import server.StandInServer
import util.MedicineCart
import java.io.File

/**
 * The doctor's pharmacy screens as a broker uses them for seed doctor 6001 (default store 5001),
 * against the stand-in server: the pharmacy's classes and drugs as his homepage's 医生药房 opens it, a common drug and a stock warning
 * that the server keeps; the drug search and a leaflet; a template saved and listed; a diagnosis
 * added and deleted.
 */
@RunWith(RobolectricTestRunner::class)
class MyPharmacyFlowTest {
    /**
     * Lines the server reports through its callback. Reads and writes hold the list's lock,
     * because the callback can run off the test thread.
     */
    private val sms = mutableListOf<String>()
    private lateinit var server: StandInServer
    /**
     * Built on first use, which is inside start() after WebUrls.port has been set.
     */
    private val api by lazy { NetworkModuleProvider.provideApiService(NetworkModule()) }
    /**
     * Passed to screens that take the doctor's detail as an extra.
     */
    private lateinit var doctor: DoctorDetailBean

    @Before
    fun start() {
        // Runs before the LoginStorage and MedicineCart calls below.
        MMKVInitializer().create(RuntimeEnvironment.getApplication())
        server = StandInServer(0, File(StandInServer.SEED)) { line -> synchronized(sms) { sms += line } }.start()
        // Makes the app's requests go to this test's server.
        WebUrls.port = server.port
        LoginStorage.clearAll()
        LoginStorage.setPrivacyAccepted(true)
        // The cart is a singleton that outlives each test. aTemplateIsSavedAndListed checks that
        // it holds exactly one product.
        MedicineCart.getInstance().clear()
        runBlocking {
            // Asking for a code makes the server log an SMS line for the phone number.
            api.getAuthCode("13800000001")
            // last throws if no matching line was logged. takeLast(4) takes the line's final four
            // characters as the code.
            val code = synchronized(sms) { sms.last { it.startsWith("[SMS] 13800000001 ") }.takeLast(4) }
            LoginStorage.saveLogin(api.login("13800000001", code).data)
            // Fetched after login, so the request carries the saved login.
            doctor = api.getDoctorDetail("6001").data
        }
    }

    @After
    fun stop() {
        // Only the main controller is tracked here. The other activities built in these tests are
        // not destroyed.
        main?.let { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Each pass runs every message queued on the main looper, including results that
            // network threads posted back.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Fails with the text of what, so a timeout names the step that hung.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The short sleep lets background requests progress between passes.
            Thread.sleep(20)
        }
    }

    /**
     * Collects texts depth-first in child order. EditTexts count too, and views that are neither a
     * TextView nor a group add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of the list whose texts include text. */
    private fun row(list: RecyclerView, text: String): View? {
        // The same layout pass as in the other flow tests, so RecyclerView attaches its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(2000))
        // The match is against whole texts, not substrings. Returns null when no attached row has
        // one equal to text.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    private fun clickText(root: View, text: String) {
        fun find(view: View): View? = when {
            // Only an exact, whole-text match counts.
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        // The error lists every text found, to show what the screen held instead.
        var view: View = find(root) ?: error("no view shows $text in ${texts(root)}")
        // Labels often sit inside a clickable container, so the search climbs to the nearest
        // ancestor with a click listener.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private var main: ActivityController<MainActivity>? = null

    /** What the doctor homepage's 医生药房 starts for 李文华, opened from the broker's shell. */
    private fun pharmacyFromHomepage(): Intent {
        // Kept in main so that stop() destroys it.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = main!!.get().supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment
        // With a saved login, the shell's first destination to wait for is broker_main.
        idleUntil("the broker's shell") { host.navController.currentDestination?.id == R.id.broker_main }
        host.navController.navigate(R.id.action_global_brokerDoctorHomepageFragment2, bundleOf("doctorId" to "6001"))
        // The primary navigation fragment is the one for the current destination, so this follows
        // the navigation below.
        fun home() = host.childFragmentManager.primaryNavigationFragment?.view
        idleUntil("the doctor's detail") { home()?.let { "李文华  主任医师" in texts(it) } == true }
        // The tap only asks the system to start the pharmacy. The intent is returned so that one
        // test can build the screen from it twice.
        home()!!.findViewById<View>(R.id.tv_doctor_drugstore).performClick()
        return shadowOf(main!!.get()).nextStartedActivity
    }

    /** The pharmacy loads its classes twice (before and after the doctor's store): waits for both answers. */
    private fun settle(pharmacy: MyPharmacyActivity, classCount: Int) = repeat(2) {
        Thread.sleep(300)
        idleUntil("the store, its classes and the common drugs") {
            pharmacy.findViewById<TextView>(R.id.pharmacy_name_tv).text.contains("康宁大药房") &&
                pharmacy.findViewById<RecyclerView>(R.id.class_recycler_view).adapter?.itemCount == classCount &&
                pharmacy.findViewById<RecyclerView>(R.id.drugs_recycler_view).adapter?.itemCount == 2
        }
    }

    @Test
    fun pharmacyShowsClassesAndDrugsAndKeepsACommonDrugAndAStockWarning() {
        val opened = pharmacyFromHomepage()
        val activity = Robolectric.buildActivity(MyPharmacyActivity::class.java, opened).setup().get()
        val classes = activity.findViewById<RecyclerView>(R.id.class_recycler_view)
        val drugs = activity.findViewById<RecyclerView>(R.id.drugs_recycler_view)
        settle(activity, 7)
        // Called only for its layout pass, so classes.childCount is filled. The result is ignored.
        row(classes, "")
        assertEquals(listOf("常用药品", "优选商品", "库存预警", "心脑血管", "内分泌", "解热镇痛", "医疗器械"),
            (0 until classes.childCount).map { texts(classes.getChildAt(it)).first() })
        assertTrue(row(drugs, "立普妥 阿托伐他汀钙片") != null && row(drugs, "络活喜 苯磺酸氨氯地平片") != null)

        // A class's drugs; one of them set as a common drug.
        row(classes, "解热镇痛")!!.performClick()
        // Picking a class replaces the drug list with that class's single drug.
        idleUntil("the class's drugs") { row(drugs, "芬必得 布洛芬缓释胶囊") != null && (drugs.adapter?.itemCount ?: 0) == 1 }
        clickText(row(drugs, "芬必得 布洛芬缓释胶囊")!!, "设为常用")
        // The button's label flipping to 取消常用 shows that the change was answered.
        idleUntil("the common mark") { row(drugs, "芬必得 布洛芬缓释胶囊")?.let { "取消常用" in texts(it) } == true }

        // Added to the preferred pharmacy.
        clickText(row(drugs, "芬必得 布洛芬缓释胶囊")!!, "加入优选")
        // Adding a drug to the preferred list only happens after this confirmation.
        latestDialog().findViewById<View>(R.id.positive_btn_layout).performClick()
        idleUntil("the preferred mark") { row(drugs, "芬必得 布洛芬缓释胶囊")?.let { "移出优选" in texts(it) } == true }

        // Its stock warning: on, at 20.
        clickText(row(drugs, "芬必得 布洛芬缓释胶囊")!!, "库存预警")
        val warning = latestDialog()
        warning.findViewById<SwitchCompat>(R.id.warning_switch).isChecked = true
        warning.findViewById<EditText>(R.id.warning_number_et).setText("20")
        warning.findViewById<View>(R.id.positive_btn_layout).performClick()

        // Reloaded: the common drugs now hold it, and the stock warnings show it at 20.
        row(classes, "常用药品")!!.performClick()
        // The common drugs went from 2 to 3 with the drug just marked.
        idleUntil("the new common drug") { (drugs.adapter?.itemCount ?: 0) == 3 && row(drugs, "芬必得 布洛芬缓释胶囊") != null }
        row(classes, "库存预警")!!.performClick()
        idleUntil("the stock warning") { row(drugs, "芬必得 布洛芬缓释胶囊")?.let { "预警值：20" in texts(it) } == true }
        // Switched to the doctor's other pharmacy, which becomes the default.
        activity.findViewById<View>(R.id.pharmacy_change_tv).performClick()
        idleUntil("the doctor's pharmacies") { activity.supportFragmentManager.findFragmentByTag("BindPharmacyDialog") != null }
        // The switch dialog is a DialogFragment whose Dialog holds the pharmacy names.
        val switch = (activity.supportFragmentManager.findFragmentByTag("BindPharmacyDialog") as DialogFragment).dialog!!
        clickText(switch.window!!.decorView, "仁和药店")
        idleUntil("the other pharmacy") { activity.findViewById<TextView>(R.id.pharmacy_name_tv).text.contains("仁和药店") }
        // Read back from the server: switching also made 5002 the doctor's default store.
        assertEquals("5002", runBlocking { api.getDoctorStore("6001").data.store_id })
        // Puts 5001 back as the default before the restart below.
        runBlocking { api.setDefaultPharmacy(mapOf("doctor_id" to "6001", "pharmacy_id" to "5001")) }

        // A new screen from the same intent. The count of 3 shows the common drug was kept on the
        // server.
        val again = Robolectric.buildActivity(MyPharmacyActivity::class.java, opened).setup().get()
        val againDrugs = again.findViewById<RecyclerView>(R.id.drugs_recycler_view)
        idleUntil("the common drugs after a restart") { (againDrugs.adapter?.itemCount ?: 0) == 3 }
    }

    @Test
    fun searchFindsADrugAndOpensItsLeaflet() {
        // Extras the search screen reads: input type, store and default store, doctor, source and
        // the doctor's detail.
        val intent = Intent(RuntimeEnvironment.getApplication(), YLDrugsSearchActivity::class.java)
            .putExtra(YLDrugsSearchActivity.INPUT_TYPE_EXTRA, "1").putExtra("storeId", "5001").putExtra("defaultStoreId", "5001")
            .putExtra("doctorId", "6001").putExtra("source", "1").putExtra("bean", doctor)
        val search = Robolectric.buildActivity(YLDrugsSearchActivity::class.java, intent).setup().get()
        val edit = search.findViewById<EditText>(R.id.activity_drugs_list_edt_term)
        edit.setText("他汀")
        // Stands in for the keyboard's search key, which starts the query.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.activity_drugs_list_lv_content)
        idleUntil("the search results") { (results.adapter?.itemCount ?: 0) == 2 }
        // The term is saved to the search history as the only entry.
        assertEquals(listOf("他汀"), PreferenceHelper.getList("historySearch"))

        row(results, "可定 瑞舒伐他汀钙片")!!.performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(NewDrugDetailActivity::class.java.name, opened.component!!.className)
        val leaflet = Robolectric.buildActivity(NewDrugDetailActivity::class.java, opened).setup().get()
        // Waits for VISIBLE because the content is shown only after the leaflet's data arrives.
        idleUntil("the leaflet") { leaflet.findViewById<View>(R.id.drugs_detail_sv_content).visibility == View.VISIBLE }
        assertEquals("瑞舒伐他汀钙片", leaflet.findViewById<TextView>(R.id.activity_drug_detail_tv_name).text.toString())
        assertEquals("¥42.00", leaflet.findViewById<TextView>(R.id.activity_drug_detail_tv_price).text.toString())
        assertEquals("阿斯利康制药有限公司", leaflet.findViewById<TextView>(R.id.activity_drug_detail_tv_business_name).text.toString())
    }

    @Test
    fun aTemplateIsSavedAndListed() {
        val listIntent = Intent(RuntimeEnvironment.getApplication(), MedicineTemplateActivity::class.java)
            .putExtra("doctor_id", "6001").putExtra("store_id", "5001").putExtra("doctorDetail", doctor)
        val templates = Robolectric.buildActivity(MedicineTemplateActivity::class.java, listIntent).setup().get()
        val list = templates.findViewById<RecyclerView>(R.id.recycler_view)
        // The server starts with one template for the doctor.
        idleUntil("the seeded template") { (list.adapter?.itemCount ?: 0) == 1 }

        templates.findViewById<View>(R.id.bottom_cl).performClick()
        val addIntent = shadowOf(templates).nextStartedActivity
        val add = Robolectric.buildActivity(AddMedicineTemplateActivity::class.java, addIntent).setup().get()
        add.findViewById<EditText>(R.id.et_template_name).setText("降压方案")

        // A drug from the pharmacy (source 3), through the prescription dialog.
        add.findViewById<View>(R.id.ll_add_drug).performClick()
        // The pharmacy screen is built from the intent the add screen started.
        val pharmacy = Robolectric.buildActivity(MyPharmacyActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
        val drugs = pharmacy.findViewById<RecyclerView>(R.id.drugs_recycler_view)
        settle(pharmacy, 5)
        clickText(row(drugs, "络活喜 苯磺酸氨氯地平片")!!, "开具")
        // Confirming the prescription dialog puts the drug in the MedicineCart, and the next line
        // checks the cart's product ids.
        latestDialog().findViewById<View>(R.id.positive_btn_layout).performClick()
        assertEquals(listOf("7003"), MedicineCart.getInstance().medicines.map { it.product_id })
        pharmacy.findViewById<View>(R.id.drugs_submit_tv).performClick()

        // A diagnosis from the doctor's often used ones.
        idleUntil("the drug in the template") { (add.findViewById<RecyclerView>(R.id.drug_list).adapter?.itemCount ?: 0) == 1 }
        add.findViewById<View>(R.id.diagnosis_add_tv).performClick()
        // The dialog loads the doctor's often used diagnoses from the server before it can be
        // clicked.
        idleUntil("the doctor's diagnoses") { "原发性高血压" in texts(latestDialog().window!!.decorView) }
        clickText(latestDialog().window!!.decorView, "原发性高血压")

        add.findViewById<View>(R.id.tv_save).performClick()
        idleUntil("the overwrite question") { "已存在此模板，是否覆盖？" in texts(latestDialog().window!!.decorView) }
        // Saving goes through only after the overwrite question is answered yes.
        latestDialog().findViewById<View>(R.id.positive_btn_layout).performClick()
        idleUntil("the saved template") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        // The result is delivered by hand with null data, because separately built activities
        // don't pass it.
        shadowOf(templates).receiveResult(addIntent, Activity.RESULT_OK, null)
        idleUntil("the new template in the list") { row(list, "降压方案") != null }
        // The list now has 2 templates, and the new one shows its diagnosis.
        assertTrue(texts(row(list, "降压方案")!!).any { it.contains("原发性高血压") } && (list.adapter?.itemCount ?: 0) == 2)
    }

    @Test
    fun aDiagnosisIsAddedAndDeleted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DiagnosisSettingActivity::class.java).putExtra("doctor_id", "6001")
        val screen = Robolectric.buildActivity(DiagnosisSettingActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_diagnosis)
        // The count includes the add entry: 2 diagnoses plus 添加诊断 make 3.
        idleUntil("the doctor's diagnoses") { (list.adapter?.itemCount ?: 0) == 3 }

        row(list, "添加诊断")!!.performClick()
        val dialog = latestDialog()
        val search = dialog.findViewById<EditText>(R.id.dialog_list_search_et)
        search.setText("糖尿病")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil("the ICD results") { "2型糖尿病" in texts(dialog.window!!.decorView) }
        clickText(dialog.window!!.decorView, "2型糖尿病")
        dialog.findViewById<View>(R.id.positive_btn_layout).performClick()
        idleUntil("the added diagnosis") { row(list, "2型糖尿病") != null && list.adapter!!.itemCount == 4 }
        // After adding, there are 4 items, while the title counts only the 3 diagnoses.
        assertEquals("医生常用诊断（3）", screen.findViewById<TextView>(R.id.used_title_tv).text.toString())

        // The first click enters edit mode, so the next row click selects the diagnosis.
        screen.findViewById<View>(R.id.edit_tv).performClick()
        row(list, "2型糖尿病")!!.performClick()
        Thread.sleep(650) // the edit button takes one click in 600 ms
        // Clicking edit again leaves edit mode and deletes what was selected, after which the
        // title drops to 2.
        screen.findViewById<View>(R.id.edit_tv).performClick()
        idleUntil("the deleted diagnosis") { screen.findViewById<TextView>(R.id.used_title_tv).text.toString() == "医生常用诊断（2）" }
        assertTrue(row(list, "2型糖尿病") == null)
    }
}
