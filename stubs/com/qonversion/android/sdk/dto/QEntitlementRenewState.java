// Stand-in for the Qonversion SDK (io.qonversion.android.sdk) in this Robolectric build: the renew
// state of an entitlement, made from a permission's product renew state of the same name.
package com.qonversion.android.sdk.dto;

import com.qonversion.android.sdk.internal.dto.QProductRenewState;

public enum QEntitlementRenewState {
    NonRenewable,
    Unknown,
    WillRenew,
    Canceled,
    BillingIssue;

    public static QEntitlementRenewState fromProductRenewState(QProductRenewState renewState) {
        return valueOf(renewState.name());
    }
}
