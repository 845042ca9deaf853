package app.util

import android.content.Context
import app.storage.NetworkChecker

/**
 * The no-internet dialog's retry check: true once the device is online.
 */
object PermissionHelper {
    fun hasPermission(context: Context): Boolean = NetworkChecker(context).isConnected()
}
