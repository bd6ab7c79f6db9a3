package app.screens

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.config.WebUrls
import app.interceptor.BrokerRepository
import app.login.LoginStorage
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import app.util.DialogManager
import app.util.ExitGuard
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import com.selrero.msdoctorassistant.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The app as a user meets it in a Robolectric test: the stand-in server in-process (its SMS codes
 * caught from its log), a login stored as the login screen stores it, MainActivity started from
 * it, and small helpers to find, read and tap what the screens show.
 */
class RunningApp(seed: (JsonObject) -> Unit = {}) {
    private val sms = mutableListOf<String>()
    val server: StandInServer

    init {
        MMKVInitializer().create(RuntimeEnvironment.getApplication())
        // utilcode starts itself through a provider that only the library's own manifest declares.
        Utils.init(RuntimeEnvironment.getApplication())
        val store = JsonParser.parseString(File(StandInServer.SEED).readText()).asJsonObject.also(seed)
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(store.toString()) }
        server = StandInServer(0, file) { line -> synchronized(sms) { sms += line } }.start()
        WebUrls.port = server.port
        LoginStorage.clearAll()
        LoginStorage.setPrivacyAccepted(true)
        // DialogManager shows one dialog at a time, a flag that outlives an earlier test's activity.
        DialogManager.dismissDialog()
        idle()
        // So does the exit guard's "press back again" flag: let one run its two seconds out.
        ExitGuard.armExit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil { !ExitGuard.isExitPending() }
    }

    /** Ends the activities this test started, then the server; nothing of this test stays in static state. */
    fun stop() {
        DialogManager.dismissDialog()
        idle()
        started.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // utilcode keeps the application it was given; forget it so a later test finds its own.
        Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.set(null, null)
    }

    /** The last SMS code the stand-in sent to a number. */
    fun code(mobile: String): String = synchronized(sms) { sms.last { it.startsWith("[SMS] $mobile ") }.takeLast(4) }

    /** Logs in by SMS code and stores the login as LoginInputCodeFragment does; role switches first. */
    fun logIn(mobile: String, role: Int? = null) = runBlocking {
        val repository = BrokerRepository(NetworkModuleProvider.provideApiService(NetworkModule()))
        repository.getAuthCode(mobile)
        val login = repository.login(mobile, code(mobile)).data
        login.user_info.current_role = login.current_role
        LoginStorage.saveLogin(login)
        if (role != null) {
            check(repository.switchRole(role).code == 200)
            login.user_info.current_role = role
            LoginStorage.saveLogin(login)
        }
    }

    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { started += it }.get().also { idle() }

    fun startMain(): MainActivity = start(MainActivity::class.java)

    fun nav(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment).navController

    /** Runs the main looper until done holds (network answers come on OkHttp threads), at most thirty seconds. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The first shown view with this id under root. */
    fun find(root: View, id: Int): View? {
        if (root.id == id && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), id)?.let { return it }
        return null
    }

    fun tap(root: View, id: Int) {
        checkNotNull(find(root, id)) { "no ${root.resources.getResourceEntryName(id)} shown" }.performClick()
        idle()
    }

    /** The texts shown under root, in layout order. */
    fun texts(root: View): List<String> = mutableListOf<String>().also { out ->
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /** The dialog on screen, if any. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun toast(): String? = ShadowToast.getLatestToast()?.let { toast ->
        toast.view?.let { view ->
            mutableListOf<String>().also { out ->
                fun walk(v: View) {
                    if (v is TextView) out += v.text.toString()
                    if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
                }
                walk(view)
            }.joinToString("")
        } ?: ShadowToast.getTextOfLatestToast()
    }
}
