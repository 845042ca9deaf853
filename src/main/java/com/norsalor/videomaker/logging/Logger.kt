/*
 * Sends analytics events to Firebase Analytics and mirrors each one to Logcat. The
 * FirebaseAnalytics instance is obtained lazily on the first logging call, so Firebase has to be
 * initialized before any method here runs. Enum overloads log the constant's declared name, and
 * string overloads log the text as given. The aliases and EventLogEntry.log forward to these
 * overloads, except logDebug, which writes only to Logcat.
 */
package com.norsalor.videomaker.logging

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object Logger {

    /**
     * Resolved once and reused by every overload, because Logger is a singleton object.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    fun logToFirebase(event: Enum<*>) {
        // ParametersBuilder().bundle starts empty, so these overloads log the event without
        // parameters.
        firebaseAnalytics.logEvent(event.name, ParametersBuilder().bundle)
        Log.d("FirebaseAdEvent", "event: $event")
    }

    /**
     * The Firebase event is the enum name with the screen appended, e.g. APP_OPEN_SHOWED_SPLASH.
     */
    fun logToFirebase(event: Enum<*>, screen: String) {
        firebaseAnalytics.logEvent("${event.name}_$screen", ParametersBuilder().bundle)
        Log.d("FirebaseAdEvent", "event: ${event}_$screen")
    }

    fun logToFirebase(event: String) {
        Log.d("FirebaseEvent", "event: $event")
        firebaseAnalytics.logEvent(event, ParametersBuilder().bundle)
    }

    fun logToFirebase(event: String, params: Bundle) {
        Log.d("FirebaseEvent", "event: $event, params: $params")
        firebaseAnalytics.logEvent(event, params)
    }

    // The names the main version's callers use for the calls above.
    fun log(event: String) = logToFirebase(event)
    fun logEvent(event: String) = logToFirebase(event)
    fun logEvent(event: String, params: Bundle) = logToFirebase(event, params)
    /**
     * Logs the enum's raw name, so FirebaseEvents.TEMPLATE_USE is sent as TEMPLATE_USE rather than
     * low()'s template_use.
     */
    fun logEvent(event: Enum<*>) = logToFirebase(event)
    fun logEventWithParams(event: String, params: Bundle) = logToFirebase(event, params)
    fun logMessage(event: String) = logToFirebase(event)
    fun logError(event: String) = logToFirebase(event)
    fun track(event: String) = logToFirebase(event)
    /**
     * Never reaches Firebase. The message appears only in Logcat under the FirebaseEvent tag.
     */
    fun logDebug(message: String) {
        Log.d("FirebaseEvent", message)
    }

    object EventLogEntry {
        fun log(event: String) = logToFirebase(event)
    }
}
