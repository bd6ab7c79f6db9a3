package app.accountsetting

import android.app.Application
import android.os.Looper
import app.config.WebUrls
import app.interceptor.BrokerRepository
import app.login.LoginStorage
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import com.selrero.msdoctorassistant.entity.AuthCode
import com.selrero.msdoctorassistant.entity.MobileCodePassBean
import com.selrero.msdoctorassistant.entity.MobileExistingBean
import com.selrero.msdoctorassistant.entity.UpdateMobileBean
import com.selrero.msdoctorassistant.entity.UpdateMobileStatusBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import com.selrero.msdoctorassistant.viewmodel.AccountSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Rebinding the phone number through the account-setting view model, against the stand-in server:
 * the current number's code, a taken number refused, the new number's code, and the next login
 * with the new number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingViewModelTest {

    companion object {
        private val sms = mutableListOf<String>()
        private val server by lazy {
            StandInServer(0, File(StandInServer.SEED)) { line -> synchronized(sms) { sms += line } }.start()
        }

        private fun lastCode(mobile: String): String =
            synchronized(sms) { sms.last { it.startsWith("[SMS] $mobile ") }.takeLast(4) }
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
            repository.getAuthCode("13800000001")
            LoginStorage.saveLogin(repository.login("13800000001", lastCode("13800000001")).data)
        }
    }

    @After
    fun stop() = scope.cancel()

    /** Runs the main looper until the last status is a final one, for at most ten seconds. */
    private fun <T> idleUntilDone(statuses: List<ViewStatus<T>>): ViewStatus<T> {
        val end = System.currentTimeMillis() + 10_000
        while (statuses.lastOrNull().let { it == null || it == ViewStatus.Loading }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return statuses.last()
    }

    private fun <T> ViewStatus<T>.data(): T = (this as ViewStatus.Success).data

    @Test
    fun rebindThePhoneNumber() {
        val viewModel = AccountSettingViewModel(repository)
        val status = mutableListOf<ViewStatus<UpdateMobileStatusBean>>()
        val code = mutableListOf<ViewStatus<AuthCode>>()
        val pass = mutableListOf<ViewStatus<MobileCodePassBean>>()
        val existing = mutableListOf<ViewStatus<MobileExistingBean>>()
        val newCode = mutableListOf<ViewStatus<Any>>()
        val updated = mutableListOf<ViewStatus<UpdateMobileBean>>()
        viewModel.getUpdateMobileStatusResult().observeForever { status += it }
        viewModel.getUpdateMobileResult().observeForever { updated += it }
        scope.launch { viewModel.getAuthCodeState().collect { code += it } }
        scope.launch { viewModel.getMobileCodePassState().collect { pass += it } }
        scope.launch { viewModel.getMobileExistingState().collect { existing += it } }
        scope.launch { viewModel.getUpdateAuthCodeState().collect { newCode += it } }

        viewModel.getUpdateMobileStatus()
        val mobile = idleUntilDone(status).data().mobile
        assertEquals("13800000001", mobile)
        viewModel.getAuthCode(mobile)
        idleUntilDone(code)
        viewModel.getMobileCodePass(mobile, lastCode(mobile))
        assertEquals(1, idleUntilDone(pass).data().is_pass)

        viewModel.getMobileExisting("13800000003")
        assertEquals("1", idleUntilDone(existing).data().is_register)
        existing.clear()
        viewModel.getMobileExisting("13800000099")
        assertEquals("0", idleUntilDone(existing).data().is_register)
        viewModel.getUpdateAuthCode("13800000099")
        idleUntilDone(newCode)
        viewModel.getUpdateMobile("13800000099", lastCode("13800000099"))
        assertEquals("13800000099", idleUntilDone(updated).data().mobile)

        runBlocking {
            repository.getAuthCode("13800000099")
            assertEquals(200, repository.login("13800000099", lastCode("13800000099")).code)
        }
    }
}
