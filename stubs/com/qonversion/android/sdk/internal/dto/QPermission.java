// Stand-in for the Qonversion SDK (io.qonversion.android.sdk) in this Robolectric build: a granted
// permission as QEntitlement reads it (the stand-in answers unpaid, so it never makes one).
package com.qonversion.android.sdk.internal.dto;

import com.qonversion.android.sdk.dto.QEntitlementSource;

import java.util.Date;

public final class QPermission {

    private final String permissionID;
    private final String productID;
    private final QProductRenewState renewState;
    private final Date startedDate;
    private final Date expirationDate;
    private final QEntitlementSource source;
    private final boolean active;

    public QPermission(String permissionID, String productID, QProductRenewState renewState, Date startedDate,
                       Date expirationDate, QEntitlementSource source, boolean active) {
        this.permissionID = permissionID;
        this.productID = productID;
        this.renewState = renewState;
        this.startedDate = startedDate;
        this.expirationDate = expirationDate;
        this.source = source;
        this.active = active;
    }

    public String getPermissionID() {
        return permissionID;
    }

    public String getProductID() {
        return productID;
    }

    public QProductRenewState getRenewState() {
        return renewState;
    }

    public Date getStartedDate() {
        return startedDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public QEntitlementSource getSource() {
        return source;
    }

    public boolean isActive() {
        return active;
    }
}
