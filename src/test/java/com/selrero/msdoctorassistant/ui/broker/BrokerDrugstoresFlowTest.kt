/*
 * Drives the broker's drugstore screens of MainActivity under Robolectric against the seeded
 * StandInServer, with the geocoder shadowed so every lookup resolves to Beijing. The first test
 * extends the seed with ten extra bound stores, then checks paging, dialling, saving a store's QR
 * picture and unbinding. The second grants location, binds and unbinds in the located city, and
 * switches city through the picker. Both tests check visible texts, the request log, and
 * Robolectric's shadows for dialogs, intents and the MediaStore.
 */
package com.selrero.msdoctorassistant.ui.broker

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.WebUrls
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The broker's drugstores, through the real screens from MainActivity with a stored broker login, against the
 * stand-in: my drugstores, binding a drugstore in the located city, and the city picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BrokerDrugstoresFlowTest.BeijingGeocoder::class])
class BrokerDrugstoresFlowTest : BrokerScreenDriver() {

    /** The device's geocoder, which finds Beijing wherever the device is. */
    @Implements(Geocoder::class)
    class BeijingGeocoder {
        /**
         * Ignores the coordinates and maxResults and returns one Beijing address, so the bind
         * screen's city never depends on the location the test sets.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { locality = "北京市"; adminArea = "北京"; postalCode = "100000" })

        companion object {
            @JvmStatic
            @Implementation
            fun isPresent() = true
        }
    }

    /**
     * Selects the my-drugstore tab and returns its view; calling it again after navigation reads
     * the tab's current view.
     */
    private fun myStores(main: MainActivity) = tab(main, R.id.item_broker_my_drugstore).requireView()

    @Test
    fun myDrugstoresPageDialSaveAndUnbind() {
        // Ten more Hangzhou stores bound to broker 2001 make two pages of ten.
        serve {
            // Each copy of the seventh seeded store gets id 5900 to 5909 and a numbered name, and
            // a binding to broker 2001. This gives 12 bound stores over two pages.
            val stores = getAsJsonArray("drugstores")
            val binds = getAsJsonArray("broker_pharmacies")
            for (n in 0 until 10) {
                stores.add(stores[6].asJsonObject.deepCopy().apply { addProperty("store_id", "59%02d".format(n)); addProperty("name", "西湖药店$n") })
                binds.add(JsonObject().apply { addProperty("broker_id", "2001"); addProperty("pharmacy_id", "59%02d".format(n)); addProperty("bind_time", "@-40 10:00:00") })
            }
        }
        val main = start("13800000001", R.id.broker_main)
        val page = myStores(main)
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        waitFor("the first page") { list.adapter!!.itemCount == 10 }
        assertTrue(texts(page).contains("已绑定药店: 12"))
        // Rows are found by store name; this seeded store shows its phone and address.
        assertTrue(texts(row(list, "仁和药店")).containsAll(listOf("13900005002", "北京市朝阳区望京街8号")))
        loadMore(refresh)
        waitFor("the second page") { list.adapter!!.itemCount == 12 }
        assertFalse(canLoadMore(refresh))

        row(list, "仁和药店").findViewById<View>(R.id.rtv_phone).performClick()
        // The phone button first asks in a dialog showing the number; only its positive button
        // starts ACTION_DIAL.
        val ask = dialog()
        assertTrue(texts(ask.window!!.decorView).containsAll(listOf("13900005002", "拨打")))
        ask.findViewById<View>(R.id.positive_btn).performClick()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("13900005002", dial.data!!.schemeSpecificPart)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        // The download fetches this store's QR image once and saves it as the album's single PNG.
        row(list, "仁和药店").findViewById<View>(R.id.rll_down_load).performClick()
        waitFor("the saved toast") { toast() == "已保存至您的相册" }
        assertEquals(1, logged("GET img/qr_5002").size)
        val (type, picture) = album().single()
        assertEquals("image/png", type)
        assertTrue(picture.isNotEmpty())

        // A store a doctor uses asks first; one no doctor uses goes at once.
        row(list, "仁和药店").findViewById<View>(R.id.is_del_tv).performClick()
        // Passing ask skips the earlier call dialog, which getLatestDialog could still return.
        val confirm = dialog(ask)
        assertTrue(texts(confirm.window!!.decorView)[0].startsWith("已有1名医生绑定了此药店"))
        confirm.findViewById<View>(R.id.positive_btn).performClick()
        waitFor("one store fewer") { "已绑定药店: 11" in texts(page) && list.adapter!!.itemCount == 11 }
        assertTrue(rows(list).none { "仁和药店" in texts(it) })
        row(list, "西湖药店0").findViewById<View>(R.id.is_del_tv).performClick()
        waitFor("another store fewer") { "已绑定药店: 10" in texts(page) && list.adapter!!.itemCount == 10 }
        // Both unbinds, confirmed or not, reach the server, so two successful posts are logged.
        assertEquals(2, logged("POST localhost:${WebUrls.port}/unbindDrugstore -> 200").size)
    }

