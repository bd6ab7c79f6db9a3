package app.devmanager

import android.app.Application
import android.os.Looper
import app.config.WebUrls
import app.interceptor.BrokerRepository
import app.login.LoginStorage
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import com.selrero.msdoctorassistant.entity.BusinessDynamicTitle
import com.selrero.msdoctorassistant.entity.DevManagerBindDoctorListBean
import com.selrero.msdoctorassistant.entity.DevManagerBindPharmacyListBean
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean
import com.selrero.msdoctorassistant.entity.OrderItem
import com.selrero.msdoctorassistant.entity.ServiceDataReportItem
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel
import com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel
import com.selrero.msdoctorassistant.viewmodel.DevManagerBindPharmacyViewModel
import com.selrero.msdoctorassistant.viewmodel.DevManagerMyBrokerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
 * The development manager's view models as the app builds them, against the stand-in server, logged
 * in as the manager of brokers 2001, 2002 and 2003.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevManagerViewModelsTest {

    companion object {
        private val sms = mutableListOf<String>()
        private val server by lazy {
            StandInServer(0, File(StandInServer.SEED)) { line -> synchronized(sms) { sms += line } }.start()
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private lateinit var repository: BrokerRepository

    @Before
    fun logIn() {
        WebUrls.port = server.port
        MMKVInitializer().create(RuntimeEnvironment.getApplication())
        LoginStorage.clearAll()
        repository = BrokerRepository(NetworkModuleProvider.provideApiService(NetworkModule()))
        runBlocking {
            repository.getAuthCode("13800000002")
            val code = synchronized(sms) { sms.last { it.startsWith("[SMS] 13800000002 ") }.takeLast(4) }
            LoginStorage.saveLogin(repository.login("13800000002", code).data)
        }
    }

    @After
    fun stop() = scope.cancel()

    /** Runs the main looper until done holds, for at most ten seconds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun myBrokersThenUnbindOne() {
        val viewModel = DevManagerMyBrokerViewModel(repository)
        val lists = mutableListOf<DevManagerMyBrokerListBean>()
        val status = mutableListOf<ViewStatus<Any>>()
        viewModel.list3.observeForever { lists += it }
        scope.launch { viewModel.status.collect { status += it } }

        viewModel.loadMyBrokerList(true, "broker")
        idleUntil { lists.size == 1 }
        assertEquals(3, lists[0].totalcount)
        assertEquals(listOf("2002", "2003", "2001"), lists[0].list.map { it.broker_id })
        assertEquals(5, lists[0].list[2].broker_doctor_num)

        viewModel.unbind("2003")
        idleUntil { status.lastOrNull() is ViewStatus.Success }
        viewModel.loadMyBrokerList(true, "broker")
        idleUntil { lists.size == 2 }
        assertEquals(2, lists[1].totalcount)
        assertEquals(listOf("2002", "2001"), lists[1].list.map { it.broker_id })
    }

    @Test
    fun aBrokersDoctorsAndPharmacies() {
        val doctors = mutableListOf<DevManagerBindDoctorListBean>()
        val pharmacies = mutableListOf<DevManagerBindPharmacyListBean>()
        DevManagerBindDoctorViewModel(repository).apply {
            getDoctorList().observeForever { doctors += it }
            loadList(true, "2001")
        }
        DevManagerBindPharmacyViewModel(repository).apply {
            list2.observeForever { pharmacies += it }
            loadList(true, "2001")
        }
        idleUntil { doctors.size == 1 && pharmacies.size == 1 }
        assertEquals(5, doctors[0].totalcount)
        assertEquals(5, doctors[0].list.size)
        assertEquals(2, pharmacies[0].totalcount)
        assertEquals(setOf("5001", "5002"), pharmacies[0].list.map { it.id }.toSet())
    }

    @Test
    fun workbenchReportAndDynamicsOfOneBroker() {
        val viewModel = DevManagerWorkbenchViewModel(repository)
        val report = mutableListOf<List<ServiceDataReportItem>>()
        val dynamics = mutableListOf<List<OrderItem>>()
        val finished = mutableListOf<Boolean>()
        viewModel.serviceDataReportList.observeForever { report += it }
        viewModel.businessDynamicData.observeForever { dynamics += it }
        viewModel.finishRefreshEvent.observeForever { finished += it }

        viewModel.setBrokerInfo("2001")
        viewModel.setDateAndVisibleResult("2000-01-01", "2100-12-31")
        viewModel.getBusinessDynamic(BusinessDynamicTitle(3, "2000-01-01", "2100-12-31", 0), isRefresh = true)
        idleUntil { report.any { it.isNotEmpty() } && finished.isNotEmpty() }
        assertEquals(8, report.last().size)
        assertTrue(dynamics.last().isNotEmpty())
        assertTrue(dynamics.last()[0].showDate.isNotEmpty())
    }

    @Test
    fun allBrokersReport() {
        val viewModel = DevManagerWorkbenchViewModel(repository)
        val report = mutableListOf<List<ServiceDataReportItem>>()
        viewModel.serviceDataReportList.observeForever { report += it }
        viewModel.setBrokerInfo("0")
        viewModel.setDateAndVisibleResult("2000-01-01", "2100-12-31")
        idleUntil { report.any { it.isNotEmpty() } }
        assertEquals(8, report.last().size)
    }

    @Test
    fun withoutBrokerTheRefreshStillEnds() {
        val viewModel = DevManagerWorkbenchViewModel(repository)
        val finished = mutableListOf<Boolean>()
        viewModel.finishRefreshEvent.observeForever { finished += it }
        viewModel.setBrokerInfo("-1")
        viewModel.getBusinessDynamic(BusinessDynamicTitle(), isRefresh = true)
        idleUntil { finished.isNotEmpty() }
    }
}
