/*
 * Runs as a foreground service with an ongoing two-button notification and, while alive, shows a
 * push whenever the device's image library changes. onCreate posts the notification first and then
 * registers an unlock receiver and a MediaStore image observer. onDestroy schedules an exact alarm
 * that broadcasts to LyricRebootAndCommandListener about ten seconds later, then removes the
 * notification and unregisters both listeners. Media-library pushes are throttled by a timestamp
 * in LyricPusher, which is read before each push and written after it.
 */
package com.norsalor.videomaker.pushes.servise

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.MediaStore
import android.widget.RemoteViews

import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat

import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.R
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.pushes.createChannel
import com.norsalor.videomaker.pushes.LyricPusher
import com.norsalor.videomaker.pushes.content.PUSHES
import com.norsalor.videomaker.pushes.receivers.LyricRebootAndCommandListener
import com.norsalor.videomaker.pushes.receivers.LyricUnlockListener
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger

import kotlin.random.Random

class LyricalService : Service() {
    companion object {
        /**
         * The same string serves as the channel id for createChannel and for the notification
         * builder.
         */
        const val L_SERVICE_CHANNEL_ID = "Lyrical Service Channel"
        const val L_SERVICE_ID = 160622
        /**
         * The button ids are used both as the PendingIntent request codes and as the value of the
         * "L_PUSH_KEY" extra.
         */
        const val BTN_1_ID = 16062201
        const val BTN_2_ID = 16062202
        /**
         * Milliseconds added to the current wall-clock time when the restart alarm is scheduled.
         */
        const val DELAY_TO_RELOAD_LYRiCAL_SERVICE = 10_000L
    }

    /**
     * Lazy, so the instance that registerThis receives is the same one later passed to
     * unregisterReceiver.
     */
    private val lyricUserPresentListener by lazy { LyricUnlockListener() }

    /**
     * Holds the registered observer so stopLyricalListeners can unregister it; it is null before
     * registration and after teardown.
     */
    private var mediaLibraryObserver: ContentObserver? = null

    override fun onCreate() {
        super.onCreate()
        startForegroundLyricalService()
        setLyricalListeners()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The restart alarm is requested before teardown; on Android S and later it is skipped if
        // exact alarms are not permitted.
        rebootWithAlarm(this)
        stopForeground(true)
        stopLyricalListeners()
    }

    private fun startForegroundLyricalService() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
            createChannel(
                    L_SERVICE_CHANNEL_ID,
                    false
            )
        }
        // getServiceNotificationView is called twice, so the collapsed and expanded views are
        // separate RemoteViews built from the same layout.
        val notificationBuilder = NotificationCompat.Builder(this, L_SERVICE_CHANNEL_ID)
                .setSmallIcon(android.R.color.transparent)
                .setCustomContentView(getServiceNotificationView())
                .setCustomBigContentView(getServiceNotificationView())
                .setOngoing(true)

        // If promotion to the foreground throws, the service asks to stop itself and logs the
        // failure instead of propagating the exception.
        try {
            startForeground(L_SERVICE_ID, notificationBuilder.build())
        } catch (e: Exception) {
            stopService(Intent(this, LyricalService::class.java))
            Logger.logToFirebase("PUSH__SERV_START_FAIL")
        }
    }

    private fun setLyricalListeners() {
        lyricUserPresentListener.registerThis(this)
        setMediaLibraryChangeListener(this)
    }

    private fun setMediaLibraryChangeListener(context: Context) {
        // The main-looper Handler makes onChange run on the main thread.
        val contentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                // show at most one media library push roughly every five hours
                if (System.currentTimeMillis() - LyricPusher.getLastPushMediaLibrarySent(context) > 18016500L) {
                    // The upper bound is exclusive: with 5 entries the index is 0 to 4. An empty
                    // PUSHES makes nextInt throw IllegalArgumentException.
                    val index = Random.nextInt(0, PUSHES.size)
                    LyricPusher().show(this@LyricalService, PUSHES[index])
                    AmplitudeLogger.logEvent(AmplitudeEvents.PUSH_PHOTO_SHOWN)
                    LyricPusher.setLastPushMediaLibrarySent(context)

                }
            }
        }
        // Because notifyForDescendants is true, changes to any item URI under the external images
        // collection also trigger onChange.
        contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                contentObserver
        )
        mediaLibraryObserver = contentObserver
    }

    private fun stopLyricalListeners() {
        mediaLibraryObserver?.let { contentResolver.unregisterContentObserver(it) }
        mediaLibraryObserver = null
        unregisterReceiver(lyricUserPresentListener)
    }

    /**
     * Returning null means clients cannot bind; the service only runs when started.
     */
    override fun onBind(intent: Intent): IBinder? = null

    private fun getServiceNotificationView(): RemoteViews {
        val view =
                RemoteViews(
                        applicationContext.packageName,
                        R.layout.push_service_notificatiom
                )
        view.setOnClickPendingIntent(R.id.btn1, getPendingForButton(this, BTN_1_ID))
        view.setOnClickPendingIntent(R.id.btn2, getPendingForButton(this, BTN_2_ID))
        return view
    }

    private fun getPendingForButton(context: Context, btnId: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
                .apply {
                    // NEW_TASK combined with CLEAR_TASK clears any existing task of the activity
                    // before MainActivity starts.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("L_PUSH_KEY", btnId)
                }

        // Each button uses its own id as the request code, because PendingIntents that differ only
        // in extras would otherwise match and share one extra.
        return PendingIntent.getActivity(
                context,
                btnId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun rebootWithAlarm(context: Context) {
        val intentAlarm = Intent(context, LyricRebootAndCommandListener::class.java)
        intentAlarm.action = "LYRIC_COMMAND_REBOOT"
        // The fixed request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
        // destroy, so a new alarm replaces any pending one instead of adding another.
        val pi =
                PendingIntent.getBroadcast(
                        context, 0, intentAlarm,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val time = System.currentTimeMillis() + DELAY_TO_RELOAD_LYRiCAL_SERVICE
        // From Android S, setting an exact alarm without the exact-alarm permission throws
        // SecurityException, so the method returns without scheduling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!am.canScheduleExactAlarms()) {
                return
            }
        }
        setAlarm(am, time, pi)
    }

    private fun setAlarm(am: AlarmManager, time: Long, pi: PendingIntent) {
        // RTC_WAKEUP interprets the time as wall-clock time and wakes the device; the
        // allow-while-idle variant can fire during Doze.
        AlarmManagerCompat.setExactAndAllowWhileIdle(am, AlarmManager.RTC_WAKEUP, time, pi)
        Logger.logToFirebase("PUSH__SERV_RESTART")
    }

}
