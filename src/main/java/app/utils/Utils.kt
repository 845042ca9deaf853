/*
 * Uppercases a string's first character and checks the active network's connection.
 */
package app.utils

import android.content.Context
import app.storage.NetworkChecker

object Utils {
    fun capitalize(text: String): String = text.replaceFirstChar { it.titlecase() }

    fun isInternetAvailable(context: Context): Boolean = NetworkChecker(context).isConnected()
}
