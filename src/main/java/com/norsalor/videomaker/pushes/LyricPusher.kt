/*
 * Posts the app's single push notification after PushLimits allows it, and keeps push and video
 * timestamps in one shared-preferences file. show() first builds PushLimits and may stop there. It
 * then makes sure the channel exists, builds a custom RemoteViews body and a NotificationCompat
 * builder from PushExt, and posts under the fixed L_PUSH_ID. Last, it logs the push and stores the
 * send time. The companion's channel id, notification id and extra key are shared with PushExt and
 * PushLoggingAndNav, so changing them affects posting, cancelling and click handling together.
 */
package com.norsalor.videomaker.pushes

import android.app.NotificationManager
import android.content.Context

import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.pushes.content.MessageModel
import com.norsalor.videomaker.pushes.content.PushType
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger

class LyricPusher {

    /**
     * Returns true only when a notification was actually posted; false means PushLimits blocked it
     * and nothing was logged or stored.
     */
    fun show(context: Context, mm: MessageModel, isForProgress: Boolean = false): Boolean {

        val pushLimits = PushLimits(context)

        // If isForProgress is false, any active limit blocks the push. If it is true, the push is
        // blocked only when a limit is active and the app is in the foreground, so progress pushes
        // skip the time, lock and screen checks while the app is in the background.
        if (pushLimits.present && (!isForProgress || pushLimits.inForeground)) return false

        // The channel is created on every call before notify, so the channel exists before the
        // first post.
        val notificationManager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply { createChannel(L_PUSH_CHANNEL_ID, true) }
        // A fixed id means each new push replaces the previous one, and PushLoggingAndNav cancels
        // it by the same id.
        notificationManager.notify(
            L_PUSH_ID,
            context.choosePushBuilder(context.getPushUI(mm, isForProgress), mm).build()
        )

        // Discount pushes log a paywall event instead of the generic shown event.
        if (mm.type == PushType.DISCOUNT) AmplitudeLogger.logEvent(AmplitudeEvents.PAYWALL_PUSH)
        else AmplitudeLogger.logEvent(AmplitudeEvents.PUSH_SHOWN)
        // Builds the per-type name through was(), for example "PUSH_SHOWN_" followed by the
        // PushType name.
        Logger.logToFirebase(mm.type.was(PushStatus.SHOWN))
        Logger.logToFirebase(PushEvent.PUSH_SHOWN_TOTAL.name)

        // Runs only after a successful post, so getPushLastSent reflects pushes that were actually
        // shown.
        setPushLastSent(context)

        return true
    }

    companion object {

        const val L_PUSH_CHANNEL_ID = "Lyrical Maker Channel"
        const val L_PUSH_ID = 150622
        /**
         * Intent extra key that carries the PushType ordinal from the push back to the activity.
         */
        const val L_PUSH_KEY = "L_PUSH_KEY"

        // по часам
        val PART = 8..21

        /**
         * 5 hours plus 6 seconds: 18,000,000 + 6,000 = 18,006,000 ms.
         */
        const val BETWEEN_REG_PUSH_TIME = 1000 * 60 * 60 * 5L + 1000 * 6L
        /**
         * 10.5 seconds more than the regular gap: 18,016,500 ms.
         */
        const val BETWEEN_TRIG_PUSH_TIME = BETWEEN_REG_PUSH_TIME + 10_500


        private const val PREFS = "MY_PREFS_NAME"
        private const val PUSH_LAST_SENT_KEY = "PUSH_LAST_SENT_KEY"
        private const val PUSH_MEDIA_LIBRARY_LAST_SENT_KEY =
            "PUSH_MEDIA_LIBRARY_LAST_SENT_KEY"

        // более 27 часов не делал видео
        private const val LAZY_USER_TIME = 1000 * 60 * 60 * 27L
        private const val LAST_VIDEO_DONE_KEY = "LAST_VIDEO_DONE_KEY"


        /**
         * Missing LAST_VIDEO_DONE_KEY reads as 0, so the difference is the whole epoch time and a
         * user who never finished a video counts as lazy. The threshold is 27 h = 97,200,000 ms
         * and is compared strictly.
         */
        fun isLazyMan(context: Context): Boolean =
            System.currentTimeMillis() - (context.getSharedPreferences(
                PREFS,
                Context.MODE_PRIVATE
            ).getLong(LAST_VIDEO_DONE_KEY, 0)) > LAZY_USER_TIME


        /**
         * Returns 0 until setPushLastSent has run once.
         */
        fun getPushLastSent(context: Context): Long =
            context.getSharedPreferences(
                PREFS,
                Context.MODE_PRIVATE
            ).getLong(PUSH_LAST_SENT_KEY, 0)

        fun setPushLastSent(context: Context) {

            context.getSharedPreferences(
                PREFS,
                Context.MODE_PRIVATE
            ).edit().putLong(PUSH_LAST_SENT_KEY, System.currentTimeMillis()).apply()
        }

        // for library Lazy Man Message
        fun getLastPushMediaLibrarySent(context: Context): Long =
            context.getSharedPreferences(
                PREFS,
                Context.MODE_PRIVATE
            ).getLong(PUSH_MEDIA_LIBRARY_LAST_SENT_KEY, 0)

        /**
         * Stores its stamp under a separate key, so library-message timing does not share
         * PUSH_LAST_SENT_KEY.
         */
        fun setLastPushMediaLibrarySent(context: Context) {
            context.getSharedPreferences(
                PREFS,
                Context.MODE_PRIVATE
            ).edit().putLong(PUSH_MEDIA_LIBRARY_LAST_SENT_KEY, System.currentTimeMillis())
                .apply()
        }

        /**
         * Resets the clock that isLazyMan measures against.
         */
        fun markVideoDone(context: Context) {

            context.getSharedPreferences(
                PREFS,
                Context.MODE_PRIVATE
            ).edit().putLong(LAST_VIDEO_DONE_KEY, System.currentTimeMillis()).apply()
        }
    }
}
