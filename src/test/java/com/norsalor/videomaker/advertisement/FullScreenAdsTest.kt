package com.norsalor.videomaker.advertisement

import app.ads3.InterstitialAdHost
import app.ads3.NativeAdHost
import app.billing.SubscriptionHelper
import app.storage.PrefsStore
import com.android.billingclient.api.BillingClient
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.R
import com.norsalor.videomaker.logging.AdType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The full-screen ads as a user meets them: the app-open ad at the end of the splash and on
 * return from the background, the library's interstitial before a template, and premium users
 * going on without any ad. An ad "shown" is one whose impression the app reported (AppsFlyer).
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenAdsTest {
    @get:Rule val robot = AppRobot()

    private fun shown(type: AdType) = AppsFlyerAdRevenue.getLoggedRevenues().count { it["ad_type"] == type.name }

    private val interCount get() = PrefsStore(robot.activity).getInt("INTERS_COUNT")

    /**
     * The app goes to the background for longer than the 3 s reload delay and comes back, more
     * than the 1 s an interstitial counts as showing after its dismissal.
     */
    private fun background() {
        robot.settle(1500)
        robot.controller.pause().stop()
        robot.settle(3500)
        robot.controller.restart().resume()
        robot.settle()
    }

    private fun tapFirstTemplate() {
        robot.waitFor("the templates") { robot.visible(R.id.video_thumb) }
        robot.settle()
        robot.tap(R.id.video_thumb)
    }

    @Test
    fun splashShowsTheAppOpenAdAndRoutesOnFromItsDismissal() {
        val before = shown(AdType.APP_OPEN)
        robot.launch()
        robot.passSplash()

        assertEquals(before + 1, shown(AdType.APP_OPEN))
        assertEquals(R.id.libraryFragment, robot.destination)
    }

    @Test
    fun interstitialIsCountedAndPremiumUsersSkipEveryAd() {
        robot.remoteConfig(R.string.onboarding_settings to """{"default":{"flow":"show_template_paywall"},"data":[]}""")
        robot.launch()
        robot.passSplash()

        // The interstitial before a template: shown, counted under INTERS_COUNT, then the template.
        val inters = shown(AdType.INTER)
        val count = interCount
        tapFirstTemplate()
        robot.waitForDestination(R.id.templatePaywall)
        assertEquals(inters + 1, shown(AdType.INTER))
        assertEquals(count + 1, interCount)
        // The preview's native ad has loaded through its listener and waits for a slot.
        assertNotNull(get<NativeAdHost>(NativeAdHost::class.java).loadState.value)

        // Off the splash, the app-open ad reloaded after a stop shows on the next start.
        val appOpens = shown(AdType.APP_OPEN)
        background()
        assertEquals(appOpens + 1, shown(AdType.APP_OPEN))

        // A purchase, as a paywall makes it.
        val billing = get<SubscriptionHelper>(SubscriptionHelper::class.java)
        robot.waitFor("the products") { billing.productDetailsState.value.isNotEmpty() }
        val product = billing.productDetailsState.value.first()
        billing.launchPurchaseFlow(product, robot.activity)
        BillingClient.completePurchaseForTest(product.productId)
        robot.waitFor("the subscription") { billing.getSubscribedFlow().value }

        // Premium: no app-open ad, the template opens without an interstitial, and the rewarded
        // host's listener runs at once (the photo picker follows it).
        background()
        robot.activity.onBackPressedDispatcher.onBackPressed()
        robot.waitForDestination(R.id.libraryFragment)
        tapFirstTemplate()
        robot.waitForDestination(R.id.templatePaywall)
        val rewarded = shown(AdType.REWARDED)
        var rewardedListenerRan = false
        get<InterstitialAdHost>(InterstitialAdHost::class.java).show(robot.activity) { rewardedListenerRan = true }
        robot.settle()
        assertTrue(rewardedListenerRan)
        assertEquals(rewarded, shown(AdType.REWARDED))
        assertEquals(appOpens + 1, shown(AdType.APP_OPEN))
        assertEquals(inters + 1, shown(AdType.INTER))
        assertEquals(count + 1, interCount)
    }
}
