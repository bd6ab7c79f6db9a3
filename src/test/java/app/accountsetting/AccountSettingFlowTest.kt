package app.accountsetting

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.login.LoginStorage
import app.screens.RunningApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.MainActivity
import com.selrero.msdoctorassistant.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Account settings as the app runs them from either role's personal centre, against the stand-in
 * server: rebinding the phone number in two steps with the codes the server sends, the refusal
 * the server can give, and logging out, after which the new number is the one that logs in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingFlowTest {
    private var app: RunningApp? = null
    private lateinit var main: MainActivity
    private val root: View get() = main.window.decorView

    @After
    fun stop() {
        app?.stop()
    }

    /** Starts the app logged in, then opens the account settings from the role's personal centre. */
    private fun openSettings(app: RunningApp, mobile: String, personalCentre: Int) {
        this.app = app
        app.logIn(mobile)
        main = app.startMain()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = personalCentre
        app.idle()
        app.tap(root, R.id.broker_personal_layout_setting)
        assertEquals(R.id.accountSettingFragment, destination())
    }

    private fun destination() = app!!.nav(main).currentDestination!!.id

    private fun shows(vararg text: String) = app!!.texts(root).containsAll(text.toList())

    private fun type(id: Int, text: String) {
        (app!!.find(root, id) as TextView).text = text
        app!!.idle()
    }

    @Test
    fun rebindThePhoneNumberThenLogOutAndLogInWithIt() {
        val app = RunningApp()
        openSettings(app, "13800000002", R.id.item_dev_manager_personal_center)
        assertTrue(shows("138****0002"))

        // Step one: a code to the current number, its countdown, a wrong code, then the right one.
        app.tap(root, R.id.cl_phone_bind)
        app.idleUntil { shows("本账号已绑定手机号码：13800000002") }
        assertFalse(app.find(root, R.id.tv_next)!!.isClickable)
        app.tap(root, R.id.tv_getCode)
        app.idleUntil { shows("已经向13800000002发送了短信验证码", "120秒后重试") }
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(1))
        assertTrue(shows("119秒后重试"))
        val code = app.code("13800000002")
        type(R.id.et_code, if (code == "0000") "1111" else "0000")
        app.tap(root, R.id.tv_next)
        app.idleUntil { app.toast() == "验证码不正确" }
        assertEquals(R.id.phoneBindFragment, destination())
        type(R.id.et_code, code)
        assertTrue(app.find(root, R.id.tv_next)!!.isClickable)
        app.tap(root, R.id.tv_next)
        app.idleUntil { destination() == R.id.bindingPhoneStepTwoFragment }

        // Step two: a registered number is refused; a new one gets its code and is bound.
        assertFalse(app.find(root, R.id.tv_sure)!!.isClickable)
        type(R.id.et_phone, "13800000003")
        app.tap(root, R.id.tv_get_code)
        app.idleUntil { app.toast() == "该手机号已注册，换绑失败" }
        type(R.id.et_phone, "13800000099")
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(1))
        app.tap(root, R.id.tv_get_code)
        app.idleUntil { shows("120秒后重试") }
        type(R.id.et_code, app.code("13800000099"))
        app.tap(root, R.id.tv_sure)
        app.idleUntil { destination() == R.id.bindingPhoneSuccessFragment }
        assertTrue(shows("本账号已绑定手机号码：13800000099"))
        assertEquals("138****0099", LoginStorage.getLoginBean()!!.user_info.mobile)
        app.tap(root, R.id.tvBack)
        assertEquals(R.id.accountSettingFragment, destination())
        assertTrue(shows("138****0099"))

        // Log out asks first, clears the stored login and opens the login screen.
        app.tap(root, R.id.rtv_logout)
        val dialog = app.dialog()!!.window!!.decorView
        assertTrue(app.texts(dialog).contains("确定退出登录？"))
        app.tap(dialog, R.id.positive_btn)
        assertNull(LoginStorage.getLoginBean())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)

        // The next login, with the new number, through the login screens.
        val login = app.start(LoginActivity::class.java)
        val screen = login.window.decorView
        (app.find(screen, R.id.etInputPhone) as TextView).text = "13800000099"
        (app.find(screen, R.id.login_checkBox) as CheckBox).isChecked = true
        app.tap(screen, R.id.rtv_get_code)
        app.idleUntil { app.find(screen, R.id.etAuthCode4) != null }
        app.code("13800000099").forEachIndexed { i, digit ->
            (app.find(screen, listOf(R.id.etAuthCode1, R.id.etAuthCode2, R.id.etAuthCode3, R.id.etAuthCode4)[i]) as TextView).text = digit.toString()
        }
        app.tap(screen, R.id.tvLogin)
        app.idleUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("13800000099", LoginStorage.getLoginBean()!!.user_info.mobile)
    }

    @Test
    fun aRefusedRebindShowsTheServersReasonAndGoesBackToTheSettings() {
        val reason = "换绑申请未通过：实名信息与账号不一致"
        val app = RunningApp { seed ->
            seed.getAsJsonArray("users").map { it.asJsonObject }.single { it.get("mobile").asString == "13800000003" }
                .add("mobile_update", JsonParser.parseString("""{"status":1,"update_time":"","mobile":"13800000003","alert":"$reason"}"""))
        }
        openSettings(app, "13800000003", R.id.item_broker_personal_center)
        app.tap(root, R.id.cl_phone_bind)
        app.idleUntil { destination() == R.id.bindingPhoneRefuseFragment }
        assertTrue(shows(reason))
        app.tap(root, R.id.tv_sure)
        assertEquals(R.id.accountSettingFragment, destination())
        assertEquals(R.id.broker_main, app.nav(main).previousBackStackEntry!!.destination.id)
        // Back from the reason stays on the phone page instead of showing the reason again.
        app.tap(root, R.id.cl_phone_bind)
        app.idleUntil { destination() == R.id.bindingPhoneRefuseFragment }
        main.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals(R.id.phoneBindFragment, destination())
    }
}
