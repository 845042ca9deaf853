/*
 * Posts push notifications and keeps the timestamps that gate them in the MY_PREFS_NAME shared
 * preferences. showPush asks DeviceState whether to hold back, then builds the channel, views and
 * notification through PushNotifications. It posts under the fixed id 150622 that PushClickHandler
 * cancels, then logs analytics and records the send time. The companion also exposes the hour
 * window DeviceState reads, plus separate timestamps for the last push and the last media-library
 * push.
 */
package app.push

import android.app.NotificationManager
import android.content.Context
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as AppAnalytics
import com.norsalor.videomaker.logging.Logger as EventLog
import com.norsalor.videomaker.pushes.content.PushType as PushCategory
import com.norsalor.videomaker.pushes.content.MessageModel as PushContent

internal class PushNotifier {
    companion object PushPrefs {
        private const val QUIET_START = 8
        private const val QUIET_END = 21
        private val quietHours = IntRange(QUIET_START, QUIET_END)

        val quietHoursWindow: IntRange get() = quietHours

        private fun getPrefs(context: Context) =
                context.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE)

        fun hasVideoDoneLongAgo(context: Context): Boolean {
                val lastVideoDone = getPrefs(context).getLong("LAST_VIDEO_DONE_KEY", 0L)
                val diff = System.currentTimeMillis() - lastVideoDone
                // The limit is 27 hours, or 97,200,000 milliseconds. When no time is stored, the
                // default of 0 makes any current clock reading count as long ago.
                return diff > 27 * 60 * 60 * 1000L
        }

        fun lastPushSent(context: Context): Long =
                getPrefs(context).getLong("PUSH_LAST_SENT_KEY", 0L)

        fun markPushSent(context: Context) =
                getPrefs(context).edit()
                       .putLong("PUSH_LAST_SENT_KEY", System.currentTimeMillis())
                       .apply()

        fun lastMediaLibrarySent(context: Context): Long =
                getPrefs(context).getLong("PUSH_MEDIA_LIBRARY_LAST_SENT_KEY", 0)

        fun markMediaLibrarySent(context: Context) =
                getPrefs(context).edit()
                    .putLong("PUSH_MEDIA_LIBRARY_LAST_SENT_KEY", System.currentTimeMillis())
                    .apply()

        // The names SplashFragment's media store observer uses for the photo push time.
        fun lastShownAt(context: Context): Long = lastMediaLibrarySent(context)

        fun markShown(context: Context) = markMediaLibrarySent(context)
    }

    fun showPush(
            context: Context,
            mm: PushContent,
            onlyForegroundShow: Boolean = false,
    ): Boolean {
        val deviceState = DeviceState(context)
        val suppressed = deviceState.suppressed
        // A push is dropped only when it is suppressed and either onlyForegroundShow is false or
        // the app is in the foreground. With onlyForegroundShow true and the app in the
        // background, it is shown even when suppressed.
        val skipAllowed = !onlyForegroundShow || deviceState.foreground
        if (suppressed && skipAllowed) {
                return false
        }

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelName = "Lyrical Maker Channel"
        PushNotifications.createChannel(manager, channelName, true)
        val remoteViews = PushNotifications.createRemoteViews(context, mm, onlyForegroundShow)
        val notificationBuilder = PushNotifications.createPushNotification(context,
                        remoteViews,
                        mm
                )
        manager.notify(150622, notificationBuilder.build())

        when (mm.category) {
                PushCategory.DISCOUNT -> AppAnalytics.send(AnalyticsEvent.PAYWALL_PUSH)
                else -> AppAnalytics.send(AnalyticsEvent.PUSH_SHOWN)
        }
        EventLog.log(PushEventKeys.buildEventKey(mm.category, PushStatus.SHOWN))
        EventLog.log("PUSH_SHOWN_TOTAL")
        // Only a posted push updates PUSH_LAST_SENT_KEY; the early return above leaves it
        // unchanged.
        markPushSent(context)

        return true
    }
}
