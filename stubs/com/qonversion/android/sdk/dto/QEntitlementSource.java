// Stand-in for the Qonversion SDK (io.qonversion.android.sdk) in this Robolectric build: the source
// of an entitlement, a type of QEntitlement (the stand-in grants no entitlements).
package com.qonversion.android.sdk.dto;

public enum QEntitlementSource {
    Unknown,
    AppStore,
    PlayStore,
    Stripe,
    Manual
}
