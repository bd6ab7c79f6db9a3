/*
 * Drives the login screens under Robolectric against an in-process StandInServer, whose log lines
 * are gathered into log so that sms can read back the codes it sends. Before each test, start
 * initializes MMKV and utilcode, starts the server on a free port, points WebUrls at it and resets
 * LoginStorage. After each test, stop closes any open dialog and the server. The helpers chain in
 * order: openLogin builds LoginActivity, codePage ticks consent and waits for the code page,
 * typeCode fills the four boxes and taps login, and mainNav builds MainActivity. Network answers
 * arrive off the main thread, so every wait goes through idleUntil.
 */
package app.login

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.LoginInputAuthCodeBinding
import app.binding.LoginInputPhoneNumBinding
import app.binding.WebViewBinding
import app.config.WebUrls
import app.ext.handleResponseError
import app.util.DialogManager
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.HttpResponse
import com.selrero.msdoctorassistant.entity.LoginBean
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import com.selrero.msdoctorassistant.ui.MainActivity
import com.selrero.msdoctorassistant.ui.SplashActivity
import com.selrero.msdoctorassistant.ui.login.LoginActivity
import com.selrero.msdoctorassistant.ui.login.LoginInputCodeFragment
import com.selrero.msdoctorassistant.ui.login.LoginInputPhoneNumFragment
import com.selrero.msdoctorassistant.ui.web.WebFragment
import com.selrero.msdoctorassistant.ui.web.WebViewActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration

