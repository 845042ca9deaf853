package com.norsalor.videomaker.pushes

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager

import com.norsalor.videomaker.utils.SaveLoadData

import java.util.Calendar

/**
 * Both flags are computed once at construction; a new instance is needed to read the current
 * state.
 */
class PushLimits(context: Context) {

    val present: Boolean = isLimited(context)
    val inForeground: Boolean = isLyricalEditorInForeground(context)

    /**
     * Any true check blocks the push. Pushes are allowed from 8:00 to 21:59 local time, since 21
     * is inside the range. Foreground is one of the checks, so inForeground implies present.
     */
    private fun isLimited(context: Context): Boolean {

        // Если пользователь подписчик, то нам ничего не нужно ему предлагать
        if (SaveLoadData(context).loadBoolean("IS_USER_SUBSCRIBED")) return true

        // Если мы в приложения, то нам ничего не предлагаем
        if (isLyricalEditorInForeground(context)) return true

        // Если мы заблокировали телефон, то нам ничего не предлагаем
        if ((context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).inKeyguardRestrictedInputMode()) return true

        // Проверяем время
        Calendar.getInstance().time.hours.let { if (it !in LyricPusher.PART) return true }

        // Если мы отключили экран, то нам ничего не предлагаем
        if (!(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isScreenOn) return true

        return false
    }

    private fun isLyricalEditorInForeground(context: Context): Boolean {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses?.forEach { appProcess ->
            if (appProcess.processName == context.packageName) {
                val myProcessInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(myProcessInfo)
                // The importance read here is this process's own; the process list only confirms
                // the process is running.
                return myProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return false
    }
}
