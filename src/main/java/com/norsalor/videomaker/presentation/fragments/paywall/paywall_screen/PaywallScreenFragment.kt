/*
 * Shows a single-plan trial paywall built on the base paywall fragment. On view creation it
 * records a cancel flag chosen by the paywall's source. It then wires the subscribe button, fills
 * the after-trial text and handles closing. The price comes from productsFlow's current value,
 * read once when the view is bound, with a fixed fallback when no matching pricing phase exists.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.paywall_screen

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.billing.SubscriptionPlan
import app.binding.PaywallScreenBinding
import com.norsalor.videomaker.R
import app.paywall.PaywallBaseFragment
import app.paywall.PaywallPlan
import app.paywall.PaywallSource
import app.storage.PaywallFlags

@SuppressLint("NewApi")
class PaywallScreenFragment : PaywallBaseFragment<PaywallScreenBinding>(PaywallPlan.PAYWALL_SCREEN) {
    override fun createBinding(inflater: LayoutInflater): PaywallScreenBinding {
        return PaywallScreenBinding.inflate(inflater)
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the TEMPLATE_PREVIEW and LIBRARY sources set a flag; any other source leaves
        // PaywallFlags untouched.
        when (viewModel.state.value.source) {
            PaywallSource.TEMPLATE_PREVIEW -> {
                PaywallFlags.setCancelDefaultPaywall()
            }

            PaywallSource.LIBRARY -> {
                PaywallFlags.setCancelDefaultPaywallCrown()
            }

            else -> {}
        }

        bindSubscribeButton()
    }

    @SuppressLint("SetTextI18n")
    private fun bindSubscribeButton() {

        with(binding) {

            setupSubscribeButton(subscribeButton)

            val (priceAmount, currency) = getTrialPrice()
            val price = "$priceAmount$currency"

            // Per-day figure: the price divided by 365, rounded to two decimals. For example, 9.99
            // / 365 = 0.0273 formats as "0.03", shown as "0.03USD" beside "9.99USD".
            val yearlyPriceAmount = "%.2f".format(priceAmount / 365)
            val price2 = yearlyPriceAmount + currency

            thenPay.text = requireContext().getString(
                R.string.after_trial_ends, price, price2
            )

            ivClose.setOnClickListener {

                Analytics.sendEvent(AnalyticsEvent.PAYWALL_TRIAL_EXIT)
                val data = bundleOf(
                    "DESTINATION" to mainScreenId,
                    "DESTINATION_ARGUMENTS" to bundleOf(),
                    "FROM_DESTINATION" to viewModel.state.value.source.name
                )
                // Library visits go straight to mainScreenId and the bundle is not passed on.
                // Every other source goes to the discount paywall, which receives mainScreenId as
                // its onward destination and the source name as its origin.
                if (viewModel.state.value.source == PaywallSource.LIBRARY) {
                    findNavController().navigate(mainScreenId)

                } else {
                    findNavController().navigate(R.id.temporaryDiscountPaywall, data)
                }

            }
        }
    }

    /**
     * Returns the amount in whole currency units with its currency code. It falls back to 9.99 USD
     * when the product, its first offer, the phase list or the chosen phase is null.
     */
    private fun getTrialPrice(): Pair<Double, String> {
        val subscriptionPricingPhase = productsFlow.value.firstOrNull { product ->
            product.productId == SubscriptionPlan.FIRST_SUB.label
        }
        val offerToken = subscriptionPricingPhase?.subscriptionOfferDetails?.get(0)?.offerId
        // The second pricing phase is used when the first offer has an id
        val index = if (offerToken != null) 1 else 0
        val price =
            subscriptionPricingPhase?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                index
            )
        return if (price != null) {
            // Billing amounts are in micros, so 9_990_000 becomes 9.99.
            val priceAmount = price.priceAmountMicros.toDouble() / 1000000
            priceAmount to price.priceCurrencyCode
        } else {
            9.99 to "USD"
        }
    }

}
