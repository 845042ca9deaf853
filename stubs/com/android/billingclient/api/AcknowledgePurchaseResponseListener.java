// Stand-in for Play Billing (com.android.billingclient:billing) in this Robolectric build, where
// Play's billing service is not here: the answer to acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
