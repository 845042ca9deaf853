/*
 * Sends analytics events and user properties to Amplitude, holding them in two in-memory queues
 * until initSdk has set up the client. Every logging entry point goes through logEvent or
 * logUserProperty, which check isClientInitialized and then either call the Amplitude instance or
 * record a Firebase error and queue the call. initSdk must run before anything reaches Amplitude:
 * it sets the flag, replays both queues, then logs the open events and the caller's pushEvents.
 */
package com.norsalor.videomaker.trackers.amplitude

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.core.os.bundleOf

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import com.norsalor.videomaker.logging.AdType
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.utils.FOHelper

import org.json.JSONObject

object AmplitudeLogger {
    private const val errorMessage = "AmplitudeClient is not initialized when logging"
    /**
     * Set only by initSdk and never reset, so once it is true every later call goes straight to
     * Amplitude.
     */
    private var isClientInitialized = false
    /**
     * Holds calls made before init in arrival order with their original properties; duplicates are
     * kept and replayed as separate events.
     */
    private val missingEvents: ArrayList<Pair<AmplitudeEvents, JSONObject?>> = ArrayList()
    private val properties: ArrayList<Pair<AmplitudeEvents, String>> = ArrayList()

    fun initSdk(context: Context, userId: String, pushEvents: List<Pair<AmplitudeEvents, JSONObject?>>) {
        Amplitude.getInstance().initialize(context, context.getString(R.string.amplitude_api_key), userId)
                .enableForegroundTracking(MyApplication.getInstance() as Application?)
        // The flag must be true before the replay below, otherwise logEvent would append to
        // missingEvents while forEach iterates it and throw ConcurrentModificationException.
        isClientInitialized = true
        // Flush everything queued before the client was ready
        properties.forEach { logUserProperty(it.second, it.first) }
        properties.clear()
        missingEvents.forEach { logEvent(it.first, it.second) }
        missingEvents.clear()
        Logger.logToFirebase(FirebaseEvents.AMPLITUDE_INIT_SDK.low(), bundleOf("sessionId" to Amplitude.getInstance()?.sessionId))
        // Open events are logged after the replayed backlog, and pushEvents after them, so queued
        // events keep their earlier position.
        if (FOHelper.isFirstOpen) {
            logEvent(AmplitudeEvents.CONFIRM_CLICK)
            logEvent(AmplitudeEvents.FIRST_OPEN)
        } else {
            logEvent(AmplitudeEvents.OTHER_OPEN)
        }
        pushEvents.forEach {
            logEvent(it.first, it.second)
        }
    }

    fun logEvent(event: AmplitudeEvents, properties: JSONObject? = null) {
        if (isClientInitialized) {
            Amplitude.getInstance()?.logEvent(event.formatName(), properties)
        } else {
            Logger.logToFirebase(errorMessage)
            missingEvents += event to properties
        }
        // Runs in both branches, so a queued event is debug-logged once when queued and again when
        // replayed.
        Log.d("AmplitudeEvent", "${event.formatName()} properties = $properties")
    }

    // The names the main version's callers use for logEvent.
    fun log(event: AmplitudeEvents, properties: JSONObject? = null) = logEvent(event, properties)
    fun track(event: AmplitudeEvents) = logEvent(event)
    fun send(event: AmplitudeEvents) = logEvent(event)
    fun sendEvent(event: AmplitudeEvents) = logEvent(event)
    fun logScreen(event: AmplitudeEvents) = logEvent(event)

    /**
     * Produces two events with the same payload, ALL_REVENUE first and then AD_REVENUE; an ad type
     * named ABC at price 0.5 gives $revenue 0.5 and $productId abc in each.
     */
    fun logAdRevenue(adType: AdType, price: Double) {
        logRevenue(adType.name.lowercase(), price)
        logEvent(AmplitudeEvents.AD_REVENUE, JSONObject()
            .put("\$revenue", price)
            .put("\$productId", adType.name.lowercase()))
    }

    private fun logRevenue(productId: String, price: Double) {
        logEvent(AmplitudeEvents.ALL_REVENUE, JSONObject()
            .put("\$revenue", price)
            .put("\$productId", productId))
    }

    fun logUserProperty(value: String, property: AmplitudeEvents = AmplitudeEvents.TEST_VARIANT) {
        if (isClientInitialized) {
            // Empty values are dropped only here; while the client is uninitialized they are still
            // queued, and are then dropped at replay.
            if (value.isNotEmpty()) {
                Amplitude.getInstance()?.identify(Identify()
                    .append(property.formatName(), value))
                Log.d("AmplitudeEvent", "user property $property = $value")
            }
        } else {
            Logger.logToFirebase(errorMessage)
            properties += property to value
        }
    }
}
