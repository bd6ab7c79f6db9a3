package com.selrero.msdoctorassistant.ui.broker

import android.app.Dialog
import android.content.ContentUris
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.config.WebUrls
import app.interceptor.BrokerRepository
import app.login.LoginStorage
import app.util.DialogManager
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import com.selrero.msdoctorassistant.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File

/**
 * What the broker screen tests share: the stand-in server (on the seed, or on the seed as a test
 * extends it), a login stored as the app stores it, MainActivity, and ways to read and touch what
 * the screens show.
 */
abstract class BrokerScreenDriver {
    protected val log = mutableListOf<String>()
    private var server: StandInServer? = null
    private var main: MainActivity? = null
    protected var controller: ActivityController<MainActivity>? = null

    @Before
    fun prepare() {
        MMKVInitializer().create(RuntimeEnvironment.getApplication())
        // As blankj's manifest provider does at start; otherwise its toasts and dialling stay with
        // the application of an earlier test.
        Utils.init(RuntimeEnvironment.getApplication())
        // The app shows one DialogManager dialog at a time; one left open by an earlier test's
        // activity would hold that flag.
        DialogManager::class.java.getDeclaredField("dialogShowing").apply { isAccessible = true }.setBoolean(DialogManager, false)
        LoginStorage.clearAll()
        LoginStorage.setPrivacyAccepted(true)
    }

    /** Leaves no state of this test behind: its activity, its dialog, utilcode's application. */
    @After
    fun stop() {
        DialogManager.dismissDialog()
        shadowOf(Looper.getMainLooper()).idle()
        controller?.let { runCatching { it.pause().stop().destroy() } }
        server?.stop()
        Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.set(null, null)
    }

    /** Starts the stand-in on the seed, changed first by extend where a test needs more rows. */
    protected fun serve(extend: JsonObject.() -> Unit = {}) {
        val seed = JsonParser.parseString(File(StandInServer.SEED).readText()).asJsonObject.apply(extend)
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        server = StandInServer(0, file) { line -> synchronized(log) { log.add(line) } }.start()
        WebUrls.port = server!!.port
    }

    /** Logs in as the app does (an SMS code, then login) and stores the answer as the app does. */
    protected fun logIn(mobile: String) = runBlocking {
        if (server == null) serve()
        val repository = BrokerRepository(NetworkModuleProvider.provideApiService(NetworkModule()))
        repository.getAuthCode(mobile)
        val code = synchronized(log) { log.last { it.startsWith("[SMS] $mobile ") }.takeLast(4) }
        LoginStorage.saveLogin(repository.login(mobile, code).data)
    }

    protected fun start(mobile: String, destination: Int): MainActivity {
        logIn(mobile)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller!!.get().also { main = it }
        waitFor("the start screen") { nav(main).currentDestination?.id == destination }
        return main
    }

    protected fun logged(prefix: String) = synchronized(log) { log.filter { it.startsWith(prefix) } }

    /** Runs the main looper, laid out on a phone screen, until check gives a value (not false). */
    protected fun <T> waitFor(what: String, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            main?.let { layout(it) }
            val value = try { check() } catch (e: RuntimeException) { null }
            if (value != null && value != false) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    protected fun nav(activity: FragmentActivity): NavController = host(activity).navController

    private fun host(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment

    /** The graph destination on screen. */
    protected fun shown(activity: FragmentActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    /** Picks a bottom tab of BrokerMainFragment and gives the tab's fragment once it shows. */
    protected fun tab(main: MainActivity, item: Int): Fragment {
        val shell = shown(main)
        shell.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = item
        return waitFor("the tab") { shell.childFragmentManager.fragments.firstOrNull { it.isResumed && !it.isHidden && it.view != null } }
    }

    /** Measures and lays out a window's views on a 1080x1920 screen, so lists bind their rows. */
    protected fun layout(root: View?) {
        root ?: return
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    protected fun layout(activity: FragmentActivity) = layout(activity.window.decorView)

    /** The texts shown under view, in order. */
    protected fun texts(view: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View?) {
            if (v == null || !v.isShown) return
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** The text of the last toast (the app shows them through blankj's ToastUtils, in its own view). */
    protected fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The rows a list shows, each as its texts. */
    protected fun rows(list: androidx.recyclerview.widget.RecyclerView): List<View> =
        (0 until list.childCount).map { list.getChildAt(it) }

    protected fun row(list: androidx.recyclerview.widget.RecyclerView, text: String): View =
        rows(list).first { text in texts(it) }

    /** The app's dialog showing now (DialogManager's), other than those in seen. */
    protected fun dialog(vararg seen: Dialog): Dialog =
        waitFor("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !in seen } }

    /** Pages a SmartRefreshLayout by the listener the screen installed, as a pull up does. */
    protected fun loadMore(refresh: SmartRefreshLayout) {
        val field = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (field.get(refresh) as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener).onLoadMore(refresh)
    }

    /** A pull down: the refresh listener the screen installed. */
    protected fun refresh(refresh: SmartRefreshLayout) {
        val field = SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
        (field.get(refresh) as com.scwang.smart.refresh.layout.listener.OnRefreshListener).onRefresh(refresh)
    }

    /** Whether load more is on, as SmartRefreshLayout keeps it. */
    protected fun canLoadMore(refresh: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(refresh)

    /** What the album holds: the MIME type and bytes of each picture in the device's MediaStore images. */
    protected fun album(): List<Pair<String, ByteArray>> {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return resolver.query(images, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE), null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) to resolver.openInputStream(ContentUris.withAppendedId(images, c.getLong(0)))!!.use { it.readBytes() } else null }.toList()
        }
    }
}
