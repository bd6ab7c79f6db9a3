/*
 * Tests how broker 13800000001 manages a doctor's pharmacies and binds stores, each test building
 * its own RunningApp through start(), optionally with a changed seed. open() forces the intent's
 * target class, so it accepts both hand-made intents and intents taken with started(). started()
 * polls until the given screen has asked to start another. Rows are found by their visible texts.
 * Screens are paused and resumed, or reopened, to show what the server kept after each change.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import app.screens.RunningApp
import app.util.LocationHelper
import com.google.gson.JsonArray
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfo
import com.selrero.msdoctorassistant.ui.MainActivity
import com.selrero.msdoctorassistant.ui.broker.BrokerDrugstoresFlowTest
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BindMedicineStoreActivity
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BindMedicineStoreSearchActivity
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BrokerBindDrugstoreActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A doctor's pharmacies as broker 2001 binds them for seed doctor 6002 (bound to 5001), and the
 * broker's store binding screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyBindingFlowTest {
    /**
     * Set by start(). Every test has to call it first, because stop() uses app.
     */
    private lateinit var app: RunningApp
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * The lambda edits the seed JSON before the app starts; by default nothing changes.
     */
    private fun start(seed: (com.google.gson.JsonObject) -> Unit = {}) {
        app = RunningApp(seed)
        app.logIn("13800000001")
    }

    @After
    fun stop() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        app.stop()
    }

    /**
     * setClass makes type the target even when the intent is empty or came from another screen.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().also { controllers += it }

    private fun started(from: Activity): Intent {
        var next: Intent? = null
        // Taking the intent consumes it, and the poll fails through idleUntil if nothing is ever
        // started.
        app.idleUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Only the attached children; there is no layout pass here.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * first throws when no row shows name, which fails the test at once.
     */
    private fun row(list: RecyclerView, name: String) = rows(list).first { name in app.texts(it) }

    @Test
    fun aDoctorsPharmacyIsAddedMadeDefaultAndRemoved() {
        start()
        val doctor = runBlocking { NetworkModuleProvider.provideApiService(NetworkModule()).getDoctorDetail("6002").data }
        // Doctor 6002 bound to store 5001, with the doctor's detail passed as an extra.
        val pharmacy = open(MyPharmacyActivity::class.java, Intent().putExtra(MyPharmacyActivity.EXTRA_DOCTOR_ID, "6002")
            .putExtra(MyPharmacyActivity.EXTRA_STORE_ID, "5001").putExtra(MyPharmacyActivity.EXTRA_DOCTOR_DETAIL, doctor)).get()
        pharmacy.findViewById<View>(R.id.pharmacy_bind_cl).performClick()
        val bound = open(IsBindingPharmacyActivity::class.java, started(pharmacy))
        val screen = bound.get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_pharmacy)
        app.idleUntil { rows(list).size == 1 && "医生已添加1个药店" in app.texts(screen.window.decorView) }
        // The one bound store: name, default mark, address and the 更换 action.
        assertEquals(listOf("康宁大药房", "默认药店", "学院路12号", "更换"), app.texts(rows(list)[0]))

        // Added from the broker's other store.
        screen.findViewById<View>(R.id.ll_add_bind_pharmacy).performClick()
        val add = open(BrokerBindPharmacyListActivity::class.java, started(screen)).get()
        val stores = add.findViewById<RecyclerView>(R.id.recycler_view)
        app.idleUntil { rows(stores).size == 1 }
        app.tap(row(stores, "仁和药店"), R.id.rtv_change_bind)
        // The toast plus the empty message show that the broker's only other store has been added.
        app.idleUntil { app.toast() == "添加成功" && "暂无换绑药店" in app.texts(add.window.decorView) }
        add.finish()
        // Resuming the bound list reloads it, now with both stores.
        bound.pause().resume()
        app.idleUntil { rows(list).size == 2 }

        app.tap(row(list, "仁和药店"), R.id.rv_set_default_pharmacy)
        // Setting the new default swaps the labels: 仁和药店 becomes default and 康宁大药房 gets 设为默认.
        app.idleUntil { "默认药店" in app.texts(row(list, "仁和药店")) && "设为默认" in app.texts(row(list, "康宁大药房")) }
        app.tap(row(list, "康宁大药房"), R.id.rtv_right_now_change_bind)
        // Removing the store only goes through once the dialog is confirmed.
        app.tap(app.dialog()!!.window!!.decorView, R.id.positive_btn_layout)
        app.idleUntil { rows(list).size == 1 && "医生已添加1个药店" in app.texts(screen.window.decorView) }
        assertEquals(listOf("仁和药店", "默认药店", "望京街8号", "更换"), app.texts(rows(list)[0]))
    }

    @Test
    @Config(shadows = [BrokerDrugstoresFlowTest.BeijingGeocoder::class])
    fun withoutStoresTheBrokerBindsOneFirst() {
        // An empty broker_pharmacies leaves the broker with no stores of his own.
        start { it.add("broker_pharmacies", JsonArray()) }
        val context = RuntimeEnvironment.getApplication()
        LocationHelper.getInstance(context).destroyClient() // an earlier test's, on an earlier application
        // Location permissions plus a last known GPS fix at latitude 39.9, longitude 116.4 let the
        // store screen get a position.
        shadowOf(context).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        val locations = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4; time = System.currentTimeMillis() })
        val screen = open(IsBindingPharmacyActivity::class.java, Intent().putExtra("doctor_id", "6002")).get()
        screen.findViewById<View>(R.id.ll_add_bind_pharmacy).performClick()
        app.idleUntil { app.dialog()?.let { "您还没添加过药店，没有可更换的药店！" in app.texts(it.window!!.decorView) } == true }
        // Confirming the no-store message starts the broker's store binding screen.
        app.tap(app.dialog()!!.window!!.decorView, R.id.positive_btn_layout)

        val host = open(BrokerBindDrugstoreActivity::class.java, started(screen)).get()
        val nav = (host.supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment).navController
        // The binding host opens straight on the pharmacy store list.
        assertEquals(R.id.bindPharmacyDrugstoreFragment, nav.currentDestination?.id)
        val stores = host.findViewById<RecyclerView>(R.id.recycler_view)
        app.idleUntil { stores.adapter?.itemCount == 3 }
        app.tap(row(stores, "仁和药店"), R.id.rtv_bind_drugstore)
        // The bound count rises to 1 after binding 仁和药店.
        app.idleUntil { "已绑定: 1" in app.texts(host.window.decorView) }
        host.finish()

        Thread.sleep(650) // the add button takes one click in 600 ms
        screen.findViewById<View>(R.id.ll_add_bind_pharmacy).performClick()
        val add = started(screen)
        // Now that the broker has a store, the same button opens the pharmacy list instead of the
        // message.
        assertEquals(BrokerBindPharmacyListActivity::class.java.name, add.component?.className)
    }

    @Test
    fun theBindListsAddButtonOpensTheBrokersStoreBinding() {
        start()
        // Doctor 6001 with bind_type 1.
        val list = open(BrokerBindPharmacyListActivity::class.java, Intent().putExtra("doctor_id", "6001").putExtra("bind_type", 1)).get()
        app.tap(list.window.decorView, R.id.rtv_add_bind_pharmacy)
        val main = open(MainActivity::class.java, started(list)).get()
        // The add button opens MainActivity, which has to reach the broker's store binding
        // destination.
        app.idleUntil { app.nav(main).currentDestination?.id == R.id.brokerBindDrugstoreFragment }
    }

    @Test
    fun aSearchedStoreIsBoundAndRemoved() {
        start()
        val search = open(BindMedicineStoreSearchActivity::class.java, Intent()).get()
        search.findViewById<EditText>(R.id.et_search).setText("康宁")
        app.tap(search.window.decorView, R.id.tv_search_store)
        val list = search.findViewById<RecyclerView>(R.id.rv_store)
        fun button() = row(list, "康宁大药房(分店)").findViewById<TextView>(R.id.rtv_bind_drugstore)
        // The search returns two stores, and the branch store starts unbound.
        app.idleUntil { rows(list).size == 2 && button().text == "立即绑定" }
        button().performClick()
        app.idleUntil { button().text == "解除绑定" }
        button().performClick()
        // Removing sets the button back and shows the 已移除！ toast.
        app.idleUntil { button().text == "立即绑定" && app.toast() == "已移除！" }
    }

    @Test
    fun aGivenStoreIsBoundAndRemoved() {
        start()
        // A store given directly to the screen in its bindList extra, with id 5003.
        val store = BrokerBindDrugstoreInfo("5003", "百姓健康药房", "北京", "北京市", "西城区", "西单北大街20号", "", "0")
        val screen = open(BindMedicineStoreActivity::class.java, Intent().putExtra("bindList", arrayListOf(store))).get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_drugstore)
        // The screen shows exactly the one given store.
        fun button() = rows(list).single().findViewById<TextView>(R.id.rtv_bind_drugstore)
        app.idleUntil { button().text == "立即绑定" }
        button().performClick()
        app.idleUntil { button().text == "解除绑定" && app.toast() == "添加成功！" }
        button().performClick()
        app.idleUntil { button().text == "立即绑定" && app.toast() == "已移除！" }
    }
}