    @Test
    fun bindInTheLocatedCityThenPickAnother() {
        val app = RuntimeEnvironment.getApplication()
        val main = start("13800000001", R.id.broker_main)
        val page = myStores(main)
        waitFor("my stores") { "已绑定药店: 2" in texts(page) }
        // The device knows where it is, and the broker lets the app ask.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        // Enables the GPS provider and gives it a current last-known fix for the app's location
        // lookup; the shadowed geocoder ignores the coordinates.
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4; time = System.currentTimeMillis() })
        page.findViewById<View>(R.id.tv_bind_store).performClick()
        waitFor("the bind screen") { nav(main).currentDestination?.id == R.id.brokerBindDrugstoreFragment }
        val bind = shown(main).requireView()
        val stores = bind.findViewById<RecyclerView>(R.id.recycler_view)
        // Three seeded stores are in Beijing, and the bound count reads 2 before any change.
        waitFor("Beijing's stores") { stores.adapter?.itemCount == 3 }
        assertTrue(texts(bind).containsAll(listOf("北京市", "已绑定: 2")))
        fun button(name: String) = row(stores, name).findViewById<TextView>(R.id.rtv_bind_drugstore)
        assertEquals("立即绑定", button("百姓健康药房").text.toString())

        button("百姓健康药房").performClick()
        // Binding updates the bound count and the row's button text in place.
        waitFor("bound") { "已绑定: 3" in texts(bind) && button("百姓健康药房").text.toString() == "解除绑定" }
        button("康宁大药房").performClick()
        val confirm = dialog()
        // Two doctors use this store, so unbinding asks first; after confirming, the count returns
        // to 2.
        assertTrue(texts(confirm.window!!.decorView)[0].startsWith("已有2名医生绑定了此药店"))
        confirm.findViewById<View>(R.id.positive_btn).performClick()
        waitFor("unbound") { "已绑定: 2" in texts(bind) && button("康宁大药房").text.toString() == "立即绑定" }

        // The city picker: the located city, the hot cities, the cities under their initials.
        bind.findViewById<View>(R.id.tv_city).performClick()
        waitFor("the city picker") { nav(main).currentDestination?.id == R.id.brokerBindDrugstoreCityFragment }
        val picker = shown(main).requireView()
        val cities = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter reports five items, while texts lists every text shown in order, the title
        // and section initials included.
        waitFor("the cities") { cities.adapter!!.itemCount == 5 }
        assertEquals(listOf("绑定药店", "当前定位", "北京市", "重新定位", "热门城市", "北京", "上海", "广州", "南京", "合肥",
            "B", "北京市", "G", "广州市", "H", "杭州市", "S", "上海市"), texts(picker))
        row(cities, "广州市").findViewById<View>(R.id.tv_name).performClick()
        // Picking a city returns to the bind screen, which then lists that city's stores.
        waitFor("Guangzhou's stores") { nav(main).currentDestination?.id == R.id.brokerBindDrugstoreFragment && "南方大药房" in texts(shown(main).view) }
        assertTrue("广州市" in texts(shown(main).view))

        main.onBackPressedDispatcher.onBackPressed()
        // Going back reloads my stores, which now hold 仁和药店 and the newly bound store but not the
        // unbound 康宁大药房.
        waitFor("my stores, reloaded") { nav(main).currentDestination?.id == R.id.broker_main && "百姓健康药房" in texts(myStores(main)) }
        val list = myStores(main).findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(setOf("仁和药店", "百姓健康药房"), rows(list).map { texts(it)[0] }.toSet())
    }
}
