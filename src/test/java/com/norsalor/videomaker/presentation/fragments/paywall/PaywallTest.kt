/*
 * Checks the paywalls that the remote onboarding flow selects. It covers a template's "Use for
 * free" opening the trial paywall, where a completed weekly purchase must lead to the template's
 * download and be acknowledged and logged as revenue. It also covers the monthly paywall closing
 * to the discount one and then back to the preview, and a later start opening the discount paywall
 * with its countdown. Every test writes the flow into remote config before launching; openPreview
 * and useForFree walk from the library to a preview page and tap its free button.
 */
package com.norsalor.videomaker.presentation.fragments.paywall

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.storage.PrefsStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule val robot = AppRobot()

    /**
     * A getter, so each read returns the current test's application; Robolectric builds a new one
     * for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A template's "Use for free" on its preview, for a user who has not paid, opens the paywall. */
    @Test
    fun aPurchaseIsAcknowledgedTrackedAndGoesOnToTheTemplatesDownload() {
        openPreview("show_template_paywall", "Beach")
        useForFree()
        robot.waitForDestination(R.id.trialPaywall)
        assertTrue(robot.texts().containsAll(listOf("3-day trial for free", "$4.99/mo", "$2.99/wk", "$29.99/yr")))

        robot.tap(R.id.section_week)
        robot.tap(R.id.subscribe_button)
        // The tap only starts the purchase flow, so after a short settle the paywall must still be
        // showing and the subscribed flag still false.
        robot.settle(500)
        assertEquals(R.id.trialPaywall, robot.destination)
        assertFalse(subscribed())

        // Finishing the purchase for the weekly product, which section_week selected, is what
        // moves the app on to the progress screen.
        BillingClient.completePurchaseForTest(app.getString(R.string.weekly_sub))
        robot.waitForDestination(R.id.progress)
        // The progress screen's arguments show that the purchase resumed the template it started
        // from: a DOWNLOAD of "Beach".
        val args = robot.activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("DOWNLOAD", args.getString("TYPE"))
        assertEquals("Beach", args.getString("VIDEO_TITLE"))
        assertTrue(subscribed())
        // Acknowledgement happens after the navigation, so the test polls what Play holds instead
        // of asserting once; single() also requires exactly one subscription.
        robot.waitFor("the acknowledgement") { purchases().single().isAcknowledged }
        // The revenue event is matched in the log under the tag FirebaseEvent: its message must
        // carry the event name, the weekly price of 2.99 shown on the paywall, and the weekly
        // product as subscriptionType.
        assertTrue(ShadowLog.getLogsForTag("FirebaseEvent").any {
            it.msg.startsWith("event: subscription_revenue") && "value=2.99" in it.msg && "subscriptionType=weekly_sub" in it.msg
        })
    }

    /** Closing the template's paywall offers the discount; closing that returns to the template. */
    @Test
    fun closeGoesToTheDiscountPaywallThenBackToTheTemplate() {
        openPreview("template_paywall_month", "Beach")
        useForFree()
        robot.waitForDestination(R.id.paywallMonth)
        assertTrue(robot.texts().containsAll(listOf("Free trial, then $4.99", "Free trial, then $29.99", "49% off")))

        robot.tap(R.id.iv_close)
        robot.waitForDestination(R.id.temporaryDiscountPaywall)
        assertTrue(robot.texts().contains("3-day trial for free, then $4.99/mo"))
        robot.tap(R.id.iv_close)
        robot.waitForDestination(R.id.templatePaywall)

        // Once the paywall was declined from a template, the next template opens the discount one.
        useForFree()
        robot.waitForDestination(R.id.temporaryDiscountPaywall)
    }

    /** On a later start the splash offers the discount, which closes to the main screen. */
    @Test
    fun aLaterStartOpensTheDiscountPaywallWithItsCountdownAndCloseGoesToTheMainScreen() {
        robot.remoteConfig(R.string.onboarding_settings to onboarding("template_paywall_year"))
        // With the policy already accepted the start counts as a later one; the test does not pass
        // the splash and allows up to 60 s for the discount paywall to appear.
        PrefsStore(app).putBoolean("IS_POLICY_ACCEPTED", true)
        robot.launch()
        robot.waitForDestination(R.id.temporaryDiscountPaywall, 60_000)
        // The regex matches only 00:00:50 through 00:00:59, so the check passes while the timer
        // shows at least 50 but fewer than 60 seconds left.
        robot.waitFor("the countdown") { robot.texts().any { Regex("00:00:5\\d").matches(it) } }
        assertTrue(robot.texts().containsAll(listOf("$4.99", "/mo", "3-day trial for free, then $4.99/mo")))

        robot.tap(R.id.iv_close)
        robot.waitForDestination(R.id.libraryFragment)
    }

    /**
     * Only the default flow varies between tests; the data list is always empty.
     */
    private fun onboarding(flow: String) = """{"default":{"flow":"$flow"},"data":[]}"""

    private fun openPreview(flow: String, title: String) {
        robot.remoteConfig(R.string.onboarding_settings to onboarding(flow))
        robot.launch()
        robot.passSplash()
        robot.waitForDestination(R.id.libraryFragment)
        robot.waitFor("the template $title") { robot.texts().contains(title) }
        // Only rows already laid out are searched, so first() throws NoSuchElementException if the
        // title's row is off screen.
        val list = robot.activity.findViewById<RecyclerView>(R.id.rv_all_videos)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.video_name).text == title }
        // performClick returns true only when a click listener ran, so check fails if the
        // thumbnail has none.
        check(row.findViewById<View>(R.id.video_thumb).performClick())
        robot.waitForDestination(R.id.templatePaywall)
    }

    private fun useForFree() {
        val pager = robot.activity.findViewById<RecyclerView>(R.id.recyclerview).layoutManager as LinearLayoutManager
        // findFirstCompletelyVisibleItemPosition is -1 until a page fits fully on screen; waiting
        // for it keeps findViewByPosition below from returning null.
        robot.waitFor("the preview page") { pager.findFirstCompletelyVisibleItemPosition() >= 0 }
        val page = pager.findViewByPosition(pager.findFirstCompletelyVisibleItemPosition())!!
        check(page.findViewById<View>(R.id.useNowFree).performClick())
        robot.settle(100)
    }

    /**
     * Reads the stored subscription flag, which defaults to false if it was never written.
     */
    private fun subscribed() = PrefsStore(app).getBooleanDefaultFalse("IS_USER_SUBSCRIBED")

    /** What Play holds for this user, as any billing client reads it. */
    private fun purchases(): List<Purchase> {
        // The query answers through a callback, so owned starts as null to tell "no answer yet"
        // apart from an empty list.
        var owned: List<Purchase>? = null
        BillingClient.newBuilder(app).build().queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, purchases -> owned = purchases }
        robot.waitFor("the purchases") { owned != null }
        return owned!!
    }
}
