/*
 * Loads and shows one AdMob app-open ad at a time, and holds it in appOpenAd. loadAd sends a
 * request only when the user is not premium, the policy flag is saved, the network is up, and no
 * ad is held or loading. The load callbacks store the ad, then fire the registered loaded listener
 * on success and on failure. showAd attaches full-screen callbacks that log events and, on dismiss
 * or failure, call the caller's listener and drop the ad through cleanAd, so the next loadAd can
 * request a fresh one. isLoaded and isAppOpenShowedNow report back the _isLoaded and showedNow
 * flags.
 */
package com.norsalor.videomaker.admob.data

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.R
import com.norsalor.videomaker.admob.AdEvents
import com.norsalor.videomaker.admob.AdsManager
import com.norsalor.videomaker.admob.domain.AppOpenManager
import com.norsalor.videomaker.logging.AdType
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.utils.NetworkChecker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.launch

class AppOpenManagerImpl(
    private val context: Context,
    private val networkChecker: NetworkChecker
) : AppOpenManager, AdsManager() {

    private var _isLoaded = false
    /**
     * True from the moment the ad covers the screen until it is dismissed or fails to show.
     */
    private var showedNow = false
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set once a request is issued and cleared in either load callback; together with appOpenAd it
     * keeps a second request from starting.
     */
    private var isLoading = false
    private var appOpenLoadedListener: (() -> Unit)? = null

    override fun loadAd(isFromSplash: Boolean) {

        if (isUserPremium().value) return
        Log.e("Nat1","loadAd")
        // The saved IS_POLICY_ACCEPTED flag must be true before any ad is requested.
        if (!saveLoadData.loadBoolean("IS_POLICY_ACCEPTED")) {
            return
        }

        if (!networkChecker.isConnected()) {
            return
        }
        if (appOpenAd == null && !isLoading) {


            // Tags each log event so splash and non-splash requests can be told apart; both load
            // callbacks capture the same value.
            val screenType = if (isFromSplash) "SPLASH" else "NOT_SPLASH"

            Logger.logToFirebase(AdEvents.APP_OPEN_REQUESTED)
            Logger.logToFirebase(AdEvents.APP_OPEN_REQUESTED, screenType)

            AppOpenAd.load(context, context.getString(R.string.admob_app_open), AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {

                        // The paid-event listener is attached to each ad as it arrives, so every
                        // loaded ad reports paid events with the app-open type and unit id.
                        ad.onPaidEventListener = getOnPaidEventListenerFor(
                            AdType.APP_OPEN,
                            context.getString(R.string.admob_app_open)
                        )

                        Logger.logToFirebase(AdEvents.APP_OPEN_LOADED)
                        Logger.logToFirebase(AdEvents.APP_OPEN_LOADED, screenType)
                        // The listener is called on success and on failure, so a caller waiting on
                        // the load goes on either way. It stays registered for later loads, and
                        // runs once the ad is held, so it can show it.
                        isLoading = false
                        _isLoaded = true
                        appOpenAd = ad
                        appOpenLoadedListener?.invoke()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                        Logger.logToFirebase(AdEvents.APP_OPEN_FAILED_TO_LOAD)
                        Logger.logToFirebase(AdEvents.APP_OPEN_FAILED_TO_LOAD, screenType)
                        appOpenLoadedListener?.invoke()
                        isLoading = false
                        // Dropping the ad on failure leaves appOpenAd null, so the next loadAd
                        // call may request again.
                        cleanAd()
                    }
                }
            )

            // Set after load returns, because the result comes later through the callback; until
            // then this flag blocks duplicate requests.
            isLoading = true

        }
    }

    override fun showAd(fAct: ComponentActivity, listener: () -> Unit) {

        // The splash check reads the label of the current nav destination, and the cast requires
        // fAct to be a MainActivity.
        val screenType = if ((fAct as MainActivity).navController.currentDestination?.label == "SplashFragment") {
            "SPLASH"
        } else {
            "NOT_SPLASH"
        }

        // Held in a local var that the callbacks capture and null after calling it, so the
        // listener runs at most once across all paths.
        var currentListener: (() -> Unit)? = listener

        // Premium users get no ad; the caller's listener runs at once so it still continues.
        if (isUserPremium().value) {
            currentListener?.invoke()
            currentListener = null
            return
        }

        // With no ad held there is nothing to show, so the caller continues immediately instead of
        // waiting on a callback.
        val ad = appOpenAd
        if (ad == null) {
            currentListener?.invoke()
            currentListener = null
            return
        }


            ad.fullScreenContentCallback = object : FullScreenContentCallback() {

                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    try {
                        Logger.logToFirebase(AdEvents.APP_OPEN_CLICKED)
                        Logger.logToFirebase(AdEvents.APP_OPEN_CLICKED, screenType)
                        adOnClick(AdType.APP_OPEN)
                    } catch (ignored: SecurityException) {
                    }
                }

                override fun onAdShowedFullScreenContent() {

                    Logger.logToFirebase(AdEvents.APP_OPEN_SHOWED)
                    Logger.logToFirebase(AdEvents.APP_OPEN_SHOWED, screenType)

                    // Splash shows count as an on-create open and all others as on-resume; this is
                    // logged as an extra event named from the ad type and that suffix.
                    val event = if (screenType == "SPLASH") "ON_CREATE" else "ON_RESUME"
                    Logger.logToFirebase("${AdType.APP_OPEN}_$event")
                    showedNow = true
                    adOnShow(AdType.APP_OPEN)
                }

                // Failure and dismissal end the same way: the caller continues, the ad is
                // discarded so loadAd can fetch another, and showedNow goes back to false.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                    Logger.logToFirebase(AdEvents.APP_OPEN_FAILED_TO_SHOW)
                    Logger.logToFirebase(AdEvents.APP_OPEN_FAILED_TO_SHOW, screenType)

                    currentListener?.invoke()
                    currentListener = null
                    cleanAd()
                    showedNow = false
                }

                override fun onAdDismissedFullScreenContent() {


                    Logger.logToFirebase(AdEvents.APP_OPEN_DISMISSED)
                    Logger.logToFirebase(AdEvents.APP_OPEN_DISMISSED, screenType)

                    currentListener?.invoke()
                    currentListener = null
                    cleanAd()
                    showedNow = false
                }
            }

        // Show only once the activity is at least resumed
        fAct.lifecycleScope.launch {
            fAct.lifecycle.withResumed {
                ad.show(fAct)
            }
        }
    }

    /**
     * Detaching the callback before dropping the reference keeps a discarded ad from running the
     * old listener; _isLoaded is cleared even when no ad is held.
     */
    override fun cleanAd() {
        _isLoaded = false
        if (appOpenAd != null) {
            appOpenAd?.fullScreenContentCallback = null
            appOpenAd = null
        }
    }

    /**
     * Replaces any earlier listener, because only one is kept; it then runs on every later load
     * success or failure.
     */
    override fun setAdLoadedListener(appOpenLoadedListener: () -> Unit) {
        this.appOpenLoadedListener = appOpenLoadedListener
    }

    override fun isLoaded() = _isLoaded
    override fun isAppOpenShowedNow() = showedNow
}
