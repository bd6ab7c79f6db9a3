/*
 * Starts the remaining screens with the intents their callers would send, against a StandInServer
 * on a free port whose log lines are gathered in log, and checks what each screen shows and what
 * it starts. start() points WebUrls at the server and resets LoginStorage with the privacy flag
 * set; tests that need a session call login(), which reads the SMS code from the log. launch()
 * records each controller so stop() can tear the activities down before the server stops.
 * idleUntil() polls the main looper because network answers come from other threads, and texts()
 * and clickText() read and press views by their visible text.
 */
package com.selrero.msdoctorassistant.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.WebUrls
import app.login.LoginStorage
import app.network.NetworkModule
import app.network.NetworkModuleProvider
import androidx.fragment.app.FragmentActivity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import cache.AppCache
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.RelationDoctorBean
import com.selrero.msdoctorassistant.entity.RelationEvent
import com.selrero.msdoctorassistant.entity.RelationType
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import android.content.ComponentName
import app.repository.AcademicRepository
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.update.UpdateActivity
import com.selrero.msdoctorassistant.ui.update.UpdateAppBean
import com.selrero.msdoctorassistant.ui.update.UpdateService
import com.selrero.msdoctorassistant.ui.update.UpdateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.actions.AppNavDirections
import com.selrero.msdoctorassistant.ui.login.LoginActivity
import com.selrero.msdoctorassistant.ui.web.WebFragment
import com.selrero.msdoctorassistant.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import java.io.ByteArrayOutputStream
import androidx.recyclerview.widget.RecyclerView
import com.selrero.msdoctorassistant.ui.mydrugs.MyPharmacyActivity
import com.selrero.msdoctorassistant.ui.myoptimization.MyOptimizationActivity
import com.selrero.msdoctorassistant.ui.myoptimization.MyOptimizationSearchActivity
import com.selrero.msdoctorassistant.ui.academic.AcademicSearchActivity
import com.selrero.msdoctorassistant.ui.academic.RelationAcademicActivity
import dialog.DataItemSelectDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.selrero.msdoctorassistant.ui.team.docotor.TeamDoctorActivity
import com.selrero.msdoctorassistant.ui.team.docotor.TeamDoctorDetailActivity
import com.selrero.msdoctorassistant.ui.todo.DoctorTodoItemActivity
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
import server.StandInServer

/**
 * The remaining screens as their callers start them, against the stand-in server: the to-dos, a
 * doctor's teams and a team's detail, the academic relation lists, the update download, the web
 * page's pd:// links and the WeChat callback.
 */
