package com.norsalor.videomaker

import android.app.Application
import android.content.Context
import app.di.AppModule
import app.remoteconfig.RemoteConfigSource
import app.storage.PaywallFlags
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.norsalor.videomaker.trackers.AppsflyerInitializer
import com.norsalor.videomaker.trackers.ApphudTracker
import com.norsalor.videomaker.trackers.FacebookLogger
import com.norsalor.videomaker.trackers.QonversionLogger
import com.norsalor.videomaker.trackers.TenjinHelper
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin, the remote config fetch and the trackers, and holds the app-wide state the screens
 * share.
 */
class MyApplication : Application() {

    private var amplitudeStarted = false

    override fun onCreate() {
        super.onCreate()
        app = this
        // Their init providers do this before onCreate where providers start with the app.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        startKoin {
            androidContext(this@MyApplication)
            modules(AppModule.getModule())
        }
        get<RemoteConfigSource>().fetch(this)
        get<ApphudTracker>().init()
        AppsflyerInitializer.initSDK(this)
        AppsflyerInitializer.start(this)
        FacebookLogger.initFBLogger(this)
        QonversionLogger.initializeSdk(this)
        TenjinHelper().init(this)
    }

    /**
     * Called by splash once the policy and consent are through: starts Amplitude, which then sends
     * the permission events splash collected.
     */
    fun updatePermissions(events: List<Any>) {
        if (amplitudeStarted) return
        amplitudeStarted = true
        val pushEvents = events.filterIsInstance<Pair<*, *>>().map { it.first as AmplitudeEvents to it.second as JSONObject? }
        AmplitudeLogger.initSdk(this, get<ApphudTracker>().getUserID(), pushEvents)
    }

    companion object {
        private lateinit var app: MyApplication

        val instance: MyApplication
            @JvmName("instance") get() = app

        fun getInstance(): MyApplication = app

        val appContext: Context get() = app.applicationContext

        /** The screen ad events are logged with. */
        var screenName = ""

        fun setCurrentScreen(name: String) {
            screenName = name
        }

        fun setCurrentView(name: String) = setCurrentScreen(name)

        private val loggedScreens = mutableSetOf<String>()

        /** Screens whose first-open event was already sent in this process. */
        fun loggedScreens(): MutableSet<String> = loggedScreens

        fun isFirstOpen(): Boolean = PaywallFlags.isFirstOpen()

        fun isFirst(): Boolean = isFirstOpen()

        var recreationInitiated = false
        var albumFromMain = false
        var fromAlbum = false
    }
}
