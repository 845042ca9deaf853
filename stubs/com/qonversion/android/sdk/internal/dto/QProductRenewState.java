// Stand-in for the Qonversion SDK (io.qonversion.android.sdk) in this Robolectric build: the renew
// state of the product behind a permission (QPermission.getRenewState()).
package com.qonversion.android.sdk.internal.dto;

public enum QProductRenewState {
    NonRenewable,
    Unknown,
    WillRenew,
    Canceled,
    BillingIssue
}