@RunWith(RobolectricTestRunner::class)
class RemainingScreensTest {
    /**
     * Every line the server reports, appended from its threads; each read and write holds this
     * list's monitor.
     */
    private val log = mutableListOf<String>()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        MMKVInitializer().create(RuntimeEnvironment.getApplication())
        // blankj's utilities keep the first Application they find; each test has its own.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the server take any free port; WebUrls.port then sends the app's requests
        // there.
        server = StandInServer(0) { line -> synchronized(log) { log += line } }.start()
        WebUrls.port = server.port
        // Every test begins signed out; a test that needs a session calls login() after this.
        LoginStorage.clearAll()
        LoginStorage.setPrivacyAccepted(true)
    }

    @After
    fun stop() {
        // Activities are torn down newest first, and runCatching keeps one that has already
        // finished or fails on teardown from stopping the rest or skipping server.stop().
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** Signs in through the stand-in as the app's login screen does, and stores the login. */
    private fun login(mobile: String) {
        // Builds the app's API service outside any screen, so the sign-in needs no login activity.
        val api = NetworkModuleProvider.provideApiService(NetworkModule())
        runBlocking {
            api.getAuthCode(mobile)
            // The code is the last four characters of the newest [SMS] line for this number; last
            // throws NoSuchElementException if no such line has been logged yet.
            val code = synchronized(log) { log.last { it.startsWith("[SMS] $mobile ") }.takeLast(4) }
            LoginStorage.saveLogin(api.login(mobile, code).data)
        }
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is checked only after done(), so a condition met on the final pass still
        // counts, and the timeout message carries the last four server lines.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; stand-in: ${synchronized(log) { log.takeLast(4) }}" }
            // The pause gives server and network threads time to post their answers to the main
            // looper before the next drain.
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first, in layout order, and only shown TextViews count, so hidden tabs or empty-state
     * labels never satisfy a check; tests that index neighbouring texts rely on this order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    private fun clickText(root: View, text: String) {
        // Matches the whole text exactly and returns the first match in depth-first order.
        fun find(view: View): View? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: error("no view shows $text")
        // Climbs to the nearest clickable ancestor, because rows and buttons often take their
        // clicks on a container rather than on the label; if none is clickable, view ends null and
        // the !! fails.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Controllers of every activity started through launch(), closed in reverse by stop().
     */
    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Starts an activity as the system would; the test closes it at its end. */
    private inline fun <reified A : Activity> launch(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java))
            .also { launched += it }.setup().get()

    @Test
    fun todosListTheBrokersDoctorsWithOpenItems() {
        login("13800000001")
        val activity = launch<DoctorTodoItemActivity>(Intent())
        idleUntil { texts(activity).contains("李文华") }
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("医生待办事项", "李文华", "处方 2 · 咨询 3 · 团队处方 1", "张海燕", "服务包 1 · 团队邀请 2")))
    }

    @Test
    fun teamsOfADoctorAndATeamsDetail() {
        login("13800000001")
        // The team list heading checked below is formed from the doctorName extra.
        val teams = launch<TeamDoctorActivity>(Intent().putExtra("doctorId", "6001").putExtra("doctorName", "李文华"))
        idleUntil { texts(teams).contains("心血管慢病服务团队") }
        assertTrue(texts(teams).contains("李文华的团队"))
        // The joined-teams tab loads its own list, so the test switches back to the created tab
        // before it picks a team from it.
        clickText(teams.window.decorView, "加入的团队")
        idleUntil { texts(teams).contains("孕产期用药方案团队") }
        clickText(teams.window.decorView, "创建的团队")
        clickText(teams.window.decorView, "心血管慢病服务团队")

        // The click only records the start; the detail screen is built from that recorded intent,
        // so it gets the extras the list sent.
        val started = shadowOf(teams).nextStartedActivity
        assertEquals(TeamDoctorDetailActivity::class.java.name, started.component!!.className)
        val detail = launch<TeamDoctorDetailActivity>(started)
        idleUntil { texts(detail).contains("张海燕") }
        val shown = texts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("心血管慢病服务团队", "团队类型：服务协作团队", "团队成员：2", "医护人员", "李文华", "吴刚")))
    }

    /**
     * EventBus subscriber that records each RelationEvent; it is registered only around the
     * search, so events from the other screens are not counted.
     */
    class Picked {
        val events = mutableListOf<RelationEvent>()

        @Subscribe
        fun onPicked(event: RelationEvent) {
            events += event
        }
    }

    /**
     * Extras RelationAcademicActivity reads: the relation kind by its value, and whether the
     * screen is opened for picking.
     */
    private fun relations(type: RelationType, select: Boolean) = Intent()
        .putExtra(RelationAcademicActivity.PARAM_RELATION_TYPE, type.value)
        .putExtra(RelationAcademicActivity.PARAM_SELECT, select)

    @Test
    fun academicRelationsUnbindAndSearch() {
        login("13800000005")
        val drugs = launch<RelationAcademicActivity>(relations(RelationType.DRUG, false))
        idleUntil { texts(drugs).contains("阿托伐他汀钙片") }
        assertTrue(texts(drugs).toString(), texts(drugs).containsAll(listOf("关联药品", "已关联药品：4", "关联药店：2")))
        // The drug sold in two stores: the stores to unbind it from are picked in a dialog.
        clickText(drugs.window.decorView, "解除关联")
        // The store picker is a fragment added after the click, so the test waits for it in the
        // fragment manager instead of reading it at once.
        idleUntil { drugs.supportFragmentManager.fragments.any { it is DataItemSelectDialog } }
        val dialog = drugs.supportFragmentManager.fragments.first { it is DataItemSelectDialog } as DataItemSelectDialog
        clickText(dialog.requireView(), "康宁大药房")
        clickText(dialog.requireView(), "确定")
        // texts() keeps layout order, so the text right after the drug's name is that row's store
        // count; it drops from two to one once one store is unbound.
        idleUntil { texts(drugs).let { it[it.indexOf("阿托伐他汀钙片") + 1] == "关联药店：1" } }

        val stores = launch<RelationAcademicActivity>(relations(RelationType.DRUGSTORE, false))
        idleUntil { texts(stores).contains("已关联药店：3") }
        // clickText presses the first unbind button in layout order, so the first store row is the
        // one removed: the count goes from three to two and that store's name disappears.
        clickText(stores.window.decorView, "解除关联")
        idleUntil { texts(stores).let { "已关联药店：2" in it && "康宁大药房" !in it } }

        val picked = Picked().also { EventBus.getDefault().register(it) }
        val search = launch<AcademicSearchActivity>(
            Intent().putExtra(AcademicSearchActivity.relationTypeKey, RelationType.DOCTOR.value)
        )
        // setText alone does not search; onEditorAction with IME_ACTION_SEARCH runs the screen's
        // editor action as the keyboard's search key would.
        search.findViewById<EditText>(R.id.et_search).apply { setText("李") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { texts(search).contains("李文华") }
        clickText(search.window.decorView, "李文华")
        EventBus.getDefault().unregister(picked)
        // single() fails if the pick posted no event or more than one.
        assertEquals("6001", (picked.events.single().data as RelationDoctorBean).doctor_id)
        assertTrue(search.isFinishing)
        assertEquals(listOf("李"), AppCache.getSearchRecords(RelationType.DOCTOR.value))
    }

    @Test
    fun updateDownloadsThePackageChecksItAndHandsItToTheInstaller() {
        val app = RuntimeEnvironment.getApplication()
        // The update on offer, read as a caller of the view model reads it.
        val viewModel = UpdateViewModel(AcademicRepository(NetworkModuleProvider.provideApiService(NetworkModule())))
        val offers = mutableListOf<ViewStatus<UpdateAppBean>>()
        // Main.immediate lets the collector take each status as it is emitted while idleUntil
        // drains the looper; the flow never completes, so cancel() below ends the collection.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.updateStatus.collect { offers += it } }
        viewModel.checkAppUpdate()
        idleUntil { offers.lastOrNull() is ViewStatus.Success }
        scope.cancel()
        val offer = (offers.last() as ViewStatus.Success).data
        // The offer's force_version_code with 114 resolves to TYPE_OPTIONAL, the type the screen
        // is then started with.
        assertEquals(UpdateActivity.TYPE_OPTIONAL, viewModel.resolveUpdateType(114, offer.force_version_code))

        // The service the screen binds to, as the system would hand it over; room on the disk.
        val service = Robolectric.buildService(UpdateService::class.java).create().get()
        // Without this, the screen's bindService finds no service; it now gets the binder of the
        // service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UpdateService::class.java), service.onBind(null))
        // Registers disk stats for the download directory, so a free-space check there finds room.
        ShadowStatFs.registerStats(UpdateService.DOWNLOAD_DIR, 1000, 1000, 1000)

        val activity = launch<UpdateActivity>(
            Intent().putExtra(UpdateActivity.EXTRA_UPDATE_URL, offer.url)
                .putExtra(UpdateActivity.EXTRA_UPDATE_VERSION, offer.version_name)
                .putExtra(UpdateActivity.EXTRA_FILE_SIZE, viewModel.formatSize(offer.size))
                .putExtra(UpdateActivity.EXTRA_UPDATE_CONTENT, offer.content)
                .putExtra(UpdateActivity.EXTRA_UPDATE_MD5, offer.md5)
                .putExtra(UpdateActivity.EXTRA_UPDATE_TYPE, UpdateActivity.TYPE_OPTIONAL)
        )
        val confirm = ShadowDialog.getLatestDialog()
        val shown = texts(confirm.window!!.decorView)
        // These texts come from the extras passed above, so the version and the formatted size
        // must match the offer the server sent.
        assertTrue(shown.toString(), shown.containsAll(listOf("更新内容:", offer.content, "最新版本:1.1.5", "版本大小:256.0KB", "以后再说")))
        clickText(confirm.window!!.decorView, "立即更新")
        // Not on Wi-Fi: the cost warning first.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "立即下载")
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("正在下载新版本：v1.1.5"))

        var install: Intent? = null
        idleUntil {
            // generateSequence drains every start queued since the last poll and keeps the first
            // VIEW intent; any other queued starts are dropped.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.let { install = it }
            install != null
        }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The package is handed over as a FileProvider content URI rather than a file path.
        assertEquals("com.selrero.msdoctorassistant.fileProvider", install!!.data!!.authority)
        val apk = File(UpdateService.DOWNLOAD_DIR, "com.selrero.msdoctorassistant_1.1.5.apk")
        // The saved file, named from the package and the version name, must be exactly the offer's
        // size.
        assertEquals(offer.size, apk.length())
        idleUntil { activity.isFinishing }
    }

    /** The photo album (MediaStore's provider): each picture inserted is written to one file. */
    class Album : ContentProvider() {
        /**
         * All inserts share this one temp file, so after several saves it holds only the last
         * picture's bytes.
         */
        val file: File = File.createTempFile("album", ".jpg")
        val names = mutableListOf<String>()

        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Each insert records its display name, and the count becomes the row number in the
            // returned URI: the first insert gets …/1.
            names += values!!.getAsString("_display_name")
            return Uri.withAppendedPath(uri, "${names.size}")
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        /**
         * Queries, deletes and updates return null or zero.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun webPageLinksOfTheAppsOwnScheme() {
        val app = RuntimeEnvironment.getApplication()
        login("13800000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With a condition that is always true, idleUntil drains the main looper exactly once.
        idleUntil { true }
        val nav = (main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment).navController
        nav.navigate(AppNavDirections.webAction(WebUrls.baseUrl() + "share"))
        idleUntil { true }
        // The page is looked up on each call because navigation replaces the primary fragment.
        fun page() = (main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as WebFragment
        /** The page's link, as the page's WebView hands it to the screen. */
        fun follow(url: String): Boolean {
            // The WebView is the first child of llContent; shouldOverrideUrlLoading is called as
            // the WebView would call it for a clicked link, and true means the app took the link
            // itself.
            val webView = page().requireView().findViewById<ViewGroup>(R.id.llContent).getChildAt(0) as WebView
            @Suppress("DEPRECATION")
            return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url).also { idleUntil { true } }
        }

        assertTrue(follow("pd://dial?tel=4008001234"))
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4008001234", dial.data.toString())

        // Registered under the "media" authority that MediaStore URIs use, so the page's picture
        // save lands in Album.
        val album = Robolectric.setupContentProvider(Album::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picture = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // A 4x4 JPEG goes in as a base64 data URI, with NO_WRAP keeping it on one line inside the
        // URL; decoding the album file back to width 4 shows the bytes arrived intact.
        assertTrue(follow("pd://downloadPic?image=data:image/jpeg;base64," + Base64.encodeToString(picture, Base64.NO_WRAP)))
        assertEquals(1, album.names.size)
        assertEquals(4, BitmapFactory.decodeFile(album.file.path).width)

        // The doctor link navigates inside the app and passes doctor_id on as the doctorId
        // argument.
        assertTrue(follow("pd://doctorHome?doctor_id=6001"))
        assertEquals(R.id.brokerDoctorHomepageFragment2, nav.currentDestination!!.id)
        assertEquals("6001", nav.currentBackStackEntry!!.arguments!!.getString("doctorId"))
        // Goes back to the web page so the next link is followed from there.
        nav.navigateUp()
        idleUntil { true }

        assertTrue(follow("pd://doctorList"))
        assertEquals(R.id.broker_main, nav.currentDestination!!.id)
        assertEquals(1, nav.currentBackStackEntry!!.arguments!!.getInt("index"))

        // The previous link left the web page, so it is opened again for the logout link.
        nav.navigate(AppNavDirections.webAction(WebUrls.baseUrl() + "share"))
        idleUntil { true }
        assertTrue(follow("pd://logout"))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        // Logout clears the stored login as well as starting LoginActivity.
        assertEquals(null, LoginStorage.getLoginBean())
    }

    @Test
    fun weChatCallbackTakesTheAnswerAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // WeChat answers a share through its SDK's channel, which starts this screen.
        val answer = Bundle().also { SendMessageToWX.Resp().apply { errCode = 0 }.toBundle(it) }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            token = "com.tencent.mm.openapi.token"
            bundle = answer
        })
        val intent = shadowOf(app).nextStartedActivity
        val callback = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        // The callback screen handles the answer during setup and is already finishing afterwards.
        assertTrue(callback.isFinishing)
    }

    /** The texts of every row of list, laid out at full length as a long screen would show them. */
    private fun rows(list: RecyclerView): List<String> {
        // A RecyclerView binds only the rows that fit, so it is measured 1080 wide and up to 20000
        // tall, then laid out at least 2000 tall, which makes every row a child that texts() can
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(2000))
        return texts(list)
    }

    @Test
    fun preferredPharmacyFromThePharmacyPinsSwitchesStoreAndSearches() {
        login("13800000001")
        // The doctor detail is fetched directly so it can be passed as an extra, as the caller
        // does.
        val doctor = runBlocking { NetworkModuleProvider.provideApiService(NetworkModule()).getDoctorDetail("6001").data }
        // The pharmacy's "preferred pharmacy" tile opens it for a doctor who has one.
        val pharmacy = launch<MyPharmacyActivity>(Intent().putExtra(MyPharmacyActivity.EXTRA_DOCTOR_ID, "6001")
            .putExtra(MyPharmacyActivity.EXTRA_DOCTOR_NAME, "李文华").putExtra(MyPharmacyActivity.EXTRA_STORE_ID, "5001")
            .putExtra(MyPharmacyActivity.EXTRA_DOCTOR_DETAIL, doctor))
        idleUntil { texts(pharmacy).any { it.contains("康宁大药房") } }
        pharmacy.findViewById<View>(R.id.optimization_cl).performClick()
        var started: Intent? = null
        // nextStartedActivity empties the queue, so the intent is kept in started the moment it
        // appears.
        idleUntil { shadowOf(pharmacy).nextStartedActivity?.also { started = it } != null }
        val shop = launch<MyOptimizationActivity>(started!!)
        val list = shop.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { rows(list).contains("络活喜 苯磺酸氨氯地平片") }
        // onResume and the shop's detail each load the first page: both answers land before a row is used.
        idleUntil { synchronized(log) { log.count { "getYouXuanProducts" in it } >= 2 } }
        val settled = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > settled }
        assertTrue(texts(shop).contains("李文华医生的优选药房"))
        assertTrue(rows(list).toString(), rows(list).containsAll(listOf("康宁大药房", "立普妥 阿托伐他汀钙片", "¥19.80")))

        // Pin the amlodipine: it comes first, and alone under the pinned tab.
        val amlodipine = (0 until list.childCount).map { list.getChildAt(it) }.first { "络活喜 苯磺酸氨氯地平片" in texts(it) }
        // Pinning asks for confirmation in a dialog before the list changes.
        clickText(amlodipine, "置顶")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        idleUntil { rows(list).contains("已置顶") }
        // The tabs live inside the list, so clickText searches the list rather than the whole
        // activity.
        clickText(list, "置顶推荐")
        idleUntil { rows(list).let { it.contains("络活喜 苯磺酸氨氯地平片") && !it.contains("立普妥 阿托伐他汀钙片") } }

        // Switch to the doctor's other store: its shelf is shown.
        clickText(list, "优选商品")
        idleUntil { rows(list).contains("立普妥 阿托伐他汀钙片") }
        clickText(list, "切换门店")
        // The store picker is a fragment tagged SwitchStoreDialog; picking a store reloads the
        // shelf with that store's products and prices.
        val stores = shop.supportFragmentManager.findFragmentByTag("SwitchStoreDialog")!!
        clickText(stores.requireView(), "仁和药店")
        idleUntil { rows(list).let { it.contains("仁和药店") && it.contains("¥36.00") } }

        // Search the new store, and recommend a product found: it is shared and marked.
        clickText(list, "搜索商品")
        // The search opens as its own activity, built from the intent the shop recorded.
        val search = launch<MyOptimizationSearchActivity>(shadowOf(shop).nextStartedActivity)
        search.findViewById<EditText>(R.id.search_edit).apply { setText("氨氯地平") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { texts(search).contains("络活喜 苯磺酸氨氯地平片") }
        clickText(search.window.decorView, "推荐并分享")
        idleUntil { texts(search).contains("已推荐") }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_wechat) != null)
        // The share is confirmed by the server's log line naming the doctor, the product and the
        // newly picked store, 5002.
        assertTrue(synchronized(log) { log.any { it == "[youxuan] doctor 6001 shares product 7003 of store 5002" } })
    }
}
