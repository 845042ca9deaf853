package com.norsalor.videomaker.pushes.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.pushes.LyricPusher
import com.norsalor.videomaker.pushes.PushEvent
import com.norsalor.videomaker.pushes.servise.LyricalService

/**
 * Receives the explicit push commands: the service restart alarm, the push's "Later" button and
 * the transition from a push to the app.
 */
class LyricRebootAndCommandListener : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "LYRIC_COMMAND_REBOOT" -> {
                context.startForegroundService(Intent(context, LyricalService::class.java))
            }
            "LYRIC_COMMAND_CANCEL_PUSH" -> {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(LyricPusher.L_PUSH_ID)
                Logger.logToFirebase(PushEvent.PUSH__CANCEL.name)
            }
            "LYRIC_COMMAND_PUSH_TRANSITION" -> {
                // Opens the app with the push type, as a tap on the push itself does.
                context.startActivity(Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra(LyricPusher.L_PUSH_KEY, intent.getIntExtra(LyricPusher.L_PUSH_KEY, -1))
                })
                Logger.logToFirebase(PushEvent.PUSH__TRANSITION.name)
            }
        }
    }
}
