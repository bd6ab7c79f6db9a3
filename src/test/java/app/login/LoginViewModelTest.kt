package app.login

import android.app.Application
import android.os.Looper
import app.config.WebUrls
import app.interceptor.BrokerRepository
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import com.selrero.msdoctorassistant.entity.AuthCode
import com.selrero.msdoctorassistant.entity.LoginBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import com.selrero.msdoctorassistant.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
 * The login view model as the app builds it, against the stand-in server: the number check before
 * any request, a code request and the login with the code the server sent, and the refusal that
 * carries the number to call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    companion object {
        private val sms = mutableListOf<String>()
        private val server by lazy {
            StandInServer(0, File(StandInServer.SEED)) { line -> synchronized(sms) { sms += line } }.start()
        }

        private fun lastCode(mobile: String): String? = synchronized(sms) {
            sms.lastOrNull { it.startsWith("[SMS] $mobile ") }?.takeLast(4)
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private lateinit var viewModel: LoginViewModel
    private val toasts = mutableListOf<String>()
    private val authCode = mutableListOf<ViewStatus<AuthCode>>()

    @Before
    fun build() {
        WebUrls.port = server.port
        MMKVInitializer().create(RuntimeEnvironment.getApplication())
        LoginStorage.clearAll()
        viewModel = LoginViewModel(BrokerRepository(NetworkModuleProvider.provideApiService(NetworkModule())))
        scope.launch { viewModel.phoneNumState.collect { toasts += it } }
        scope.launch { viewModel.authCodeState.collect { authCode += it } }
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
    fun numberIsCheckedBeforeAnyRequest() {
        scope.launch { viewModel.getAuthCode("") }
        scope.launch { viewModel.getAuthCode("1380000000") }
        idleUntil { toasts.size == 2 }
        assertEquals(listOf("请输入手机号", "请输入正确的手机号"), toasts)
        assertTrue(authCode.isEmpty())
    }

    @Test
    fun theCodeTheServerSentLogsIn() {
        scope.launch { viewModel.getAuthCode("13800000002") }
        idleUntil { authCode.size == 2 }
        assertEquals(ViewStatus.Loading, authCode[0])
        assertTrue(authCode[1].toString(), authCode[1] is ViewStatus.Success)
        val code = lastCode("13800000002")!!

        val login = mutableListOf<ViewStatus<LoginBean>>()
        viewModel.loginState.observeForever { login += it }
        viewModel.login(code)
        idleUntil { login.lastOrNull().let { it != null && it != ViewStatus.Loading } }
        val bean = (login.last() as ViewStatus.Success).data
        assertEquals(1, bean.current_role)
        assertEquals("3001", bean.user_info.bdm_id)
    }

    @Test
    fun unknownNumberIsRefusedWithTheNumberToCall() {
        scope.launch { viewModel.getAuthCode("13900000000") }
        idleUntil { authCode.size == 2 }
        val fail = (authCode[1] as ViewStatus.Fail).data
        assertEquals(400, fail.code)
        assertEquals(10001, fail.sub_code)
        assertTrue((fail.data as AuthCode).phone.isNotEmpty())
    }
}
