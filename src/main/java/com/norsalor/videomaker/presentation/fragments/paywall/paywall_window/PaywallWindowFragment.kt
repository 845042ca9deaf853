/*
 * Shows a subscription offer with two plans, one bound to yearSection and one to monthSection. It
 * builds on PaywallBaseFragment, which supplies productsFlow, the view model, the selected product
 * and the price and legal-link helpers. onViewCreated records a flag based on the paywall source
 * and preselects FIRST_SUB. It wires each plan section so a tap selects that plan's product and
 * swaps both backgrounds. It then fills the price, per-day and discount text from the loaded
 * product details, using fixed fallbacks when a product or pricing phase is missing. Closing the
 * paywall navigates away, and each stop of the fragment posts a push notification.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.paywall_window

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import app.billing.SubscriptionPlan
import app.binding.PaywallWindowBinding
import app.paywall.PaywallBaseFragment
import app.paywall.PaywallPlan
import app.paywall.PaywallSource
import pushcontent.PushContentRegistry
import app.push.PushNotifier
import app.storage.PaywallFlags
import com.norsalor.videomaker.R

class PaywallWindowFragment : PaywallBaseFragment<PaywallWindowBinding>(PaywallPlan.PAYWALL_WINDOW) {

    /**
     * createBinding below inflates a PaywallWindowBinding, and this cast relies on that.
     */
    private val windowBinding: PaywallWindowBinding
        get() = binding as PaywallWindowBinding

    override fun createBinding(inflater: LayoutInflater): PaywallWindowBinding =
        PaywallWindowBinding.inflate(inflater)

    /**
     * Runs after super.onStop, so a notification is posted whenever this screen stops, whether the
     * user navigates away or the app goes to the background.
     */
    override fun onStop() {
        super.onStop()
        PushNotifier().showPush(
            requireContext(),
            PushContentRegistry.content()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the LIBRARY and TEMPLATE_PREVIEW sources set a flag; any other source leaves
        // PaywallFlags untouched.
        when (viewModel.state.value.source) {
            PaywallSource.LIBRARY -> PaywallFlags.setCancelDefaultPaywallCrown()
            PaywallSource.TEMPLATE_PREVIEW -> PaywallFlags.setCancelDefaultPaywall()
            else -> { /* ничего */ }
        }
        // Preselects FIRST_SUB before any tap. If products have not loaded yet, find returns null
        // and that null is passed on.
        val selectedProduct = productsFlow.value.find { it.productId == SubscriptionPlan.FIRST_SUB.label }
        setSelectedProduct(selectedProduct)

        val privacyText = windowBinding.privacyText
        val termsText = windowBinding.termsText

        setupLegalLinks(privacyText, termsText)

        setupSubscribeButton(windowBinding.subscribeButton)

        updateDiscountText()

        // Each listener also resets the other section's background, so after any tap exactly one
        // section looks selected.
        setupProductClick(
            layout = windowBinding.yearSection,
            productId = SubscriptionPlan.FIRST_SUB.label,
            secondLayout = windowBinding.monthSection
        )

        setupProductClick(
            layout = windowBinding.monthSection,
            productId = SubscriptionPlan.SECOND_SUB.label,
            secondLayout = windowBinding.yearSection
        )

        windowBinding.yearPriceText.text = getPriceLabel(SubscriptionPlan.FIRST_SUB.label, "9,99 USD")
        windowBinding.monthPriceText.text = getPriceLabel(SubscriptionPlan.SECOND_SUB.label, "4,99 USD")
        // Worked example for the 9.99 fallback: 9.99 / 365 ≈ 0.0274, which formats to "0.03"
        // (using the default locale's decimal separator) and is joined to the currency code with
        // no space, giving "0.03USD".
        val (price, currency) = getProductPrice(SubscriptionPlan.FIRST_SUB.label, Pair(9.99, "USD"))
        val dailyPrice = "%.2f".format(price / 365)
        windowBinding.lessThenText.text = getString(R.string.less_than_day, "$dailyPrice$currency")

        // A LIBRARY source goes straight to the main screen. Every other source goes to
        // temporaryDiscountPaywall with a bundle that names the main screen as the destination and
        // the source name as the origin.
        windowBinding.closeImage.setOnClickListener {
            Analytics.logEvent(AnalyticsEvent.PAYWALL_TRIAL_EXIT)
            val bundle = bundleOf(
                "DESTINATION" to getMainScreenId(),
                "DESTINATION_ARGUMENTS" to bundleOf(),
                "FROM_DESTINATION" to viewModel.state.value.source.name
            )

            if (viewModel.state.value.source == PaywallSource.LIBRARY) {
                findNavController().navigate(getMainScreenId())
            } else {
                findNavController().navigate(R.id.temporaryDiscountPaywall, bundle)
            }
        }
    }

    /**
     * The product is looked up in productsFlow when the tap happens, not when the listener is
     * bound, so products that load later are still found.
     */
    private fun setupProductClick(layout: LinearLayout, productId: String, secondLayout: LinearLayout) {
        layout.setOnClickListener {
            val selectedProduct = productsFlow.value.find { it.productId == productId }
            setSelectedProduct(selectedProduct)
            layout.setBackgroundResource(R.drawable.rounded_section_selected_sub)
            secondLayout.setBackgroundResource(R.drawable.rounded_section_unselected_sub)
        }
    }

    /**
     * Compares the yearly price with twelve monthly payments and shows the saving as a percentage
     * on badgeDiscount.
     */
    private fun updateDiscountText() {
        val yearlyProduct = productsFlow.value.find { it.productId == SubscriptionPlan.FIRST_SUB.label }
        // Index 1 is the phase after the first one. If the offer lists a single phase, that phase
        // is used.
        val yearlyPricePlan = yearlyProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.let { it.getOrNull(1) ?: it.getOrNull(0) }
        // Micros are divided by 1_000_000 to get the currency amount. A missing product, offer
        // phase or price falls back to 9.99.
        val yearlyPrice = yearlyPricePlan?.priceAmountMicros?.toDouble()?.div(1_000_000) ?: 9.99

        val monthlyProduct = productsFlow.value.find { it.productId == SubscriptionPlan.SECOND_SUB.label }
        val monthlyPricePlan = monthlyProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.let { it.getOrNull(1) ?: it.getOrNull(0) }
        val monthlyPrice = monthlyPricePlan?.priceAmountMicros?.toDouble()?.div(1_000_000) ?: 4.99

        // With the fallbacks: 12 * 4.99 = 59.88, and 9.99 / 59.88 ≈ 0.1668, so the badge shows 83.
        // toInt truncates rather than rounds.
        val discount = (100 * (1 - yearlyPrice / (12 * monthlyPrice))).toInt()

        windowBinding.badgeDiscount.text = getString(R.string.discount_off, discount)
    }

    /**
     * Returns the amount and currency code of one pricing phase of the product's first offer, or
     * defaultPrice when the product or phase is absent.
     */
    private fun getProductPrice(productId: String, defaultPrice: Pair<Double, String>): Pair<Double, String> {
        val product = productsFlow.value.find { it.productId == productId }
        val offerId = product?.subscriptionOfferDetails?.get(0)?.offerId

        // An offer that has an offerId is read at phase index 1, the phase after the first. An
        // offer without an offerId is read at phase 0.
        if (offerId != null) {
            val pricePlan = product?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)
            pricePlan?.let {
                return Pair(it.priceAmountMicros.toDouble() / 1_000_000, it.priceCurrencyCode)
            }
        } else {
            product?.let {
                val pricePlan = it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
                pricePlan?.let { phase ->
                    return Pair(phase.priceAmountMicros.toDouble() / 1_000_000, phase.priceCurrencyCode)
                }
            }
        }

        return defaultPrice
    }
}
