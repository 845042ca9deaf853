package com.norsalor.videomaker

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.RuntimeEnvironment
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import templateserver.TemplateServer
import java.io.File
import java.time.Duration

/**
 * Runs the app under Robolectric as a user does: the template server stand-in is up and the JVM is
 * pointed at it, MainActivity starts as the launcher starts it, and the robot waits for the screen,
 * taps views and reads what is shown.
 */
class AppRobot : ExternalResource() {

    lateinit var server: TemplateServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** Threads that died with an uncaught exception: on a phone each would have ended the app. */
    private val deadThreads = java.util.Collections.synchronizedList(mutableListOf<String>())
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    override fun before() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            deadThreads += "thread \"${thread.name}\" died: $error"
            error.printStackTrace()
        }
        server = TemplateServer.start(File("stubs/templateserver/data")).useAsProxy()
    }

    override fun after() {
        server.stop()
        stopKoin()
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        checkNoThreadDied()
    }

    private fun checkNoThreadDied() {
        val dead = synchronized(deadThreads) { deadThreads.toList().also { deadThreads.clear() } }
        check(dead.isEmpty()) { "the app would have ended: ${dead.joinToString("; ")}" }
    }

    /**
     * Sets remote-config values through the SDK's own defaults call, as a console default would
     * arrive on a device that cannot fetch. Call it before [launch]: the app decodes its remote
     * config when its fetch completes on the main thread, which runs only when the robot waits.
     */
    fun remoteConfig(vararg values: Pair<Int, String>) {
        val config = FirebaseRemoteConfig.getInstance()
        val defaults = values.associate { (key, value) -> activityKey(key) to value }
        // MyApplication set the app's defaults a moment ago on the same background executor; the
        // test's values must land after them, beside the app's other defaults.
        repeat(50) {
            val task = config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + defaults)
            while (!task.isComplete) Thread.sleep(5)
            Thread.sleep(20)
            if (defaults.all { (key, value) -> config.getString(key) == value }) return
        }
        error("remote config defaults did not stick")
    }

    private fun activityKey(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Starts MainActivity from the launcher, with the extras a push or a shortcut would add. */
    fun launch(extras: Bundle? = null): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        extras?.let { intent.putExtras(it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return activity
    }

    /** Lets [millis] of app time pass while background work (network, ffmpeg) goes on. */
    fun settle(millis: Long = 1000) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            checkNoThreadDied()
            left -= 50
        }
    }

    /** Waits, in app time and real time, until [condition] holds; fails after [timeoutMillis]. */
    fun waitFor(what: String, timeoutMillis: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what; screen shows ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            checkNoThreadDied()
        }
    }

    val destination: Int? get() = activity.navController.currentDestination?.id

    fun waitForDestination(id: Int, timeoutMillis: Long = 30_000) =
        waitFor(activity.resources.getResourceEntryName(id), timeoutMillis) { destination == id }

    /** The first start: accept the policy on the splash and wait until it routes on. */
    fun passSplash() {
        waitFor("the Start button") { visible(R.id.btnStart) }
        tap(R.id.btnStart)
        waitFor("leaving the splash", 60_000) { destination != R.id.splashFragment }
    }

    fun view(id: Int): View = checkNotNull(activity.findViewById(id)) { "no view ${activity.resources.getResourceEntryName(id)}" }

    fun visible(id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true

    fun tap(id: Int) {
        check(view(id).performClick()) { "nothing happened on tapping ${activity.resources.getResourceEntryName(id)}" }
        settle(100)
    }

    /** Taps the shown view whose text is [text] (or the row around it that takes the tap). */
    fun tapText(text: String) {
        var target: View? = shownViews().firstOrNull { it is TextView && it.text.toString() == text }
        checkNotNull(target) { "no \"$text\" on screen: ${texts()}" }
        while (!target!!.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        settle(100)
    }

    /** The texts of every shown view, top to bottom. */
    fun texts(): List<String> = shownViews().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    private fun shownViews(): List<View> {
        val views = mutableListOf<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            views += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        activity.window.peekDecorView()?.let { walk(it) }
        return views
    }
}
