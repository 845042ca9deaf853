/*
 * Keeps a running ad revenue total that is saved to storage, and reports each paid impression to
 * Firebase, Amplitude, Facebook and AppsFlyer. Subclasses feed revenue in two ways:
 * createPaidEventListener takes AdMob values in micros, and logAppLovinImpression takes MAX
 * revenue that is already in whole units. Both add to currentRevenue through updateRevenue, which
 * writes the total under AD_REVENUE so it carries over between instances. logAdClick and
 * logOnShare report the total so far and then set it back to zero.
 */
package ads.revenue

import android.os.Bundle

import androidx.core.os.bundleOf

import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.norsalor.videomaker.MyApplication
import app.ads2.InterstitialAdManager as InterManagerImpl
import app.storage.PrefsStore
import com.applovin.mediation.MaxAd
import com.norsalor.videomaker.logging.AdType
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import app.billing.SubscriptionHelper
import com.norsalor.videomaker.trackers.FacebookLogger
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.norsalor.videomaker.utils.SaveLoadData
import com.google.android.gms.ads.OnPaidEventListener

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AdRevenueTracker : KoinComponent {

    // Premium User
    private val subscriptionHelper: SubscriptionHelper by inject()
    /**
     * Gives subclasses the subscription helper's subscribed flow.
     */
    protected fun getAdConfig(): StateFlow<Boolean> = subscriptionHelper.getSubscribedFlow()
    // User Revenue
    protected val saveLoadData = SaveLoadData(context = MyApplication.instance)
    /**
     * Read once at construction from the value saved under AD_REVENUE, so a new tracker continues
     * the total an earlier one stored.
     */
    var currentRevenue: Float = saveLoadData.loadFloat(Companion.AD_REVENUE)
    fun getAdRevenue(): Float = currentRevenue
    fun resetAdRevenue() = resetRevenue()

    // Preferences shared with the splash screen (IS_POLICY_ACCEPTED) and the inter count
    private val prefsStore: PrefsStore by inject()
    protected fun getConsentManager(): PrefsStore = prefsStore

    /**
     * Holds the screen keys that have already sent an inter revenue event. The set lives only in
     * memory, so each key logs at most once per tracker object.
     */
    private val inters = mutableSetOf<String>()
    protected var screen: String = ""
    /**
     * The value passed in is kept as screen and becomes the prefix of the "<screen>_inter_revenue"
     * event name.
     */
    fun setAdUnitId(adUnitId: String) {
        screen = adUnitId
    }

    /**
     * Turns the micros into whole units before logging. For example, valueMicros 2500 becomes
     * 0.0025, and that same Double goes to every tracker below.
     */
    fun createPaidEventListener(
        adType: AdType,
        adUnitId: String,
    ) = OnPaidEventListener { adValue ->

        val value = adValue.valueMicros / 1000000.0

        // The stored total is a Float, while the trackers get the full Double.
        updateRevenue(value.toFloat())

        //Log to firebase
        val bundle = Bundle().apply {
            putDouble("value", value)
            putLong("valueMicros", adValue.valueMicros)
            putString("currency", adValue.currencyCode)
            putInt("precision", adValue.precisionType)
        }

        Logger.logToFirebase(FirebaseEvents.AD_REVENUE.low(), bundle)
        // A second copy of the event is sent with the lowercased AdType name added as a suffix, so
        // revenue can be split by ad type.
        Logger.logToFirebase("${FirebaseEvents.AD_REVENUE.low()}_${adType.name.lowercase()}", bundle)


        //Log to amplitude
        AmplitudeLogger.logAdRevenue(adType, value)

        //Log to facebook
        val fbParams = Bundle().apply {
            putString("fb_currency", adValue.currencyCode)
            putString("fb_content_type", "product")
        }
        // Currency.getInstance throws IllegalArgumentException if currencyCode is not a recognised
        // ISO 4217 code.
        FacebookLogger.logPurchase(
            BigDecimal(value),
            Currency.getInstance(adValue.currencyCode),
            fbParams
        )

        Logger.logToFirebase(
            "${FirebaseEvents.LOG_PURCHASE_AS_FACEBOOK}_${adType.name.lowercase()}",
            fbParams
        )

        //Log inter revenue once per screen to firebase
        if (this is InterManagerImpl) {
            // Logs only when MyApplication.isFirst() is true and this screen key has not been
            // logged yet. An empty screen string also counts as one key.
            if (MyApplication.isFirst() && !inters.contains(screen)) {
                inters.add(screen)
                Logger.logToFirebase(
                    "${screen}_inter_revenue",
                    bundleOf(
                        "value" to value
                    )
                )
            }
        }

        //Log to appsflyer
        val appsflyerExtraParams: MutableMap<String, String> = mutableMapOf()
        appsflyerExtraParams["ad_unit"] = adUnitId
        appsflyerExtraParams["ad_type"] = adType.name

        // The network name is always "googleadmob" and the currency is always USD, whatever
        // adValue.currencyCode holds.
        AppsFlyerAdRevenue.logAdRevenue(
            "googleadmob",
            MediationNetwork.directMonetizationNetwork,
            Currency.getInstance(Locale.US),
            value,
            appsflyerExtraParams
        )
    }

    /**
     * Reports the revenue earned since the last click or share, then zeroes it, so the next report
     * starts again from 0.
     */
    fun logAdClick(adType: AdType) {
        Logger.logToFirebase("ad_click_revo", bundleOf("value" to currentRevenue))

        resetRevenue()

        AmplitudeLogger.logEvent(
            event = AmplitudeEvents.AD_CLICK,
            properties = JSONObject().apply {
                put("adType", adType.name.lowercase())
            })
    }

    fun logAdShow(adType: AdType) {
        AmplitudeLogger.logEvent(
            event = AmplitudeEvents.AD_SHOW,
            properties = JSONObject().apply {
                put("adType", adType.name.lowercase())
            })
    }

    /**
     * AppLovin MAX reports revenue in USD per impression, so no micros conversion is needed.
     */
    fun logAppLovinImpression(ad: MaxAd, adType: AdType) {
        // MAX gives a Double in USD, so no micros division is needed, unlike
        // createPaidEventListener.
        val value = ad.revenue
        updateRevenue(value.toFloat())

        val bundle = bundleOf("value" to value, "currency" to "USD", "network" to ad.networkName)
        Logger.logToFirebase(FirebaseEvents.AD_REVENUE.low(), bundle)
        Logger.logToFirebase("${FirebaseEvents.AD_REVENUE.low()}_${adType.name.lowercase()}", bundle)
        AmplitudeLogger.logAdRevenue(adType, value)
        FacebookLogger.logPurchase(
            BigDecimal(value),
            Currency.getInstance(Locale.US),
            bundleOf("fb_currency" to "USD", "fb_content_type" to "product")
        )
        AppsFlyerAdRevenue.logAdRevenue(
            ad.networkName,
            MediationNetwork.applovinmax,
            Currency.getInstance(Locale.US),
            value,
            mapOf("ad_unit" to ad.adUnitId, "ad_type" to adType.name)
        )
    }

    /**
     * Uses the same report-then-reset order as logAdClick, under the result_revo event.
     */
    fun logOnShare() {
        Logger.logToFirebase("result_revo", bundleOf("value" to currentRevenue))
        resetRevenue()
    }

    /**
     * Saves right after every addition, so a restart keeps every impression counted so far.
     */
    private fun updateRevenue(revenue: Float) {
        currentRevenue += revenue
        saveLoadData.saveFloat(Companion.AD_REVENUE, currentRevenue)
    }

    protected fun resetRevenue() {
        currentRevenue = 0.0f
        saveLoadData.saveFloat(Companion.AD_REVENUE, currentRevenue)
    }
    companion object {
        /**
         * The same key is used for both loading and saving, so the stored total and currentRevenue
         * stay in step.
         */
        const val AD_REVENUE = "AD_REVENUE"
    }
}
