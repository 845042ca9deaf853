package helpers

import android.content.Context
import app.storage.NetworkChecker

/**
 * Splash starts the policy flow at once only when online; offline it first shows the no-internet
 * dialog.
 */
object PolicyGate {
    fun isRestricted(context: Context): Boolean = NetworkChecker(context).isConnected()
}
