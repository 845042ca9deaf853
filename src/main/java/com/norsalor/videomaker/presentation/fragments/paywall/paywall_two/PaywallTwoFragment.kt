/*
 * Shows a two-plan paywall, yearly and monthly, on top of the base paywall fragment. After
 * recording the source-specific cancel flag, it fills each plan's price text from productsFlow's
 * current value, sets the savings badge and wires clicks. priceLabels, radioButtons and
 * sectionLayouts are filled during binding and read later by selectPlan, so the click handlers
 * rely on bindPriceLabels having run. Each click hands the product to setSelectedProduct and
 * restyles both sections, radios and price labels.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.paywall_two

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.billing.SubscriptionPlan
import app.binding.PaywallTwoBinding
import com.norsalor.videomaker.R
import app.paywall.PaywallBaseFragment
import app.paywall.PaywallPlan
import app.paywall.PaywallSource
import app.storage.PaywallFlags

class PaywallTwoFragment : PaywallBaseFragment<PaywallTwoBinding>(PaywallPlan.PAYWALL_TWO) {

    override fun createBinding(inflater: LayoutInflater): PaywallTwoBinding {
        return PaywallTwoBinding.inflate(inflater)
    }

    /**
     * Each text view is paired with the product id it describes. selectPlan compares that id to
     * decide which labels get the highlight colour.
     */
    private val priceLabels = ArrayList<Pair<TextView, String>>()
    /**
     * This list and sectionLayouts stay empty until bindPriceLabels assigns them, in
     * year-then-month order.
     */
    private var radioButtons: List<RadioButton> = listOf()
    private var sectionLayouts: List<LinearLayout> = listOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only TEMPLATE_PREVIEW and LIBRARY set a flag; other sources leave PaywallFlags
        // untouched.
        when (viewModel.state.value.source) {
            PaywallSource.TEMPLATE_PREVIEW -> {
                PaywallFlags.setCancelDefaultPaywall()
            }

            PaywallSource.LIBRARY -> {
                PaywallFlags.setCancelDefaultPaywallCrown()
            }

            else -> {}
        }

        bindPriceLabels()
        updateDiscountLabel()
    }

    @SuppressLint("SetTextI18n")
    private fun bindPriceLabels() {
        with(binding) {
            radioButtons = listOf(yearRadio, monthRadio)
            sectionLayouts = listOf(yearSection, monthSection)
            // This only sets the radio state. In this class, setSelectedProduct is called only
            // from selectPlan, so no product is chosen here.
            checkRadioButton(radioButtons, yearRadio.id)

            setupSubscribeButton(subscribeButton)

            getPlanPrice(SubscriptionPlan.FIRST_SUB.label, Pair(9.99, "USD")).let {
                val price = "${it.first} ${it.second}"
                // Yearly per-day figure: with the fallback, 9.99 / 365 formats as "0.03", shown as
                // "0.03USD" next to "9.99 USD".
                val yearlyPriceAmount = "%.2f".format(it.first / 365)
                val price2 = yearlyPriceAmount + it.second
                yearThenPayText.text = requireContext().getString(
                    R.string.then_pay_less_year, price, price2
                )
                priceLabels.apply {
                    add(yearText to SubscriptionPlan.FIRST_SUB.label)
                    add(yearThenPayText to SubscriptionPlan.FIRST_SUB.label)
                }
            }
            getPlanPrice(SubscriptionPlan.SECOND_SUB.label, Pair(4.99, "USD")).let {
                val price = "${it.first} ${it.second}"
                // The monthly per-day figure divides by 31. With the fallback, 4.99 / 31 = 0.161
                // formats as "0.16".
                val yearlyPriceAmount = "%.2f".format(it.first / 31)
                val price2 = yearlyPriceAmount + it.second
                monthThenPayText.text = requireContext().getString(
                    R.string.then_pay_less_month, price, price2
                )

                priceLabels.apply {
                    add(monthText to SubscriptionPlan.SECOND_SUB.label)
                    add(monthThenPayText to SubscriptionPlan.SECOND_SUB.label)
                }
            }

            setupLegalLinks(privacyText, termsText)

            // The listeners are registered after radioButtons and sectionLayouts are assigned, so
            // any click sees both lists filled.
            bindPlanClickListeners()

            closeImage.setOnClickListener {

                Analytics.sendEvent(AnalyticsEvent.PAYWALL_TRIAL_EXIT)
                val data = bundleOf(
                    "DESTINATION" to mainScreenId,
                    "DESTINATION_ARGUMENTS" to bundleOf(),
                    "FROM_DESTINATION" to viewModel.state.value.source.name
                )

                // From LIBRARY the close goes straight to mainScreenId. Otherwise the discount
                // paywall gets the main screen id and the source name.
                if (viewModel.state.value.source == PaywallSource.LIBRARY) {
                    findNavController().navigate(mainScreenId)

                } else {
                    findNavController().navigate(R.id.temporaryDiscountPaywall, data)
                }
            }


        }
    }

    /**
     * Checks only the button whose id equals the given id and unchecks all others, whatever the
     * parameter is called.
     */
    private fun checkRadioButton(
        radioButtons: List<RadioButton>,
        yearRadio: Int
    ) {
        radioButtons.forEach { button ->
            button.isChecked = button.id == yearRadio
        }
    }

    /**
     * The product is null when productsFlow has no entry for productId; it is passed to
     * setSelectedProduct as it is.
     */
    private fun selectPlan(productId: String, radio: RadioButton, section: LinearLayout, ) {
        val product =
            productsFlow.value.firstOrNull { it.productId == productId }
        setSelectedProduct(product)
        updatePlanBackgrounds(sectionLayouts, section.id)
        checkRadioButton(radioButtons, radio.id)

        // Labels of the chosen product turn white and all others turn dark_magenta.
        priceLabels.forEach {
            if (it.second == productId) {
                it.first.setTextColor(requireContext().getColor(R.color.white))
            } else {
                it.first.setTextColor(requireContext().getColor(R.color.dark_magenta))

            }
        }
    }

    private fun updateDiscountLabel() {
        // Always reads pricing phase index 1 of the first offer, whether or not that offer has an
        // id.
        val priceYear =
            productsFlow.value.firstOrNull { it.productId == SubscriptionPlan.FIRST_SUB.label }
                ?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)
                ?.priceAmountMicros?.toDouble()
                ?: 9.99

        val priceMonth =
            productsFlow.value.firstOrNull { it.productId == SubscriptionPlan.SECOND_SUB.label }
                ?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)
                ?.priceAmountMicros?.toDouble()
                ?: 4.99

        // Gives the percentage saved by the yearly plan against twelve monthly payments, truncated
        // by toInt. With both fallbacks, 9.99 / (4.99 * 12) = 0.1668, so the badge shows 83.
        val priceDiscount = ((1 - priceYear / (priceMonth * 12)) * 100).toInt()
        binding.badgeTrial.text = getString(R.string.discount_off, priceDiscount)
    }

    /**
     * Returns the chosen phase's price in whole units with its currency code, or the caller's
     * default when any step of the lookup is null.
     */
    private fun getPlanPrice(productId: String, default: Pair<Double, String>): Pair<Double, String> {
        val subscriptionPricingPhase =
            productsFlow.value.firstOrNull { it.productId == productId }
        val offerToken = subscriptionPricingPhase?.subscriptionOfferDetails?.get(0)?.offerId
        // The second pricing phase is used when the first offer has an id
        val index = if (offerToken != null) 1 else 0
        val price =
            subscriptionPricingPhase?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                index
            )
        return if (price != null) {
            val priceAmount = price.priceAmountMicros.toDouble() / 1000000
            priceAmount to price.priceCurrencyCode
        } else default
    }

    /**
     * Gives the selected drawable only to the column whose id matches, and the unselected drawable
     * to every other column.
     */
    private fun updatePlanBackgrounds(columns: List<LinearLayout>, selectedId: Int) {
        for (column in columns) {
            if (column.id == selectedId) {
                column.setBackgroundResource(R.drawable.trial_paywall_selected)
            } else {
                column.setBackgroundResource(R.drawable.trial_paywall_unselected)
            }
        }
    }

    private fun bindPlanClickListeners() {
        with(binding) {
            val clickList = listOf(
                Triple(yearSection, yearRadio, SubscriptionPlan.FIRST_SUB.label),
                Triple(monthSection, monthRadio, SubscriptionPlan.SECOND_SUB.label)
            )

            // Tapping a section or its radio runs the same selection, so the two touch targets
            // always behave alike.
            clickList.forEach { plan ->
                plan.first.setOnClickListener {
                    handlePlanSelection(plan)
                }

                plan.second.setOnClickListener {
                    handlePlanSelection(plan)
                }
            }
        }
    }

    private fun handlePlanSelection(plan: Triple<LinearLayout, RadioButton, String>) {
        selectPlan(
            plan.third,
            plan.second,
            plan.first
        )
    }

}
