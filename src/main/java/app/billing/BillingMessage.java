/*
 * Enumerates the billing client's connection states and purchase outcomes. Each constant carries a
 * fixed human-readable string, set once in the constructor and returned by getMessage. Constants
 * such as PURCHASE_CANCELLED and SOMETHING_WENT_WRONG pair an outcome with the text shown for it.
 */
package app.billing;

public enum BillingMessage {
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

    private final String message;

    BillingMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
