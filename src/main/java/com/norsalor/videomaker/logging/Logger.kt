package com.norsalor.videomaker.logging

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object Logger {

    /**
     * Resolved on the first log call, so Firebase must be initialized before any event is logged.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    fun logToFirebase(event: Enum<*>) {
        // The event carries an empty parameter bundle; only the enum name identifies it.
        firebaseAnalytics.logEvent(event.name, ParametersBuilder().bundle)
        Log.d("FirebaseAdEvent", "event: $event")
    }

    /**
     * The screen text goes to logcat only; the Firebase event carries the bare enum name.
     */
    fun logToFirebase(event: Enum<*>, screen: String) {
        firebaseAnalytics.logEvent(event.name, ParametersBuilder().bundle)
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
}
