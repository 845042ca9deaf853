/*
 * Works out once, at construction, whether a push should be held back and whether the app process
 * is in the foreground. The values do not change later. shouldSuppress checks in order a stored
 * subscription flag, the foreground state and the keyguard lock, and any one of them suppresses.
 * After that, the result depends on the hour and PushNotifier's window.
 */
package app.push

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import app.storage.PrefsStore
import java.util.Calendar

internal class DeviceState(context: Context) {

    val suppressed: Boolean = shouldSuppress(context)

    val foreground: Boolean = isAppForeground(context)

    private fun shouldSuppress(context: Context): Boolean {
        val prefsStore = PrefsStore(context)
        val isUserSubscribed = prefsStore.getBooleanDefaultFalse(
                "IS_USER_SUBSCRIBED"
        )

        if (isUserSubscribed) {
            return true
        }

        val isForeground = isAppForeground(context)

        if (isForeground) {
            return true
        }

        val isKeyguardLocked = isKeyguardLocked(context)

        if (isKeyguardLocked) {
            return true
        }

        // The window 8..21 includes both ends. At 14:00 with the screen off this returns true, and
        // with it on it returns false. At 22:00 the code falls through to true.
        val now = Calendar.getInstance().time.hours
        val quietWindow = PushNotifier.quietHoursWindow
        if (now in quietWindow) {
            return !isScreenInteractive(context)
        }

        return true
    }

    private fun isScreenInteractive(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isScreenOn
    }

    private fun isAppForeground(context: Context): Boolean {
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // once this app's process is running, its importance decides
        for (appProcess in mActivityManager.runningAppProcesses.orEmpty()) {
            // getMyMemoryState fills in the importance of the calling process itself, so the loop
            // only confirms this package's process is listed. A null or empty list gives false.
            if (appProcess.processName == context.packageName) {
                val myProcess = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(myProcess)
                return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return false
    }

    private fun isKeyguardLocked(context: Context): Boolean {
        val myKM = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return myKM.inKeyguardRestrictedInputMode()
    }
}
