/*
 * Wraps a Play Billing client to connect, load subscription products, detect an existing
 * subscription, run the purchase flow and process its outcome. connect builds the client, and once
 * setup reports OK it queries product details, published on productDetailsState, and active
 * subscriptions. launchPurchaseFlow stores the chosen product, and the client's purchase listener
 * later passes each purchase to handlePurchase, which reads that stored product for its revenue
 * events. Subscription status is written to PrefsStore and to three boolean flows, while status
 * messages go out on events. connect must run before launchPurchaseFlow or queryProductDetails,
 * because both use the lateinit billingClient.
 */
package app.billing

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
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.storage.PrefsStore
import com.norsalor.videomaker.logging.Logger as Analytics
import com.norsalor.videomaker.logging.FirebaseEvents as AnalyticsEvent
import com.norsalor.videomaker.trackers.ApphudTracker
import com.norsalor.videomaker.trackers.FacebookLogger as FacebookEventLogger
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as PurchaseAnalytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as PurchaseAnalyticsEvent

/**
 * Takes the Context used for the billing client, the plan lookup and PrefsStore, and a tracker
 * that is given each completed purchase.
 */
data class SubscriptionHelper(
    val context: Context,
    private val apphudTracker: ApphudTracker
) {

    /**
     * Holds the list from the last non-empty product query and stays empty until one arrives.
     */
    private val _productDetailsState = MutableStateFlow<List<ProductDetails>>(emptyList())
    val productDetailsState: StateFlow<List<ProductDetails>> = _productDetailsState.asStateFlow()
    /**
     * Set only in launchPurchaseFlow; handlePurchase reads its id and first offer, so that flow
     * must run before a purchase is handled.
     */
    private lateinit var productDetails: ProductDetails
    /**
     * Holds the purchase last handled or the first one found by the subscription query.
     */
    private lateinit var purchase: Purchase
    /**
     * These three flags are always set together in setSubscribed, and only _subscribedState is
     * exposed; an empty product query also clears this one alone.
     */
    private val _isNotSubscribedState = MutableStateFlow(false)
    private val _isSubscribedState = MutableStateFlow(false)
    private val _subscribedState = MutableStateFlow(false)
    fun getSubscribedFlow(): StateFlow<Boolean> = _subscribedState.asStateFlow()
    /**
     * replay = 1 lets a late collector still get the latest message; with no extra buffer and
     * DROP_OLDEST, emit never suspends and a newer message replaces the replayed one.
     */
    private val eventChannel = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<String> = eventChannel.asSharedFlow()
    /**
     * Holds a PrefsStore despite its name; being lazy, it is built on the first setSubscribed
     * call.
     */
    private val analytics by lazy { PrefsStore(context) }
    private lateinit var billingClient: BillingClient
    /**
     * Given to the client builder in connect, so it receives the results of every
     * launchBillingFlow call.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        onPurchasesUpdated(result, purchases)
    }
    private val purchasesResponseListener: PurchasesResponseListener =
        PurchasesResponseListener { result, purchases ->
            onPurchasesQueried(result, purchases)
        }

    /**
     * Asks only for subscription purchases; the answer arrives later in onPurchasesQueried.
     */
    private fun queryActiveSubscriptions() {
        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(queryPurchasesParams, purchasesResponseListener)
    }

    /**
     * Writes the flag under IS_USER_SUBSCRIBED and keeps all three flows consistent, the first one
     * inverted.
     */
    private fun setSubscribed(isSubscribed: Boolean) {
        analytics.putBoolean("IS_USER_SUBSCRIBED", isSubscribed)
        _isNotSubscribedState.value = !isSubscribed
        _isSubscribedState.value = isSubscribed
        _subscribedState.value = isSubscribed
    }

    private suspend fun handlePurchase(item: Purchase) {
        purchase = item
        // Pending or unspecified purchases count as not subscribed and skip every analytics call
        // below.
        if (item.purchaseState != Purchase.PurchaseState.PURCHASED) {
            setSubscribed(false)
            return
        }
        Analytics.log("SUB_BOUGHT")
        // Only an unacknowledged purchase emits PURCHASE_COMPLETED and sets the subscribed flag;
        // an acknowledged one just emits IS_ALREADY_ACKNOWLEDGED, while the analytics below run in
        // both cases.
        if (!item.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(item.purchaseToken)
            val acknowledgePurchaseResponseListener =
                AcknowledgePurchaseResponseListener { billingResult ->
                    onAcknowledged(billingResult)
                }
            // acknowledgePurchase returns at once and reports through onAcknowledged, so
            // PURCHASE_COMPLETED is emitted before the acknowledgment outcome is known.
            withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams.build(), acknowledgePurchaseResponseListener
                )
            }
            eventChannel.emit(BillingMessage.PURCHASE_COMPLETED.message)
            setSubscribed(true)
            BillingMessage.PURCHASE_COMPLETED.message.msg
        } else {
            eventChannel.emit(BillingMessage.IS_ALREADY_ACKNOWLEDGED.message)
        }
        // Takes the first pricing phase of the first offer; with priceAmountMicros 4990000 the
        // value becomes 4.99, and with no phase it is 0.0 with currency "undefined".
        val pricingPhase =
            productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
        val purchaseCurrencyCode = pricingPhase?.priceCurrencyCode ?: "undefined"
        val purchaseAmountMicros = pricingPhase?.priceAmountMicros ?: 0L
        val value = purchaseAmountMicros.toDouble() / 1000000
        Analytics.logEvent(
            AnalyticsEvent.SUBSCRIPTION_REVENUE.eventName, Bundle().apply {
                this.putDouble("value", value)
                this.putLong("priceAmountMicros", purchaseAmountMicros)
                this.putString("currency", purchaseCurrencyCode)
                this.putString("subscriptionType", productDetails.productId)
            })
        Analytics.logEvent(
            "${AnalyticsEvent.SUB_BOUGHT.eventName}_${productDetails.productId}", Bundle().apply {
                this.putDouble("value", value)
                this.putLong("priceAmountMicros", purchaseAmountMicros)
                this.putString("currency", purchaseCurrencyCode)
            })

        PurchaseAnalytics.log(
            PurchaseAnalyticsEvent.SUCCESSFUL_PURCHASE,
            JSONObject().put("product", productDetails.productId)
        )
        val facebookBundle = Bundle().apply {
            this.putString("fb_currency", purchaseCurrencyCode)
            this.putString("fb_content_type", "subscription")
            this.putString("fb_content_id", productDetails.productId)
        }
        // The bundle is reused, so only the second event, logged after value is added, carries the
        // value key.
        FacebookEventLogger.logEvent("Subscribe", value, facebookBundle)
        facebookBundle.putDouble("value", value)
        Analytics.logEvent("LOG_PURCHASE_AS_FACEBOOK_SUBSCRIPTION", facebookBundle)

        // Null when the product has no offer details or the first offer has no id.
        val offerId = productDetails.subscriptionOfferDetails?.get(0)?.offerId
        apphudTracker.trackPurchase(purchase, productDetails, offerId)
    }

    /**
     * Only an OK result emits a message; any other response code produces no event.
     */
    private fun onAcknowledged(billingResult: BillingResult) {
        CoroutineScope(Dispatchers.IO).launch {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                eventChannel.emit(BillingMessage.ACKNOWLEDGMENT_SUCCESSFUL.message)
            }
        }
    }

    /**
     * Any returned subscription counts as premium, with the first one kept; the response code and
     * purchase state are not consulted, so an empty list for any reason clears the flag.
     */
    private fun onPurchasesQueried(result: BillingResult, purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                purchase = purchases.first()
                eventChannel.emit(BillingMessage.IS_ALREADY_PREMIUM.message)
                setSubscribed(true)
            }
        } else {
            setSubscribed(false)
        }
    }

    private fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: MutableList<Purchase>?
    ) {
        // Each purchase gets its own coroutine, so several purchases are handled independently and
        // the last to run leaves its value in purchase.
        CoroutineScope(Dispatchers.IO).launch {
            when {
                billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                    purchases.forEach { item ->
                        CoroutineScope(Dispatchers.IO).launch {
                            handlePurchase(item)
                        }
                    }
                }

                // Cancellation gets its own message; every other case, including OK with a null
                // list, reports PURCHASE_ERROR.
                billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                    eventChannel.emit(BillingMessage.PURCHASE_CANCELLED.message)
                    BillingMessage.PURCHASE_CANCELLED.message.msg
                }

                else -> {
                    eventChannel.emit(BillingMessage.PURCHASE_ERROR.message)
                    BillingMessage.PURCHASE_ERROR.message.msg
                }
            }
        }
    }

    /**
     * A non-empty list replaces the published one; an empty list keeps the previous list, logs an
     * event and emits NO_MATCHING_PRODUCTS.
     */
    private fun onProductDetailsQueried(
        result: BillingResult, productDetailsList: MutableList<ProductDetails>
    ) {
        when {
            productDetailsList.isNotEmpty() -> {
                _productDetailsState.value = productDetailsList
                "queryProduct: Success: $productDetailsList".msg
            }

            else -> {
                CoroutineScope(Dispatchers.IO).launch {
                    Analytics.logEvent(
                        "SubscriptionHelper", Bundle().apply {
                            putString("param2", productDetailsList.isNotEmpty().toString())
                        })
                    eventChannel.emit(BillingMessage.NO_MATCHING_PRODUCTS.message)
                    _isNotSubscribedState.value = false
                }
            }
        }
    }

    /**
     * The plan list is built before connecting and captured for the setup callback; a lost
     * connection is only reported, with no reconnect attempt here.
     */
    fun connect(onBoardingSettings: OnBoardingSettings) {
        val products = SubscriptionPlans.getSubscriptionPlans(onBoardingSettings, context)
        billingClient =
            BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                CoroutineScope(Dispatchers.IO).launch {
                    eventChannel.emit(BillingMessage.BILLING_CONNECTION_LOST.message)
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                CoroutineScope(Dispatchers.IO).launch {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            eventChannel.emit(BillingMessage.BILLING_CONNECTED.message)
                            // Both queries are asynchronous, so their results may arrive in either
                            // order.
                            queryProductDetails(products)
                            queryActiveSubscriptions()
                        }

                        else -> {
                            eventChannel.emit(BillingMessage.BILLING_FAILED.message)
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns true once the flow is launched, not when a purchase completes; the outcome comes
     * through purchasesUpdatedListener. The first offer's token is used, so the product must have
     * subscription offers. A null product emits SOMETHING_WENT_WRONG and returns false.
     */
    fun launchPurchaseFlow(
        productDetails: ProductDetails?, activity: Activity
    ): Boolean {
        if (productDetails != null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails).setOfferToken(
                        productDetails.subscriptionOfferDetails!![0].offerToken
                    ).build()
            )

            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            this.productDetails = productDetails
            billingClient.launchBillingFlow(activity, billingFlowParams)
            "make purchases: ${productDetails.productId}".msg
            return true
        } else CoroutineScope(Dispatchers.IO).launch {
            eventChannel.emit(BillingMessage.SOMETHING_WENT_WRONG.message)
        }
        return false
    }

    /**
     * Each plan's label is used as the subscription product id; results go to
     * onProductDetailsQueried.
     */
    fun queryProductDetails(subscriptionPlans: List<SubscriptionPlan>) {
        val getProductDetailsQuery = QueryProductDetailsParams.newBuilder().setProductList(
            subscriptionPlans.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it.label)
                    .setProductType(BillingClient.ProductType.SUBS).build()
            }).build()

        billingClient.queryProductDetailsAsync(getProductDetailsQuery) { result, skuDetailsList ->
            onProductDetailsQueried(result, skuDetailsList)
        }
    }

}

// Debug log line for billing steps, e.g. "make purchases: <id>".msg
private val String.msg get() = Log.d("SubscriptionHelper", this)
