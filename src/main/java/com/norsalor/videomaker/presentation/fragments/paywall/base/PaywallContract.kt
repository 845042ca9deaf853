/*
 * Defines the paywall screen's view state: a destination id, optional arguments and a
 * PaywallSource, defaulting to 0, null and SPLASH.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.base

import android.os.Bundle

import app.paywall.PaywallSource

import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState

interface  PaywallContract {
    data class State(
        val destination: Int = 0,
        val destinationArgs: Bundle? = null,
        val source: PaywallSource = PaywallSource.SPLASH
    ): ViewState

    /**
     * Marker with no members; no effect types are declared here.
     */
    interface Effect: ViewSideEffect
}
