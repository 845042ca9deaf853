package com.norsalor.videomaker.pushes.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.norsalor.videomaker.pushes.LyricPusher
import com.norsalor.videomaker.pushes.content.PUSHES

/**
 * Registered by the push service at run time: when the user unlocks the phone, shows a regular
 * push if none was shown for BETWEEN_REG_PUSH_TIME.
 */
class LyricUnlockListener : BroadcastReceiver() {

    fun registerThis(context: Context) {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_USER_PRESENT))
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (System.currentTimeMillis() - LyricPusher.getPushLastSent(context) > LyricPusher.BETWEEN_REG_PUSH_TIME) {
            LyricPusher().show(context, PUSHES.random())
        }
    }
}
