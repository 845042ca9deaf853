package com.norsalor.videomaker.presentation.fragments.paywall.base

import android.os.Bundle

import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState

interface  PaywallContract {
    /**
     * Holds destination 0, no bundle and SPLASH until PaywallViewModel.init replaces them.
     */
    data class State(
        val destination: Int = 0,
        val bundle: Bundle? = null,
        val fromDestination: DestinationsPaywall = DestinationsPaywall.SPLASH
    ): ViewState

    interface Effect: ViewSideEffect
}
