/*
 * Names analytics events as enum constants and turns each into a lowercase string. low() does the
 * conversion, and eventName, value, value() and key() all return that same string. Callers that
 * interpolate a constant directly get its uppercase name instead.
 */
package com.norsalor.videomaker.logging

import java.util.Locale

enum class FirebaseEvents {
    //templates base
    TEMPLATE_USE,
    TEMPLATE_CLICK,
    TEMPLATE_EXPORT,

    TEMPLATE_PREVIEW,
    TEMPLATE_DOWNLOAD_TIME,
    TEMPLATE_UNZIPPED_TIME,
    DOWNLOAD_FULL,
    DOWNLOAD_FIRST_FRAME,

    RENDER_STARTED,
    RENDER_COMPLETED,
    WRONG_TEMPLATE,

    PAYWALL_SHOWED,
    SUB_BOUGHT,
    SUBSCRIPTION_REVENUE,
    LOG_PURCHASE_AS_FACEBOOK_SUBSCRIPTION,
    LOG_PURCHASE_AS_FACEBOOK,
    AMPLITUDE_INIT_SDK,
    AD_REVENUE,

    /**
     * NavigationLogger puts this constant straight into a string template, so its events begin
     * with the uppercase NAV_OPEN, not with low().
     */
    NAV_OPEN,

    FO,
    ALL,

    LYR_PUSH_SERV_FAIL_ON_SPLASH,
    APPHUD_INITIALIZATION_FAILED;

    /**
     * Locale.ROOT keeps the result independent of the device language, so TEMPLATE_CLICK always
     * becomes template_click, even under a Turkish locale.
     */
    fun low(): String {
        return this.name.lowercase(Locale.ROOT)
    }

    // The names the main version's callers use for low().
    val eventName: String get() = low()
    val value: String get() = low()
    fun value(): String = low()
    fun key(): String = low()
}
