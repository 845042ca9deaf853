/*
 * Manages Google Play Billing subscriptions and reports their state through StateFlows.
 * billingSetup builds the client and connects; on success it loads product details for the
 * onboarding-selected plans and checks which subscriptions are already owned. makePurchase
 * launches the Play purchase flow and remembers the chosen product. The result arrives in
 * purchasesUpdatedListener, which runs completePurchase to acknowledge the purchase and send
 * revenue events to the analytics trackers. setPremium stores the subscribed flag and mirrors it
 * into the flows, and billingSetup must run before any other call because billingClient is set
 * there.
 */
package com.norsalor.videomaker.subscription

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings
import com.norsalor.videomaker.trackers.ApphudTracker
import com.norsalor.videomaker.trackers.FacebookLogger
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.norsalor.videomaker.utils.SaveLoadData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Being a data class, equals and hashCode compare only context and apphudTracker, never the
 * billing state held in the body.
 */
data class SubscriptionHelper(
    val context: Context,
    private val apphudTracker: ApphudTracker
) {
    /**
     * Stays empty until queryProduct gets a non-empty result, which then replaces the whole list.
     */
    private val _productList = MutableStateFlow<List<ProductDetails>>(emptyList())
    val productList: StateFlow<List<ProductDetails>> = _productList.asStateFlow()
    /**
     * setPremium sets this to the opposite of the premium flag, and queryProduct clears it when no
     * product matches.
     */
    private val _buyEnabled = MutableStateFlow(false)
    private val _consumeEnabled = MutableStateFlow(false)
    /**
     * Starts as INIT and is overwritten by each billing step, so it shows only the most recent
     * one.
     */
    private val _statusText = MutableStateFlow(BillingStatuses.INIT.status)
    val statusText: StateFlow<String> = _statusText.asStateFlow()
    private val _isUserSubscribed = MutableStateFlow(false)
    val isUserSubscribed: StateFlow<Boolean> = _isUserSubscribed.asStateFlow()
    private lateinit var billingClient: BillingClient
    /**
     * Assigned only in makePurchase, while completePurchase reads it after a PURCHASED state, so a
     * purchase must have been started on this instance first.
     */
    private lateinit var productDetails: ProductDetails
    private lateinit var purchase: Purchase

    /**
     * Lazy, so SaveLoadData is built on the first setPremium call.
     */
    private val saveLoadData by lazy {
        SaveLoadData(context)
    }

    fun billingSetup(onBoardingSettings: OnBoardingSettings) {
        // The plan list is computed before connecting, and the listener below captures it for
        // queryProduct.
        val subscriptionPlansList = getPlansByFlow(onBoardingSettings, context)
        val onBillingSetupFinished = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Both follow-up queries are asynchronous and run in parallel: one fills
                // productList, the other updates the premium state.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    _statusText.value = BillingStatuses.BILLING_CONNECTED.status
                    Log.d("Billing", "onBillingSetupFinished: Connection Success")
                    queryProduct(subscriptionPlansList)
                    reloadPurchase()
                } else {
                    _statusText.value = BillingStatuses.BILLING_FAILED.status
                    Log.d("Billing", "onBillingSetupFinished: Connection Failure")
                }
            }

            // Only the status changes here; nothing in this class reconnects, so later calls use a
            // disconnected client.
            override fun onBillingServiceDisconnected() {
                _statusText.value = BillingStatuses.BILLING_CONNECTION_LOST.status
                Log.d("Billing", "onBillingSetupFinished: Connection Lost")
            }
        }


        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(onBillingSetupFinished)
    }

    /**
     * Each plan id becomes a SUBS product query. The response code is ignored and only the list's
     * emptiness is checked, so with two plans where one id is unknown, productList holds just one
     * entry.
     */
    fun queryProduct(subs: List<SubscriptionPlans>) {

        val productDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                subs.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.id)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            ).build()

        billingClient.queryProductDetailsAsync(productDetailsParams)
        { _, productDetailsList ->
            if (productDetailsList.isNotEmpty()) {
                _productList.value = productDetailsList
                Log.d("Billing", "queryProduct: Success: ${productDetailsList.toString()}")
            } else {
                _statusText.value = BillingStatuses.NO_MATCHING_PRODUCTS.status
                Log.d("Billing", "queryProduct: No Products")
                _buyEnabled.value = false
            }
        }
    }

    /**
     * Non-PURCHASED states such as pending clear the premium flag and return before any analytics.
     * An already-acknowledged purchase only sets the status and skips setPremium, but the revenue
     * events below still fire.
     */
    private suspend fun completePurchase(item: Purchase) {
        purchase = item
        if (item.purchaseState != Purchase.PurchaseState.PURCHASED) {
            setPremium(false)
            return
        }

        Logger.logToFirebase("SUB_BOUGHT")

        if (item.isAcknowledged)
            _statusText.value = BillingStatuses.IS_ALREADY_ACKNOWLEDGED.status
        else {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(item.purchaseToken)
            val acknowledgementListener = AcknowledgePurchaseResponseListener {
                if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                    _statusText.value = BillingStatuses.ACKNOWLEDGMENT_SUCCESSFUL.status
                }
            }

            // acknowledgePurchase returns at once and reports through the listener.
            // PURCHASE_COMPLETED is therefore set before the acknowledgement result, which may
            // later overwrite it with ACKNOWLEDGMENT_SUCCESSFUL.
            withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams.build(),
                    acknowledgementListener
                )
            }

            _statusText.value = BillingStatuses.PURCHASE_COMPLETED.status
            setPremium(true)
            Log.d("Billing", BillingStatuses.PURCHASE_COMPLETED.status)
        }
        //----- firebase -----//
        val (newPriceAmountMicros, priceCurrencyCode) = productDetails.subscriptionOfferDetails?.get(
            0
        )?.pricingPhases?.pricingPhaseList?.get(0)?.let { pricingPhase ->
            pricingPhase.priceAmountMicros to pricingPhase.priceCurrencyCode
        } ?: (0L to "undefined")

        // The price comes from the first pricing phase of the first offer, or 0 and "undefined" if
        // missing. 4_990_000 micros gives 4.99.
        val revenue = newPriceAmountMicros / 1_000_000.0


        val bundle = Bundle().apply {
            putDouble("value", revenue)
            putLong("priceAmountMicros", newPriceAmountMicros)
            putString("currency", priceCurrencyCode)
            putString("subscriptionType", productDetails.productId)
        }

        val bundleForRemoteConfig = Bundle().apply {
            putDouble("value", revenue)
            putLong("priceAmountMicros", newPriceAmountMicros)
            putString("currency", priceCurrencyCode)
        }

        //----- firebase -----//
        // logging results to Firebase (events)
        Logger.logToFirebase(FirebaseEvents.SUBSCRIPTION_REVENUE.low(), bundle)
        Logger.logToFirebase("${FirebaseEvents.SUB_BOUGHT.low()}_${productDetails.productId}", bundleForRemoteConfig)

        //----- amplitude -----//
        AmplitudeLogger.logEvent(
            event = AmplitudeEvents.SUCCESSFUL_PURCHASE,
            JSONObject().put("product", productDetails.productId)
        )

        //----- facebook -----//

        val params = Bundle().apply {
            putString("fb_currency", priceCurrencyCode)
            putString("fb_content_type", "subscription")
            putString("fb_content_id", productDetails.productId)
        }

        // Facebook gets the revenue as a separate value argument, so params carries only currency,
        // type and id.
        FacebookLogger.logEvent(
            eventName = "Subscribe",
            value = revenue,
            params = params
        )

        //----- firebase -----//
        params.putDouble("value", revenue)
        // "value" is added after the Facebook call, so only this Firebase event carries it in the
        // bundle.
        Logger.logToFirebase("LOG_PURCHASE_AS_FACEBOOK_SUBSCRIPTION", params)

        //----- apphud -----//
        val offerId = productDetails.subscriptionOfferDetails?.get(0)?.offerId
        // Sends the stored purchase and the first offer's id, which may be null.
        apphudTracker.trackPurchase(purchase, productDetails, offerId)
    }

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, list ->
            val billingResponse = billingResult.responseCode
            when {
                // A null list with OK falls through to the error branch. Each purchase gets its
                // own coroutine in a new scope not tied to any lifecycle, so several purchases
                // complete concurrently.
                billingResponse == BillingClient.BillingResponseCode.OK && list != null -> {
                    for (purchase in list) {
                        CoroutineScope(Dispatchers.IO).launch {
                            completePurchase(purchase)
                        }

                    }
                }

                billingResponse == BillingClient.BillingResponseCode.USER_CANCELED -> {
                    _statusText.value = BillingStatuses.PURCHASE_CANCELLED.status
                    Log.d("Billing", BillingStatuses.PURCHASE_CANCELLED.status)
                }

                else -> {
                    _statusText.value = BillingStatuses.PURCHASE_ERROR.status
                    Log.d("Billing", BillingStatuses.PURCHASE_ERROR.status)
                }
            }
        }


    /**
     * The response code and purchase states are not checked. Any returned subscription counts as
     * premium, and the first one is kept as purchase.
     */
    private val purchasesListener =
        PurchasesResponseListener { _, purchases ->
            if (purchases.isNotEmpty()) {
                purchase = purchases.first()
                _statusText.value = BillingStatuses.IS_ALREADY_PREMIUM.status
                setPremium(true)
                Log.e("Billing", "is premium user")
            } else {
                setPremium(false)
                Log.e("Billing", "is not premium user")
            }
        }

    /**
     * Returns true once the flow is launched, not when the purchase succeeds; the outcome arrives
     * in purchasesUpdatedListener. The first offer's token is forced with !!, so a product without
     * offers throws.
     */
    fun makePurchase(skuDetails: ProductDetails?, activity: Activity): Boolean {
        return if (skuDetails != null) {
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(skuDetails)
                            .setOfferToken(skuDetails.subscriptionOfferDetails!![0].offerToken)
                            .build()
                    )
                )
                .build()

            // Saved before launching so completePurchase can read price and id when the result
            // comes back.
            productDetails = skuDetails
            // The BillingResult of the launch is ignored.
            billingClient.launchBillingFlow(activity, flowParams)

            Log.d("Billing", "make purchases: ${skuDetails.productId}")
            true
        } else {
            _statusText.value = BillingStatuses.SOMETHING_WENT_WRONG.status
            false
        }
    }

    /**
     * Queries only subscriptions. The result goes to purchasesListener, which resets the premium
     * flag on every call.
     */
    private fun reloadPurchase() {
        val queryPurchaseAsync =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(queryPurchaseAsync, purchasesListener)

        Log.d("Billing", "reload purchases")
    }

    /**
     * Persists the flag under "IS_USER_SUBSCRIBED" and updates all three flows together, so they
     * always agree right after this call.
     */
    private fun setPremium(isPremium: Boolean) {
        saveLoadData.saveBoolean("IS_USER_SUBSCRIBED", isPremium)
        _buyEnabled.value = !isPremium
        _consumeEnabled.value = isPremium
        _isUserSubscribed.value = isPremium
    }
}
