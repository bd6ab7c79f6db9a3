package com.selrero.msdoctorassistant.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.config.WebUrls
import app.interceptor.BrokerRepository
import app.login.LoginStorage
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreCityBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import java.io.File

/**
 * The broker's doctor and drugstore view models, built as the app builds them, against the
 * stand-in server, logged in as the seed's broker 13800000001 (broker 2001).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrokerDoctorsAndDrugstoresTest {

    private val sms = mutableListOf<String>()
    private lateinit var server: StandInServer
    private lateinit var repository: BrokerRepository
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun logIn() {
        server = StandInServer(0, File(StandInServer.SEED)) { line -> synchronized(sms) { sms.add(line) } }.start()
        WebUrls.port = server.port
        repository = BrokerRepository(NetworkModuleProvider.provideApiService(NetworkModule()))
        MMKVInitializer().create(RuntimeEnvironment.getApplication())
        LoginStorage.clearAll()
        val mobile = "13800000001"
        runBlocking {
            repository.getAuthCode(mobile)
            val code = synchronized(sms) { sms.last { it.startsWith("[SMS] $mobile ") }.takeLast(4) }
            LoginStorage.saveLogin(repository.login(mobile, code).data)
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Runs the main looper until live holds a value that until accepts. */
    private fun <T> await(live: LiveData<T>, until: (T) -> Boolean = { true }): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = live.value
            if (value != null && until(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("no value came")
    }

    private fun <T> collect(flow: Flow<T>): MutableList<T> {
        val seen = mutableListOf<T>()
        scope.launch { flow.collect { seen.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    private fun <T> awaitSuccess(seen: List<ViewStatus<T>>): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            seen.lastOrNull()?.let { if (it is ViewStatus.Success) return it.data; if (it !is ViewStatus.Loading) throw AssertionError("$it") }
            Thread.sleep(10)
        }
        throw AssertionError("no answer came")
    }

    @Test
    fun myDoctorsCountsAndList() {
        val vm = BrokerMyDoctorViewModel(repository)
        val loads = mutableListOf<Boolean>()
        vm.loading.observeForever { loads.add(it) }
        vm.getDoctorNumbers()
        vm.getDoctorPassList(true, null)
        val counts = (await(vm.doctorNumStatus) { it is ViewStatus.Success } as ViewStatus.Success).data
        assertEquals(listOf(1, 1, 1), listOf(counts.not_apply, counts.applying, counts.not_pass))
        val list = await(vm.doctorList)
        assertEquals(2, list.total)
        assertEquals(listOf("6002", "6001"), list.list.map { it.doctor_id })
        // The loading signal that ends the refresh animation comes once the list is in.
        await(vm.loading) { loads.size == 2 }
        // The qualification filter keeps only the doctors certified for it.
        vm.getDoctorPassList(true, "2")
        assertEquals(listOf("6002"), await(vm.doctorList) { it.total == 1 }.list.map { it.doctor_id })
    }

    @Test
    fun bindInAChosenCityThenUnbind() {
        val cities = BrokerBindDrugstoreCityViewModel(repository)
        cities.getList()
        val all = (await(cities.cityStatus) { it is ViewStatus.Success } as ViewStatus.Success<List<BrokerBindDrugstoreCityBean>>).data
        val beijing = all.first { it.city_name == "北京市" }

        val stores = BrokerBindDrugstoreViewModel(repository)
        val binds = collect(stores.bindStatus)
        stores.getList(beijing.city_id)
        val listed = await(stores.drugstores)
        assertEquals(mapOf("5001" to "1", "5002" to "1", "5003" to "0"), listed.associate { it.store_id to it.is_bind })

        val mine = BrokerMyDrugstoreViewModel(repository)
        mine.loadDrugstoreList(true)
        assertEquals(2, await(mine.getDrugstoreList()).total)

        stores.getBindStore("5003")
        awaitSuccess(binds)
        mine.loadDrugstoreList(true)
        val after = await(mine.getDrugstoreList()) { it.total == 3 }
        assertTrue(after.list.any { it.pharmacy_id == "5003" })

        val doctors = collect(mine.getDoctorNumbers())
        val unbinds = collect(mine.getUnbindResult())
        mine.loadDoctorNumbers("5003")
        assertEquals(0, awaitSuccess(doctors).bind_num)
        mine.unbind("5003")
        awaitSuccess(unbinds)
        mine.loadDrugstoreList(true)
        assertEquals(2, await(mine.getDrugstoreList()) { it.total == 2 }.list.size)
    }
}
