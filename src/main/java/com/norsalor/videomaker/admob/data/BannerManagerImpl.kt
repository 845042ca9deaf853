/*
 * Sets up and loads an adaptive AdMob banner into an AdView that the caller owns, and logs its
 * life cycle. loadBanner fills in the unit id and a size fitted to the screen width. It then
 * installs a listener that logs load, click and impression events and reports them to the shared
 * AdsManager hooks. Only after that does it issue the request, so unit id and size are in place
 * before loadAd.
 */
package com.norsalor.videomaker.admob.data

import android.app.Activity
import android.util.DisplayMetrics
import com.norsalor.videomaker.R
import com.norsalor.videomaker.admob.AdEvents
import com.norsalor.videomaker.admob.AdsManager
import com.norsalor.videomaker.admob.domain.BannerManager
import com.norsalor.videomaker.logging.AdType
import com.norsalor.videomaker.logging.Logger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerManagerImpl : BannerManager, AdsManager() {

    override fun loadBanner(activity: Activity, banner: AdView) {

        banner.adUnitId = activity.getString(R.string.admob_banner)

        banner.setAdSize(getAdaptiveBannerSize(activity))

        val adRequest = AdRequest.Builder().build()

        banner.adListener = object : AdListener() {

            override fun onAdLoaded() {
                // The paid-event listener is set only after a successful load, with the unit id
                // the banner was given.
                banner.onPaidEventListener = getOnPaidEventListenerFor(
                    AdType.BANNER,
                    banner.adUnitId
                )
                Logger.logToFirebase(AdEvents.BANNER_LOADED)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {

            }

            override fun onAdOpened() {

            }

            // Any SecurityException thrown by the logging or by adOnClick is swallowed here, so
            // the click callback itself does not throw.
            override fun onAdClicked() {
                try {

                    Logger.logToFirebase(AdEvents.BANNER_CLICKED)
                    adOnClick(AdType.BANNER)

                } catch (ignored: SecurityException) {
                }
            }

            override fun onAdClosed() {}

            // An impression, not the load, is what counts as shown for logging and for adOnShow.
            override fun onAdImpression() {

                Logger.logToFirebase(AdEvents.BANNER_SHOWED)
                adOnShow(AdType.BANNER)
            }
        }


        Logger.logToFirebase(AdEvents.BANNER_REQUESTED)
        banner.loadAd(adRequest)
    }

    override fun logShare() {
        logOnShare()
    }

    /**
     * Converts the screen width to density-independent pixels and asks for an anchored adaptive
     * banner of that width in the current orientation; for example, 1080 px at density 2.75 gives
     * 392 dp after truncation.
     */
    private fun getAdaptiveBannerSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

}
