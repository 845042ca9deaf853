// Stand-in for Play Billing (com.android.billingclient:billing) in this Robolectric build, where
// Play's billing service is not here: the connection listener (setup always finishes OK).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
