/*
 * Holds paywall navigation state, starting from the contract's default State and, on init,
 * recording the next destination, its arguments and the screen that opened the paywall.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.base

import android.os.Bundle

import com.norsalor.videomaker.presentation.base.BaseViewModel

class PaywallViewModel : BaseViewModel<PaywallContract.State, PaywallContract.Effect>() {

    override fun setInitialState(): PaywallContract.State {
        return PaywallContract.State()
    }

    /**
     * fromDestination must exactly match a DestinationsPaywall constant name, or valueOf throws
     * IllegalArgumentException.
     */
    fun init(destination: Int, bundle: Bundle?, fromDestination: String) {
        setState {
            copy(
                destination = destination,
                bundle = bundle,
                fromDestination = DestinationsPaywall.valueOf(fromDestination)
            )
        }
    }
}
