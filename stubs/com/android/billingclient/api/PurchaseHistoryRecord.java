// Stand-in for Play Billing (com.android.billingclient:billing) in this Robolectric build, where
// Play's billing service is not here: one entry of the purchase history, made from a held Purchase.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class PurchaseHistoryRecord {

    private final Purchase purchase;

    PurchaseHistoryRecord(Purchase purchase) {
        this.purchase = purchase;
    }

    public List<String> getProducts() {
        return Collections.singletonList(purchase.productId);
    }

    public long getPurchaseTime() {
        return purchase.purchaseTime;
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }
}
