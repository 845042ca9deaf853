/*
 * Builds the pieces of the push notification and the PendingIntents behind its controls. The
 * channel is set up first, then a RemoteViews body is filled from a MessageModel, and that body is
 * wrapped in a NotificationCompat builder chosen by device manufacturer. Taps either start
 * MainActivity with the PushType ordinal under L_PUSH_KEY, which PushLoggingAndNav reads, or send
 * a command broadcast to LyricRebootAndCommandListener.
 */
package com.norsalor.videomaker.pushes

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.R
import com.norsalor.videomaker.pushes.content.MessageModel
import com.norsalor.videomaker.pushes.receivers.LyricRebootAndCommandListener

fun NotificationManager.createChannel(
    ch_id: String,
    isChannelForPush: Boolean,
) {

    // Uses the id as the visible channel name too. Push channels get high importance with
    // vibration; others get low importance without vibration.
    val channel = NotificationChannel(
        ch_id,
        ch_id,
        if (isChannelForPush) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW
    )
    channel.enableVibration(isChannelForPush)
    createNotificationChannel(channel)
}

fun Context.getPushUI(
    mm: MessageModel,
    isForProgress: Boolean,
): RemoteViews {
    val pushBodyRemote = RemoteViews(packageName, R.layout.push_lirycal_body)

    // message and btnText are string resource ids resolved here, and icon is a drawable resource
    // id.
    pushBodyRemote.setTextViewText(R.id.tvPushMessage, getString(mm.message))
    pushBodyRemote.setTextViewText(R.id.btnGoApp, getString(mm.btnText))
    pushBodyRemote.setImageViewResource(R.id.iconPushPicture, mm.icon)

    // The button and the whole root open the app through PendingIntents built from identical
    // arguments, so both taps behave the same.
    pushBodyRemote.setOnClickPendingIntent(
        R.id.btnGoApp,
        getGoAppIntent(mm.type.ordinal, isForProgress)
    )
    pushBodyRemote.setOnClickPendingIntent(
        R.id.rootView,
        getGoAppIntent(mm.type.ordinal, isForProgress)
    )
    // The later button does not open the app; it broadcasts the cancel command instead.
    pushBodyRemote.setOnClickPendingIntent(R.id.btnLater, getCancelIntent())
    return pushBodyRemote
}

fun Context.choosePushBuilder(
    body: RemoteViews,
    pushData: MessageModel,
): NotificationCompat.Builder {
    // All three branches use the same channel, icon, defaults, priority and custom views for every
    // size. The first listed manufacturer gets a black accent and no auto-cancel. The other two
    // also set an empty ticker, auto-cancel and the theme color.
    return when (Build.MANUFACTURER) {
        "Division" -> {
            NotificationCompat.Builder(this, LyricPusher.L_PUSH_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_play)
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(Color.BLACK)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCustomBigContentView(body)
                .setCustomHeadsUpContentView(body)
                .setCustomContentView(body)
        }
        "HUAWEI" -> {
            NotificationCompat.Builder(this, LyricPusher.L_PUSH_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_play)
                .setTicker("")
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setColor(getColor(R.color.lighttheme_color2))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCustomBigContentView(body)
                .setCustomHeadsUpContentView(body)
                .setCustomContentView(body)
        }
        else -> {
            NotificationCompat.Builder(this, LyricPusher.L_PUSH_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_play)
                .setTicker("")
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(getColor(R.color.lighttheme_color2))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCustomBigContentView(body)
                .setCustomHeadsUpContentView(body)
                .setCustomContentView(body)
        }
    }
}

/**
 * The PushType ordinal is both the extra and the request code, because extras alone do not make
 * PendingIntents distinct. Without the distinct request code, different push types could share one
 * PendingIntent.
 */
fun Context.getGoAppIntent(id: Int, isForProgress: Boolean = false): PendingIntent {
    val goAppIntent: Intent = if (!isForProgress) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK restarts the task, so MainActivity starts fresh and reads L_PUSH_KEY.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(LyricPusher.L_PUSH_KEY, id)
        intent
    } else {
        // Во время записи видео просто возвращаем пользователя в приложение
        Intent(this, MainActivity::class.java).also { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Matches the launcher intent and omits CLEAR_TASK, so the running task comes forward
            // and no push extra reaches PushLoggingAndNav.
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
        }
    }

    return PendingIntent.getActivity(
        this,
        id,
        goAppIntent,
        PendingIntent.FLAG_IMMUTABLE
    )
}

fun Context.getCancelIntent(): PendingIntent {
    // Uses a fixed request code of 0 and carries no extra, so every push shares the same cancel
    // PendingIntent.
    return PendingIntent.getBroadcast(
        this, 0,
        Intent(this, LyricRebootAndCommandListener::class.java).apply {
            action = "LYRIC_COMMAND_CANCEL_PUSH"
        }, PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Broadcasts a transition command that carries the PushType ordinal, using the ordinal as the
 * request code so each type keeps its own PendingIntent.
 */
fun Context.getGhostIntent(mm: MessageModel): PendingIntent {
    return PendingIntent.getBroadcast(
        this,
        mm.type.ordinal,
        Intent(this, LyricRebootAndCommandListener::class.java).apply {
            action =
                "LYRIC_COMMAND_PUSH_TRANSITION"
            putExtra(LyricPusher.L_PUSH_KEY, mm.type.ordinal)
        }, PendingIntent.FLAG_IMMUTABLE
    )
}
