/*
 * Starts the app's own activities under Robolectric and checks that each opens its first screen
 * through the app's wiring. Every test begins with MMKV initialised, a StandInServer running whose
 * port is handed to WebUrls, and LoginStorage cleared with privacy accepted. A test then builds an
 * activity, drains the main looper with idle(), and reads which fragment or destination its
 * NavHostFragment shows.
 */
package app.di

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.config.WebUrls
import app.login.LoginStorage
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.LoginBean
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.initializer.MMKVInitializer
import com.selrero.msdoctorassistant.ui.MainActivity
import com.selrero.msdoctorassistant.ui.login.LoginActivity
import com.selrero.msdoctorassistant.ui.login.LoginInputPhoneNumFragment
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

/** The app's own DI graph, from BaseApplication down to the screens of each role. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // MMKV is initialised on the test application before LoginStorage is used in the lines
        // below.
        MMKVInitializer().create(RuntimeEnvironment.getApplication())
        server = StandInServer(0).start()
        WebUrls.port = server.port
        // Cleared first and then the privacy flag set, so each test starts with no stored login
        // but with privacy accepted.
        LoginStorage.clearAll()
        LoginStorage.setPrivacyAccepted(true)
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(activity: androidx.fragment.app.FragmentActivity, host: Int): Fragment {
        val nav = activity.supportFragmentManager.findFragmentById(host) as NavHostFragment
        // The primary navigation fragment of the host's child manager is the destination being
        // shown; the !! fails the test if there is none.
        return nav.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun loginScreenGetsItsViewModelFromTheGraph() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Runs the work posted during start-up so the first page is attached and resumed before it
        // is checked.
        idle()
        val page = shown(login, R.id.fragment_container_view_login) as LoginInputPhoneNumFragment
        assertTrue(page.isResumed)
    }

    @Test
    fun mainOpensTheScreensOfTheStoredRole() {
        val user = UserInfo(0, "张三", null, "13800000001", "2001", null, null, "1")
        LoginStorage.saveLogin(LoginBean(0, "uid", "token", 7200, user))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.broker_main, (main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment).navController.currentDestination!!.id)
    }
}
