/*
 * Loads and shows one AdMob rewarded ad at a time, and does neither for a premium user. loadAd
 * caches the ad delivered by the load callback. showAd displays that cached ad and attaches a
 * full-screen callback that logs events, publishes the showing state through
 * rewardedShowedNowFlow, drops the cached ad, and runs the caller's listener once when the ad
 * ends. showAd never loads an ad, so callers must call loadAd beforehand and again after each
 * show.
 */
package com.norsalor.videomaker.admob.data

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norsalor.videomaker.R
import com.norsalor.videomaker.admob.AdEvents
import com.norsalor.videomaker.admob.AdsManager
import com.norsalor.videomaker.admob.domain.RewardedManager
import com.norsalor.videomaker.logging.AdType
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.utils.NetworkChecker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RewardedManagerImpl(
    private val context: Context,
    private val networkChecker: NetworkChecker
) : AdsManager(), RewardedManager {

    /**
     * The rewarded ad.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * Flag to check if the rewarded ad is loading.
     */
    private var isLoading = false

    /**
     * Flow to notify observers that the rewarded ad is showing.
     */
    internal val rewardedShowedNowFlow = MutableStateFlow(false)

    /**
     * Load a rewarded ad.
     */
    override fun loadAd() {
        if (!networkChecker.isConnected()) return
        if (isUserPremium().value) return
        // Only one request is in flight at a time: calls made while an ad is cached or a request
        // is pending return without requesting.
        if ((rewardedAd == null) && !isLoading) {

            val rewardedLoadCallback = object : RewardedAdLoadCallback() {

                override fun onAdLoaded(rAd: RewardedAd) {
                    // The paid-event listener is attached before the ad is cached, so revenue is
                    // reported with the rewarded type and this ad's unit id.
                    rAd.onPaidEventListener =
                        getOnPaidEventListenerFor(AdType.REWARDED, rAd.adUnitId)
                    Logger.logToFirebase(AdEvents.REWARDED_LOADED)
                    isLoading = false
                    rewardedAd = rAd
                }

                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    Logger.logToFirebase(AdEvents.REWARDED_FAILED_TO_LOAD)
                    isLoading = false
                    // cleanAd also clears isLoading, so the next loadAd call can request again.
                    cleanAd()
                }
            }

            Logger.logToFirebase(AdEvents.REWARDED_REQUESTED)
            RewardedAd.load(
                context,
                context.getString(R.string.admob_rewarded),
                AdRequest.Builder().build(),
                rewardedLoadCallback
            )
            // This marks the request as pending, so loadAd ignores further calls until a load
            // callback clears the flag.
            isLoading = true
        }
    }

    /**
     * Show the rewarded ad.
     * @param fAct the fragment activity
     * @param listener the listener to call when the ad is dismissed or fails to show
     */
    override fun showAd(fAct: FragmentActivity, listener: () -> Unit) {
        if (isUserPremium().value) return
        // With no cached ad, nothing is shown and the listener is never called.
        rewardedAd?.let { rAd ->
            rAd.show(fAct) {}
            // A nullable copy of the listener is cleared after its first call, so it runs at most
            // once across the dismiss and failure callbacks.
            var mListener: (() -> Unit)? = listener
            rAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    try {
                        Logger.logToFirebase(AdEvents.REWARDED_CLICKED)
                        adOnClick(AdType.REWARDED)
                    } catch (e: SecurityException) {
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    Logger.logToFirebase(AdEvents.REWARDED_SHOWED)
                    rewardedShowedNowFlow.value = true
                    adOnShow(AdType.REWARDED)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Logger.logToFirebase(AdEvents.REWARDED_FAILED_TO_SHOW)
                    // On failure the showing flag resets after 1000 ms in the activity's
                    // lifecycleScope, while dismissal resets it at once.
                    fAct.lifecycleScope.launch(Dispatchers.IO) {
                        delay(1000L)
                        rewardedShowedNowFlow.value = false
                    }
                    // After the cached ad is dropped, showAd does nothing until loadAd succeeds
                    // again.
                    cleanAd()
                    mListener?.let { it() }
                    mListener = null
                }

                override fun onAdDismissedFullScreenContent() {
                    Logger.logToFirebase(AdEvents.REWARDED_DISMISSED)
                    cleanAd()
                    mListener?.let { it() }
                    mListener = null
                    rewardedShowedNowFlow.value = false
                }
            }
        }
    }

    /**
     * Observers get a read-only view, and only this class changes the value.
     */
    override fun isRewardedShowedNow(): StateFlow<Boolean> = rewardedShowedNowFlow.asStateFlow()

    private fun cleanAd() {
        isLoading = false
        rewardedAd = null
    }
}