/**
 * Logging in by SMS code through the real screens, the DI graph's view models and the stand-in
 * server: the phone page's checks, consent dialog and refusals, the code page, the main screen of
 * each role, and the server's log-out and role-change answers.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    /**
     * Every server log line, appended from the server's threads; reads and writes both lock on the
     * list itself.
     */
    private val log = mutableListOf<String>()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        MMKVInitializer().create(RuntimeEnvironment.getApplication())
        // utilcode keeps the first application it finds; each test has its own (dial, toasts).
        Utils.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the OS pick a free port, and server.port reports the one chosen; the
        // callback locks log because requests are handled off the test thread.
        server = StandInServer(0, File(StandInServer.SEED)) { synchronized(log) { log += it } }.start()
        // App URLs are built from this port, so it must be set before any screen makes a request.
        WebUrls.port = server.port
        LoginStorage.clearAll()
        LoginStorage.setPrivacyAccepted(true)
    }

    @After
    fun stop() {
        // DialogManager shows one dialog at a time, app-wide: close what a test left open.
        DialogManager.dismissDialog()
        // Runs the dismissal queued on the main looper before the server goes away.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is 30_000 ms from now; once it passes, check throws
        // IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Each pass first drains the main looper, so callbacks posted by finished network
            // calls run before done is tested.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeping hands time to OkHttp and server threads whose answers idle alone cannot
            // bring in.
            Thread.sleep(10)
        }
    }

    /**
     * The NavHostFragment's primary navigation fragment is the current destination's fragment; !!
     * throws if the host shows none.
     */
    private fun shown(activity: FragmentActivity, host: Int): Fragment =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun loginPage(login: LoginActivity) = shown(login, R.id.fragment_container_view_login)

    /**
     * Reads the message TextView of the latest toast's view; the result is null when no toast was
     * shown or its view has no such child.
     */
    private fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Keeps the log lines that start with "[SMS] ", the number and a space, and takes the last
     * four characters of each as the code, oldest first.
     */
    private fun sms(mobile: String) = synchronized(log) { log.filter { it.startsWith("[SMS] $mobile ") }.map { it.takeLast(4) } }

    private fun openLogin(): Pair<LoginActivity, LoginInputPhoneNumBinding> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A condition that is already true gives exactly one idle pass, which finishes the
        // activity's first fragment transactions.
        idleUntil { true }
        return login to LoginInputPhoneNumBinding.bind(loginPage(login).requireView())
    }

    /** Taps "get code"; taps closer than 600 ms apart are dropped by the screen, so wait between. */
    private fun getCode(page: LoginInputPhoneNumBinding, mobile: String) {
        page.etInputPhone.setText(mobile)
        // The 650 ms pause exceeds the 600 ms window, so the tap counts even right after the
        // previous one.
        Thread.sleep(650)
        page.rtvGetCode.performClick()
    }

    private fun codePage(login: LoginActivity, mobile: String): LoginInputAuthCodeBinding {
        val page = LoginInputPhoneNumBinding.bind(loginPage(login).requireView())
        // With the box ticked no consent dialog appears, so the tap goes straight to the code
        // request.
        page.loginCheckBox.isChecked = true
        getCode(page, mobile)
        // The page swap waits for the server's answer to the code request.
        idleUntil { loginPage(login) is LoginInputCodeFragment }
        return LoginInputAuthCodeBinding.bind(loginPage(login).requireView())
    }

    private fun typeCode(page: LoginInputAuthCodeBinding, code: String) {
        listOf(page.etAuthCode1, page.etAuthCode2, page.etAuthCode3, page.etAuthCode4)
            .forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
        Thread.sleep(650)
        page.tvLogin.performClick()
    }

    private fun mainNav(): Pair<ActivityController<MainActivity>, NavController> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { true }
        // A new MainActivity is built directly, not from the intent LoginActivity started.
        return main to (main.get().supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment).navController
    }

    /** Logs in through the two login pages and opens the main screen as the login page does. */
    private fun loginAs(mobile: String): Pair<ActivityController<MainActivity>, NavController> {
        val (login, _) = openLogin()
        val page = codePage(login, mobile)
        // last() takes the newest code and throws NoSuchElementException if none was logged for
        // this number.
        typeCode(page, sms(mobile).last())
        // Reading nextStartedActivity consumes that intent, so later calls see only activities
        // started after it.
        idleUntil { shadowOf(login).nextStartedActivity != null }
        assertTrue(login.isFinishing)
        return mainNav()
    }

    @Test
    fun numberIsCheckedAndConsentComesFirst() {
        val (login, page) = openLogin()
        page.loginCheckBox.isChecked = true
        getCode(page, "")
        // An empty number is refused locally with a toast; no code request is made.
        idleUntil { toast() == "请输入手机号" }
        getCode(page, "1380000000")
        // Ten digits are refused with a different toast, so the check is on the number's length or
        // form, not only on emptiness.
        idleUntil { toast() == "请输入正确的手机号" }

        // Unticked: the consent dialog; its service link opens the stand-in's page in the graph.
        page.loginCheckBox.isChecked = false
        // A well-formed number with the box unticked brings up the consent dialog instead of a
        // request.
        getCode(page, "13800000001")
        idleUntil { true }
        val consent = ShadowDialog.getLatestDialog()
        val message = consent.findViewById<TextView>(R.id.dialog_message)
        // The dialog's message carries its links as ClickableSpans; the first one is the service
        // agreement link.
        val links = (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)
        links[0].onClick(message)
        idleUntil { loginPage(login) is WebFragment }
        // Following the link also closes the consent dialog.
        assertFalse(consent.isShowing)
        // The WebFragment puts its WebView as the first child of llContent.
        val web = loginPage(login).requireView().findViewById<ViewGroup>(R.id.llContent).getChildAt(0) as WebView
        assertEquals(WebUrls.serviceProtocol(), shadowOf(web).lastLoadedUrl)
        // Fetches the same URL straight from the server to show it serves the page the WebView was
        // given.
        assertTrue(URL(WebUrls.serviceProtocol()).readText().contains("<title>服务协议</title>"))
        // No code was sent: the consent dialog stopped the request.
        assertTrue(sms("13800000001").isEmpty())
        // The page's own pd:// links go to WebUrlHandler instead of loading.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "pd://dial?tel=400-000-1234"))
        assertEquals("tel:400-000-1234", shadowOf(login).nextStartedActivity.dataString)

        // Back on the phone page, "agree" ticks the box and the code is sent.
        login.onBackPressed()
        idleUntil { loginPage(login) is LoginInputPhoneNumFragment }
        val again = LoginInputPhoneNumBinding.bind(loginPage(login).requireView())
        // The number typed before the web page opened is still in the field.
        assertEquals("13800000001", again.etInputPhone.text.toString())
        getCode(again, "13800000001")
        idleUntil { true }
        // Taps the positive button of the consent dialog shown for the still-unticked box.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positive_btn).performClick()
        idleUntil { loginPage(login) is LoginInputCodeFragment }
        // The agree button ticks the box that the test left unticked.
        assertTrue(again.loginCheckBox.isChecked)
        // Exactly one code went out, for the agreed request alone.
        assertEquals(1, sms("13800000001").size)
    }

    @Test
    fun refusedNumbersOfferToDialTheServerNumber() {
        val (login, page) = openLogin()
        page.loginCheckBox.isChecked = true
        // Each pair is a refused number and the message its dialog must show; the page stays the
        // same across both rounds.
        for ((mobile, message) in listOf("13900000000" to "该手机号尚未开通账号，请联系客服", "13800000004" to "该账号已停用，请联系客服")) {
            getCode(page, mobile)
            // The dialog appears only once the server's refusal arrives.
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(message, dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
            assertEquals("拨打", dialog.findViewById<TextView>(R.id.positive_btn).text.toString())
            dialog.findViewById<TextView>(R.id.positive_btn).performClick()
            // The dial button closes the dialog as well as starting the dial intent.
            idleUntil { !dialog.isShowing }
            val dial = shadowOf(login).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            // Both refusals dial the same number, whatever the refusal.
            assertEquals("tel:4000001234", dial.dataString)
        }
        // After both refusals the phone page is still showing.
        assertTrue(loginPage(login) is LoginInputPhoneNumFragment)
    }

    @Test
    fun otherRefusalShowsItsMessage() {
        // The stand-in refuses a code only for unknown or disabled numbers (10001/10002): a plain
        // answer stands in for any other 400 the backend gives.
        val refusing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every path gets the same answer: HTTP 200 with code 400 in the JSON body, so the refusal
        // is carried by the body's code field.
        refusing.createContext("/") { ex ->
            val body = """{"code":400,"msg":"发送过于频繁，请稍后再试","sub_code":0,"data":null}""".toByteArray()
            // The length passed here must equal the bytes written, or the exchange fails.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        refusing.start()
        try {
            // Only this test uses the other port; the next test's start sets WebUrls.port back to
            // the StandInServer.
            WebUrls.port = refusing.address.port
            val (_, page) = openLogin()
            page.loginCheckBox.isChecked = true
            getCode(page, "13800000001")
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("发送过于频繁，请稍后再试", dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
            // This refusal offers a plain confirm button, not the dial button of the
            // refused-number test.
            assertEquals("确定", dialog.findViewById<TextView>(R.id.positive_btn).text.toString())
        } finally {
            refusing.stop(0)
        }
    }

    @Test
    fun codePageCountsDownResendsAndGoesBack() {
        val (login, _) = openLogin()
        val page = codePage(login, "13800000001")
        // The number is shown with the +86 prefix and split 3-4-4.
        assertEquals("+86 138 0000 0001", page.tvPhoneNum.text.toString())
        assertEquals("60S", page.tvCountDown.text.toString())
        assertTrue(page.etAuthCode1.hasFocus())
        // idleFor moves Robolectric's clock 61 s, one second past the 60 s countdown, so it
        // reaches its end text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新获取", page.tvCountDown.text.toString())

        // When the countdown is over, tapping its text requests a new code.
        page.tvCountDown.performClick()
        idleUntil { page.tvCountDown.text.toString() == "60S" }
        // Two codes in all: the first from codePage and one from the resend.
        assertEquals(2, sms("13800000001").size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One simulated second after the resend, the countdown has dropped from 60 to 59.
        assertEquals("59S", page.tvCountDown.text.toString())
        // With two of the four digits typed the login button can't be tapped.
        page.etAuthCode1.setText("1")
        page.etAuthCode2.setText("2")
        // The button is enabled only when all four boxes are filled.
        assertFalse(page.tvLogin.isClickable)

        page.ivBack.performClick()
        idleUntil { loginPage(login) is LoginInputPhoneNumFragment }
    }

    @Test
    fun wrongCodeShowsTheServerMessageAndTheRightOneOpensTheBrokerScreens() {
        val (login, _) = openLogin()
        val page = codePage(login, "13800000001")
        val code = sms("13800000001").last()
        // Picks a four-digit code that surely differs from the one sent: 1111 if the sent code is
        // 0000, otherwise 0000.
        typeCode(page, if (code == "0000") "1111" else "0000")
        idleUntil { toast() == "验证码错误，请重新输入" }
        // A wrong code starts no activity.
        assertNull(shadowOf(login).nextStartedActivity)

        typeCode(page, code)
        idleUntil { shadowOf(login).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertTrue(login.isFinishing)
        val stored = LoginStorage.getLoginBean()!!
        // Number ...0001 logs in as role 0, the role whose start screen is broker_main.
        assertEquals(0, stored.user_info.current_role)
        assertEquals("2001", stored.user_info.broker_id)
        assertTrue(stored.jjr_access_token.isNotEmpty())
        // The main screen's start destination follows the stored role.
        assertEquals(R.id.broker_main, mainNav().second.currentDestination!!.id)
    }

    @Test
    fun managerLandsOnTheManagerScreens() {
        // Number ...0002 logs in with the role that opens dev_manager_main.
        assertEquals(R.id.dev_manager_main, loginAs("13800000002").second.currentDestination!!.id)
    }

    @Test
    fun mainWithoutLoginGoesBackToLogin() {
        // With no stored login, MainActivity shows a toast, starts LoginActivity and finishes
        // itself.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { true }
        assertEquals("登录失效,请重新登录", toast())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun serverAnswersSwitchTheRoleAndLogOut() {
        val (main, nav) = loginAs("13800000003")
        assertEquals(R.id.broker_main, nav.currentDestination!!.id)
        // Builds an HttpResponse from JSON carrying the given code and passes it to the app's
        // shared error handler, as a failed request would.
        fun answer(code: Int) = handleResponseError(Gson().fromJson("""{"code":$code,"msg":"角色已变更","data":null}""", HttpResponse::class.java))
        // Code 405 moves to the manager screens and stores role 1; 406 below moves back to the
        // broker screens with role 0.
        answer(405)
        idleUntil { nav.currentDestination!!.id == R.id.dev_manager_main }
        assertEquals(1, LoginStorage.getLoginBean()!!.user_info.current_role)
        answer(406)
        idleUntil { nav.currentDestination!!.id == R.id.broker_main }
        assertEquals(0, LoginStorage.getLoginBean()!!.user_info.current_role)

        // A token the server no longer knows: every request of the workbench answers 403.
        LoginStorage.saveLogin(LoginStorage.getLoginBean()!!.copy(jjr_access_token = "stale"))
        // The first main screen is closed so that only the screen with the stale token runs.
        main.pause().stop().destroy()
        val stale = mainNav().first.get()
        // Waits until the server has answered 403 at least three times.
        idleUntil { synchronized(log) { log.count { it.endsWith("-> 403") } } >= 3 }
        idleUntil { stale.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(stale).nextStartedActivity.component!!.className)
        // The first call consumed the LoginActivity intent; null on a second call means the
        // several 403 answers started only one login screen.
        assertNull("one login screen", shadowOf(stale).nextStartedActivity)
        // The 403 answers also cleared the stored login.
        assertNull(LoginStorage.getLoginBean())
    }

    @Test
    fun privacyLinksOpenTheWebScreen() {
        // Undoes the storage that start set up before the splash screen is built.
        LoginStorage.clearAll()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { true }
        // The dialog fragment is found by the tag it is shown under.
        val text = splash.supportFragmentManager.findFragmentByTag("EverythingDialogFragment")!!
            .requireView().findViewById<TextView>(R.id.tv_agreement_content)
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // The second ClickableSpan in the agreement text is the privacy policy link.
        links[1].onClick(text)
        val next = shadowOf(splash).nextStartedActivity
        // The started intent is fed into a new WebViewActivity so its extras reach the page.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        // The activity's layout is the first child of the content view; binding it gives the
        // page's views.
        val page = WebViewBinding.bind(web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(WebUrls.privacyPolicyUrl(), shadowOf(page.contentLayout.getChildAt(0) as WebView).lastLoadedUrl)
        assertTrue(URL(WebUrls.privacyPolicyUrl()).readText().contains("<title>隐私政策</title>"))
        page.backButton.performClick()
        // The page's back button finishes the activity.
        assertTrue(web.isFinishing)
    }
}
