/*
 * main starts a BackendServer and runs AppStart.start through JUnitCore, and it exits with status
 * 0 only when the run succeeded. start resolves the launcher activity and then gives the main
 * looper 50 steps of 100 ms, after each of which it follows any activity the current one has
 * started. It then gathers the visible texts and paints the final decor view, plus any dialog that
 * is still showing, into one bitmap written out as a PNG.
 */
package com.sollalia.emote.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

/**
 * The start command: runs the app in Robolectric as Android would start it (the manifest's
 * Application, then its launcher activity), lets the main looper settle, prints the visible
 * texts of the screen it ends on and writes a PNG screenshot.
 * Not a test (surefire does not pick it up): `main` runs it through JUnit.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Installed as a signed APK is: with the project's debug certificate.
        installSigned(app)
        // The fallback intent carries no component, so when the package manager finds no launcher
        // the error below is raised.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val component = launch.component ?: error("no launcher activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<android.app.Activity>
        var activity: android.app.Activity = Robolectric.buildActivity(cls, launch).setup().get()
        // 50 rounds of 100 ms give the app 5 s of looper time, and each round follows at most one
        // start, so a chain such as splash then main is followed only if every step starts within
        // that time.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // nextStartedActivity consumes the recorded intent, so each start is followed once.
            val next = shadowOf(activity).nextStartedActivity
            if (next != null && next.component != null) {
                @Suppress("UNCHECKED_CAST")
                val nextCls = Class.forName(next.component!!.className) as Class<android.app.Activity>
                activity = Robolectric.buildActivity(nextCls, next).setup().get()
            }
        }
        println("Screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        // coerceAtLeast(1) is needed because createBitmap throws on a zero width or height, which
        // a decor view that was never laid out can have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // Dialogs live in windows of their own: drawn over the screen, dimmed behind, where their gravity puts them.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            val window = it.window!!
            val decor = window.decorView
            collectTexts(decor, texts)
            // dimAmount (0 to 1) becomes the alpha of a black fill: 0.6 gives 153 over the whole
            // screen.
            canvas.drawColor(android.graphics.Color.argb((window.attributes.dimAmount * 255).toInt(), 0, 0, 0))
            // Only BOTTOM gravity places the dialog at the bottom; every other vertical gravity,
            // TOP included, is drawn centred.
            val bottom = window.attributes.gravity and android.view.Gravity.VERTICAL_GRAVITY_MASK == android.view.Gravity.BOTTOM
            canvas.save()
            // Example: a 1080x1920 screen and a 900x600 dialog translate by (90, 660) when
            // centred, or by (90, 1320) at the bottom.
            canvas.translate((root.width - decor.width) / 2f, if (bottom) (root.height - decor.height).toFloat() else (root.height - decor.height) / 2f)
            decor.draw(canvas)
            canvas.restore()
        }
        texts.forEach { println("  text: $it") }
        // The system property screenshot overrides the default path target/screenshot.png.
        val out = File(System.getProperty("screenshot", "target/screenshot.png")).absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $out")
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}

fun main() {
    // The backend stand-in (stubs/): every backend base URL of the app points at it.
    com.sollalia.stubserver.BackendServer().start()
    val result = JUnitCore.runClasses(AppStart::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
