package app.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.config.WebUrls
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import java.io.File

/**
 * The start: runs the app in Robolectric from the manifest's launcher activity, with the stand-in
 * server on a loopback port, then prints what each window shows (the activity's and any dialog's
 * texts) and writes a screenshot of each. Not a test: the README's start command runs it alone.
 *
 * -Dstart.steps="click:同意;type:etInputPhone=13800000001;..." plays a user's steps first: click a view
 * by its text, type into a view by its id name (`@sms` is the last SMS code the stand-in sent,
 * `@sms1`..`@sms4` one digit of it), allow a permission as the user would (`allow:WRITE_EXTERNAL_STORAGE`),
 * or `back`. Activities that a step starts are started in turn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val sms = mutableListOf<String>()

    @Test
    fun start() {
        val server = StandInServer(Integer.getInteger("msda.api.port", 0)!!, File(StandInServer.SEED)) { line ->
            println("[stand-in] $line")
            if (line.startsWith("[SMS]")) synchronized(sms) { sms.add(line) }
        }.start()
        WebUrls.port = server.port
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(android.app.Activity::class.java), launcher).setup().get()
        settle()
        for (step in System.getProperty("start.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("== step: $step")
            val roots = windows()
            when {
                step == "back" -> activity.onBackPressed()
                step.startsWith("allow:") -> shadowOf(app).grantPermissions("android.permission." + step.substring(6))
                step.startsWith("click:") -> views(roots).last { it.isShown && (it as? TextView)?.text?.toString()?.contains(step.substring(6)) == true }.let { clickable(it).performClick() }
                step.startsWith("type:") -> {
                    val (name, value) = step.substring(5).split('=', limit = 2)
                    val id = app.resources.getIdentifier(name, "id", app.packageName)
                    val code = synchronized(sms) { sms.lastOrNull()?.takeLast(4) }.orEmpty()
                    val text = if (value == "@sms") code else if (value.startsWith("@sms")) code.substring(value.substring(4).toInt() - 1).take(1) else value
                    views(roots).last { it.id == id && it is EditText }.let { (it as EditText).setText(text) }
                }
                else -> error("unknown step $step")
            }
            settle()
            shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.let { next ->
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
                settle()
            }
        }
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        windows().forEachIndexed { i, root ->
            println("== window ${i + 1}: ${root.javaClass.simpleName} of ${activity.javaClass.simpleName}")
            views(listOf(root)).filter { it.isShown && it is TextView && (it.text.isNotBlank() || !(it as TextView).hint.isNullOrBlank()) }
                .forEach { val t = it as TextView; println("  " + (if (t.text.isNotBlank()) t.text else "(${t.hint})").toString().replace('\n', ' ')) }
            val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            Canvas(shot).apply { drawColor(Color.WHITE); root.draw(this) }
            File(out, "screen-${i + 1}.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        ShadowToast.getLatestToast()?.let { toast ->
            println("== toast: " + (toast.view?.let { v -> views(listOf(v)).filterIsInstance<TextView>().joinToString("") { it.text } } ?: ShadowToast.getTextOfLatestToast()))
        }
        println("== screenshots in ${out.absolutePath}")
        server.stop()
    }

    /** Runs the main looper until network answers stop coming. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    /** The root views of every window on screen, the activity's first. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<*>
        return names.map { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View }
    }

    private fun views(roots: List<View>): List<View> = roots.flatMap { root ->
        val all = mutableListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) all += views(listOf(root.getChildAt(i)))
        all
    }
}
