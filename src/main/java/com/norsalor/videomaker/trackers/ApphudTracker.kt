/*
 * Wraps the Apphud SDK: init starts it with the key from resources and collects device
 * identifiers, trackPurchase forwards a purchase, and getUserID reads the Apphud user id. Any
 * exception during init is caught and reported as APPHUD_INITIALIZATION_FAILED instead of
 * propagating.
 */
package com.norsalor.videomaker.trackers

import android.content.Context
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.apphud.sdk.Apphud
import com.norsalor.videomaker.R
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import kotlin.UninitializedPropertyAccessException

class ApphudTracker(private val context: Context) {

    fun init() {
        runCatching {
            Apphud.start(context, context.getString(R.string.apphud_api_key))
            Apphud.collectDeviceIdentifiers()
            BillingFlowParams.newBuilder().setObfuscatedAccountId(Apphud.deviceId())
        }.onFailure { Logger.logToFirebase(FirebaseEvents.APPHUD_INITIALIZATION_FAILED) }
    }

    /**
     * Only productDetails.productId and offerIdToken reach Apphud.trackPurchase.
     */
    fun trackPurchase(purchase: Purchase, productDetails: ProductDetails, offerIdToken: String? ) {
        Apphud.trackPurchase(productDetails.productId, offerIdToken)
    }

    /**
     * Returns an empty string when Apphud.userId() throws UninitializedPropertyAccessException;
     * other exceptions still reach the caller.
     */
    fun getUserID(): String {
        var userId = ""
        try {
            userId = Apphud.userId()
        } catch (e: UninitializedPropertyAccessException) {
            // Apphud not started yet
        }
        return userId
    }
}
