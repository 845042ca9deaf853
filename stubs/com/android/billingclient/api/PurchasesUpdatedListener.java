// Stand-in for Play Billing (com.android.billingclient:billing) in this Robolectric build, where
// Play's billing service is not here: the listener of launched billing flows (hears only test-completed purchases).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
