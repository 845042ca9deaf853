/*
 * Checks the push service and its notifications under Robolectric. Before each test, the local
 * hour is set to noon, the process is marked as cached so it looks like it is in the background,
 * exact alarms are allowed and FakeMediaStore is installed. Most tests start LyricalService with
 * the intent recorded from startForegroundService. They then insert an image into MediaStore and
 * idle the main looper, so the photo push can be read back from the shadow NotificationManager.
 * Other tests launch the activity with push extras and check where it navigates.
 */
package com.norsalor.videomaker.pushes

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import app.remoteconfig.RemoteConfigSource
import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.FakeMediaStore
import com.norsalor.videomaker.R
import com.norsalor.videomaker.pushes.content.PushType
import com.norsalor.videomaker.pushes.servise.LyricalService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLog
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * The push service started as the splash starts it, its photo push on a new image in
 * MediaStore, and a tap on that push opening the app.
 */
@RunWith(RobolectricTestRunner::class)
class PushesTest {
    @get:Rule val robot = AppRobot()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both are getters, so every read asks the shadow manager again; photoPush is null while no
     * notification with L_PUSH_ID is posted.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val photoPush get() = notifications.getNotification(LyricPusher.L_PUSH_ID)

    @Before
    fun phoneInUseAtNoonWithTheAppInTheBackground() {
        // Noon falls inside the hours that allow a push; noPhotoPushAtNight moves the clock to 23
        // after this runs.
        atLocalHour(12)
        // Robolectric reports this process in the foreground; a push comes while the user is elsewhere.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null)
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }
        // Setting a single process with IMPORTANCE_CACHED replaces what Robolectric reports, so
        // the app looks like it is not in the foreground.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        // The exact-alarm permission the manifest asks for (USE_EXACT_ALARM is granted at install).
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        FakeMediaStore.install()
    }

    @Test
    fun serviceStartedAsSplashStartsItPostsItsPanelAndAPhotoPushForANewImage() {
        startServiceAsSplashDoes()

        val panel = notifications.getNotification(LyricalService.L_SERVICE_ID)
        assertEquals(LyricalService.L_SERVICE_CHANNEL_ID, panel.channelId)
        assertEquals(Notification.FLAG_ONGOING_EVENT, panel.flags and Notification.FLAG_ONGOING_EVENT)
        // Each panel button starts an activity carrying its own fixed L_PUSH_KEY value; the
        // default of 0 makes a missing extra fail the check.
        assertEquals(16062201, tap(panel, R.id.btn1).getIntExtra(LyricPusher.L_PUSH_KEY, 0))
        assertEquals(16062202, tap(panel, R.id.btn2).getIntExtra(LyricPusher.L_PUSH_KEY, 0))
        // The panel alone is posted; the photo push waits for a new image.
        assertNull(photoPush)

        addImage()
        assertEquals(LyricPusher.L_PUSH_CHANNEL_ID, photoPush.channelId)
    }

    @Test
    fun onAndroid15TheSplashWatchesMediaStoreItselfAndPushesOncePerInterval() {
        // POST_NOTIFICATIONS is granted here because this path posts from the app itself rather
        // than through the started service.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        robot.launch()
        robot.passSplash()
        // The splash started no service, yet the image below still brings a push, so the watching
        // is done without LyricalService.
        assertNull(shadowOf(app).nextStartedService)

        addImage()
        assertNotNull(photoPush)
        // Cancelling the first push makes the next check meaningful: a second image in the same
        // interval must not post it again.
        app.getSystemService(NotificationManager::class.java).cancel(LyricPusher.L_PUSH_ID)
        addImage()
        assertNull(photoPush)
    }

    @Test
    fun noPhotoPushAtNight() {
        atLocalHour(23)
        startServiceAsSplashDoes()
        addImage()
        assertNull(photoPush)
    }

    @Test
    fun destroyedServiceSchedulesItsRestartOnceThroughTheReceiver() {
        // The service is destroyed right after its start command, which is what schedules the
        // restart.
        startServiceAsSplashDoes().destroy()

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(1, alarms.size)
        // Exactly one alarm and exactly one PUSH__SERV_RESTART event show that the restart is
        // scheduled once, not per callback.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseEvent").count { it.msg == "event: PUSH__SERV_RESTART" })
        // Sending the alarm's PendingIntent and idling the looper runs the receiver, which must
        // start LyricalService again.
        alarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LyricalService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun tapOnThePhotoPushOpensTheMainScreen() {
        startServiceAsSplashDoes()
        addImage()
        val opened = tap(photoPush, R.id.btnGoApp)
        // The extra indexes PushType.values(); the default of -1 throws if the extra is missing,
        // so a tap without it fails here.
        val type = PushType.values()[opened.getIntExtra(LyricPusher.L_PUSH_KEY, -1)]
        // The push was posted by the running app, which has its remote config by the time of the tap.
        robot.waitFor("the remote config") { GlobalContext.get().get<RemoteConfigSource>().mainSettings != null }

        // Launching with the tapped intent's extras stands in for the system opening the app from
        // the push.
        robot.launch(opened.extras)
        robot.waitForDestination(R.id.libraryFragment)
        // The logged event name ends with the enum constant's name, e.g. PUSH_CLICK_ followed by
        // the type read above.
        assertTrue(ShadowLog.getLogsForTag("FirebaseEvent").any { it.msg == "event: PUSH_CLICK_$type" })
        // Back from there the splash runs as on any start.
        robot.activity.onBackPressedDispatcher.onBackPressed()
        robot.waitFor("the splash's policy prompt") { robot.visible(R.id.btnStart) }
    }

    @Test
    fun tapOnThePanelsGalleryButtonOpensTheAlbum() {
        // BTN_1_ID is the extra the panel's first button carries, and it alone routes the launch
        // to the album.
        robot.launch(bundleOf(LyricPusher.L_PUSH_KEY to LyricalService.BTN_1_ID))
        robot.waitForDestination(R.id.albumFragment)
    }

    /** Sets the default time zone so that the local hour now is [hour]. */
    private fun atLocalHour(hour: Int) {
        // The UTC hour is read once, so a test running across the turn of an hour can be off by
        // one.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset is kept in -12..11 hours. For example, UTC hour 20 and a wanted hour of 12
        // give floorMod(4, 24) - 12 = -8, and 20 - 8 = 12.
        val offset = Math.floorMod(hour - utcHour + 12, 24) - 12
        // The default time zone is global to the JVM, so this setting holds for every later call
        // in the test.
        TimeZone.setDefault(SimpleTimeZone(offset * 3_600_000, "PushTest"))
    }

    /** Starts the service with the intent the splash uses, as the system would start it. */
    private fun startServiceAsSplashDoes(): ServiceController<LyricalService> {
        // startForegroundService only records the intent in Robolectric; nextStartedService takes
        // it back so the service is built from the same intent.
        app.startForegroundService(Intent(app, LyricalService::class.java))
        val intent = shadowOf(app).nextStartedService
        // create then startCommand(0, 1) runs onCreate and one onStartCommand with flags 0 and
        // start id 1, as a first system start would.
        return Robolectric.buildService(LyricalService::class.java, intent).create().startCommand(0, 1)
    }

    private fun addImage() {
        app.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg") }
        )
        // Idling the main looper lets the content observer and any posted work run before the
        // caller reads notifications.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a view of the notification's layout and returns the activity it started. */
    private fun tap(notification: Notification, id: Int): Intent {
        // The RemoteViews are inflated into a throwaway FrameLayout so that their click
        // PendingIntents can be fired with performClick.
        val view = notification.contentView.apply(app, FrameLayout(app))
        view.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity is consumed by this read; checkNotNull fails with the given message
        // when the tap started no activity.
        return checkNotNull(shadowOf(app).nextStartedActivity) { "the tap started nothing" }
    }
}
