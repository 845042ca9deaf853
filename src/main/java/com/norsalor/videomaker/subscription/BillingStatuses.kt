/*
 * Enumerates billing and purchase states, each paired with the readable message in status; the
 * code only defines the values, with no logic to choose one or decide where its text is shown.
 */
package com.norsalor.videomaker.subscription

enum class BillingStatuses(val status: String) {
    INIT("Initializing..."),
    BILLING_CONNECTED("Billing Client Connected"),
    BILLING_FAILED("Billing Client Connection Failure"),
    BILLING_CONNECTION_LOST("Billing Client Connection Lost"),
    NO_MATCHING_PRODUCTS("No Matching Products Found"),
    PURCHASE_CANCELLED("Purchase Canceled"),
    PURCHASE_COMPLETED("Purchase Completed"),
    PURCHASE_ERROR("Purchase Error"),
    SOMETHING_WENT_WRONG("Something went wrong. Please, try again later"),
    PURCHASE_CONSUMED("Purchase Consumed"),
    ACKNOWLEDGMENT_SUCCESSFUL("Acknowledgment successful"),
    IS_ALREADY_ACKNOWLEDGED("Purchase is already acknowledged"),
    IS_ALREADY_PREMIUM("Previous Purchase Found");
}
