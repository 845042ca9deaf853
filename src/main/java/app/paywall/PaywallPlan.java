/*
 * Lists seven paywall plan identifiers, usable by name or ordinal.
 */
package app.paywall;

public enum PaywallPlan {
    PAYWALL_TEMPORARY,
    PAYWALL_TRIAL,
    PAYWALL_MONTH,
    PAYWALL_YEAR,
    PAYWALL_WINDOW,
    PAYWALL_SCREEN,
    PAYWALL_TWO,
}
