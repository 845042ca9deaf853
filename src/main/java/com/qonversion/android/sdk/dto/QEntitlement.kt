/*
 * Public entitlement model, built inside the module from a QPermission by copying its fields and
 * converting its renew state through QEntitlementRenewState.
 */
package com.qonversion.android.sdk.dto

import com.qonversion.android.sdk.internal.dto.QPermission

import java.util.Date

data class QEntitlement(
    val id: String,
    val startedDate: Date,
    val expirationDate: Date?,
    internal val active: Boolean,
    val source: QEntitlementSource,
    val productId: String,
    val renewState: QEntitlementRenewState
) {

    /**
     * Exposes the internal active flag as a read-only property to code outside the module.
     */
    val isActive: Boolean
        get() = active

    /**
     * Internal, so only code in this module can build an entitlement from a permission.
     */
    internal constructor(permission: QPermission) : this(
        permission.permissionID,
        permission.startedDate,
        permission.expirationDate,
        permission.isActive,
        permission.source,
        permission.productID,
        QEntitlementRenewState.fromProductRenewState(permission.renewState)
    )
}
