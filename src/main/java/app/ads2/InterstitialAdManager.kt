/*
 * Wraps an AppLovin MAX interstitial ad. `loadAd` builds the ad object once, for the attached
 * activity, and requests an ad. `showWithCallback` stores a callback that runs once, when the ad
 * is dismissed, fails to load or show, or cannot be shown. The listener methods log analytics,
 * clear the loading flag and count displayed ads in the consent manager's "INTERS_COUNT" value.
 * `attach` must supply an activity before `loadAd` can create the ad or `showWithCallback` can
 * show it.
 */
package app.ads2

import com.norsalor.videomaker.admob.AdEvents as AdEvent
import ads.revenue.AdRevenueTracker
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ads3.AppOpenAdHost
import com.norsalor.videomaker.logging.AdType
import com.norsalor.videomaker.logging.Logger as Analytics
import app.storage.NetworkChecker
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.norsalor.videomaker.R

class InterstitialAdManager(
    private val networkChecker: NetworkChecker
) : AdRevenueTracker(), AppOpenAdHost, MaxAdListener, MaxAdRevenueListener {

    private var loading = false
    private var adShowing = false
    private lateinit var interstitialAd: MaxInterstitialAd
    /**
     * The count starts from the stored value, so it carries across instances; `onAdDisplayed`
     * increments it and writes it back.
     */
    private var impressionCount: Int = getConsentManager().getInt("INTERS_COUNT")
    /**
     * Set by `showWithCallback`, then invoked and cleared by whichever comes first: dismissal,
     * load failure, display failure or a show attempt with no ready ad.
     */
    private var pendingCallback: (() -> Unit)? = null
    private var activity: Activity? = null

    override fun attach(activity: Activity?) {
        this.activity = activity
    }

    override fun getActivity(): Activity? {
        return activity
    }

    override fun isAdReady(): Boolean {
        return adShowing
    }

    override fun loadAd() {
        if (!networkChecker.isConnected()) {
            return
        }

        val config = getAdConfig()

        // When the config value is true, no ad is requested.
        if (config.value) {
            return
        }
        // Only load failure, display failure or dismissal clears the flag; `onAdLoaded` leaves it
        // set, so a loaded ad blocks new requests until it is shown and closed.
        if (loading) {
            return
        }

        // Without an attached activity the ad object cannot be built, so the request is dropped.
        if (!this::interstitialAd.isInitialized) {
            if (getActivity() == null) {
                return
            }
            interstitialAd = MaxInterstitialAd(
                getActivity()?.getString(R.string.applovin_ad_unit_inter),
                getActivity()
            )
            interstitialAd.setListener(this)
            interstitialAd.setRevenueListener(this)
        }

        Analytics.logEvent(AdEvent.INTER_REQUESTED)
        interstitialAd.loadAd()
        loading = true
    }

    override fun showAd(context: FragmentActivity) {
        if (getAdConfig().value) {
            return
        }

        // With no ready ad, the pending callback runs at once, so the caller continues without an
        // ad.
        if (!this::interstitialAd.isInitialized || !interstitialAd.isReady()) {
            pendingCallback?.invoke()
            pendingCallback = null
            return
        }
        interstitialAd.showAd()
    }

    override fun showWithCallback(
        activity: FragmentActivity,
        callback: () -> Unit
    ) {
        // Passes the calling activity's simple class name to `setAdUnitId`.
        setAdUnitId(activity.javaClass.simpleName)

        pendingCallback = callback
        val config = getAdConfig()

        if (!config.value) {
            // Shows on the attached activity, not the argument; the cast needs that activity to be
            // a non-null `FragmentActivity`.
            showAd(getActivity() as FragmentActivity)
            return
        }
        // With the config value true the ad is skipped and the callback runs immediately.
        pendingCallback?.invoke()
        pendingCallback = null
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        Analytics.logMessage("INTER_LOADED")
        Analytics.logMessage("AdUnit Id: ${maxAd.adUnitId}; network name: ${maxAd.networkName}")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Analytics.logMessage("INTER_FAILED_TO_LOAD")
        Analytics.logMessage(
            "AdUnit Id: $adUnitId; " +
                    "error code: ${error.code}; " +
                    "error message: ${error.message}; " +
                    "mediatedNetworkErrorCode: ${error.mediatedNetworkErrorCode}; " +
                    "mediatedNetworkErrorMessage: ${error.mediatedNetworkErrorMessage}"
        )
        clearLoading()
        pendingCallback?.invoke()
        pendingCallback = null
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Analytics.logEvent(AdEvent.INTER_FAILED_TO_SHOW)
        pendingCallback?.invoke()
        pendingCallback = null
        adShowing = false
        clearLoading()
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        Analytics.logEvent(AdEvent.INTER_SHOWED)

        adShowing = true
        ++impressionCount
        // At the fifth and tenth display, the revenue gathered so far is logged as "inter_5_revo"
        // or "inter_10_revo" and then reset; other counts add no event.
        if (impressionCount == 10 || impressionCount == 5) {
            Analytics.logEventWithParams(
                "inter_${impressionCount}_revo",
                bundleOf("value" to getAdRevenue())
            )
            resetAdRevenue()
        }
        getConsentManager().putInt("INTERS_COUNT", impressionCount)
        logAdShow(AdType.INTER)
    }

    override fun onAdClicked(maxAd: MaxAd) {
        // A `SecurityException` raised while logging the click is swallowed.
        try {
            Analytics.logEvent(AdEvent.INTER_CLICKED)
            logAdClick(AdType.INTER)

        } catch (_: SecurityException) {
        }
    }

    override fun onAdHidden(maxAd: MaxAd) {
        Analytics.logEvent(AdEvent.INTER_DISMISSED)
        // The callback runs before the delayed reset of the showing flag.
        pendingCallback?.invoke()
        pendingCallback = null

        // Keep the showing flag set for a second after the ad is dismissed.
        Handler(Looper.getMainLooper()).postDelayed({
            adShowing = false
        }, 1000)
        clearLoading()
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logAppLovinImpression(ad, AdType.INTER)
    }

    private fun clearLoading() {
        loading = false
    }

}
