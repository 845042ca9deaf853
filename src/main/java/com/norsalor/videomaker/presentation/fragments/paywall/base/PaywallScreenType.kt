/*
 * Lists paywall screen variants; TemporaryPaywallFragment passes PAYWALL_TEMPORARY to its base
 * class.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.base

enum class PaywallScreenType {
    PAYWALL_TEMPORARY,
    PAYWALL_TRIAL,
    PAYWALL_MONTH,
    PAYWALL_YEAR,
    PAYWALL_WINDOW,
    PAYWALL_SCREEN,
    PAYWALL_TWO
}
