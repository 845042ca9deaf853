/*
 * Shows a two-plan trial paywall with a radio button for each plan, built on PaywallBaseFragment,
 * which supplies productsFlow, the view model, offerPrices and the price, subscribe and legal-link
 * helpers. onViewCreated sets paywall flags and then calls initPlans, which fills radioButtons,
 * planLayouts and priceLabels. selectPlan later reads those three lists, so initPlans has to run
 * before any plan is tapped. selectPlan sets the selected product, the section backgrounds, the
 * checked radio and the label colours together. updateDiscountText computes the percentage shown
 * on the discount badge. Closing logs an exit event and goes to the main screen or the temporary
 * discount paywall, depending on the source.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.paywall_year

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import app.billing.SubscriptionPlan
import app.binding.PaywallYearBinding
import app.paywall.PaywallBaseFragment
import app.paywall.PaywallPlan
import app.paywall.PaywallSource
import app.storage.PaywallFlags
import com.norsalor.videomaker.R

class PaywallYearFragment : PaywallBaseFragment<PaywallYearBinding>(PaywallPlan.PAYWALL_YEAR) {

    /**
     * Stays empty until initPlans fills it, so a selectPlan call made before then changes no radio
     * or layout.
     */
    private var radioButtons: List<RadioButton> = emptyList()
    private var planLayouts: List<LinearLayout> = emptyList()
    /**
     * Pairs each price label with the product id it describes. initPlans adds two labels per plan.
     * selectPlan colours a label white when its id is the chosen product and dark magenta
     * otherwise.
     */
    private val priceLabels = mutableListOf<Pair<TextView, String>>()

    private val yearBinding: PaywallYearBinding
        get() = binding as PaywallYearBinding

    override fun createBinding(inflater: LayoutInflater): PaywallYearBinding =
        PaywallYearBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the LIBRARY and TEMPLATE_PREVIEW sources take a branch here; any other source falls
        // through to the empty else.
        when (viewModel.state.value.source) {
            PaywallSource.LIBRARY -> PaywallFlags.setCancelDefaultPaywallCrown()
            PaywallSource.TEMPLATE_PREVIEW -> PaywallFlags.setCancelDefaultPaywall()
            else -> { /* ничего */ }
        }
        PaywallFlags.setCancelDefaultPaywall()
        initPlans()
        updateDiscountText()
    }

    private fun initPlans() {
        radioButtons = listOf(yearBinding.yearRadio, yearBinding.monthRadio)
        planLayouts = listOf(yearBinding.yearSection, yearBinding.monthSection)

        // The year plan's radio starts checked; checkRadioButton unchecks every other button in
        // the list.
        checkRadioButton(radioButtons, yearBinding.yearRadio.id)
        setupSubscribeButton(yearBinding.subscribeButton)

        val firstSub = SubscriptionPlan.FIRST_SUB.label
        // The period text comes from the second element of offerPrices for this product when an
        // entry exists. Otherwise it uses the localized year string.
        yearBinding.yearThenPayText.text = getPriceLabel(
            firstSub,
            defaultPrice = "9,99 USD",
            stringDetails = R.string.free_trial_then_pay,
            period = offerPrices[firstSub]?.second ?: requireContext().getString(R.string.txt_year)
        )
        priceLabels.addAll(listOf(
            yearBinding.yearText to firstSub,
            yearBinding.yearThenPayText to firstSub
        ))

        val secondSub = SubscriptionPlan.SECOND_SUB.label
        // Same pattern as the first plan, falling back to 4,99 USD and the localized month string.
        yearBinding.monthThenPayText.text = getPriceLabel(
            secondSub,
            defaultPrice = "4,99 USD",
            stringDetails = R.string.free_trial_then_pay,
            period = offerPrices[secondSub]?.second ?: requireContext().getString(R.string.txt_month)
        )
        priceLabels.addAll(listOf(
            yearBinding.monthText to secondSub,
            yearBinding.monthThenPayText to secondSub
        ))

        // bindPlanClicks runs after the lists above are filled, so a click handler never finds
        // them empty.
        setupLegalLinks(yearBinding.privacyText, yearBinding.termsText)
        bindPlanClicks()

        // A LIBRARY source returns straight to the main screen. Other sources go to
        // temporaryDiscountPaywall with a bundle carrying the main screen as the destination and
        // the source name as the origin.
        yearBinding.closeImage.setOnClickListener {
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
     * Matches buttons by view id, so the list keeps at most one checked button as long as the ids
     * are distinct.
     */
    private fun checkRadioButton(buttons: List<RadioButton>, checkedId: Int) {
        buttons.forEach { button ->
            button.isChecked = button.id == checkedId
        }
    }

    /**
     * Runs when either a plan section or its radio is tapped. It updates the product, background,
     * radio and label colours in one pass, so they always point to the same plan.
     */
    private fun selectPlan(productId: String, radio: RadioButton, layout: LinearLayout) {
        val selected = productsFlow.value.find { it.productId == productId }
        setSelectedProduct(selected)
        highlightPlanLayout(planLayouts, layout.id)
        checkRadioButton(radioButtons, radio.id)

        priceLabels.forEach { (textView, id) ->
            textView.setTextColor(
                if (id == productId)
                    requireContext().getColor(R.color.white)
                else
                    requireContext().getColor(R.color.dark_magenta)
            )
        }
    }

    /**
     * Compares by view id: the matching layout gets the selected drawable and every other layout
     * gets the unselected one.
     */
    private fun highlightPlanLayout(layouts: List<LinearLayout>, selectedId: Int) {
        layouts.forEach { layout ->
            layout.setBackgroundResource(
                if (layout.id == selectedId) R.drawable.trial_paywall_selected
                else R.drawable.trial_paywall_unselected
            )
        }
    }

    /**
     * The section and its radio get the same handler, so tapping either one selects the plan.
     */
    private fun bindPlanClicks() {
        val plans = listOf(
            Triple(yearBinding.yearSection, yearBinding.yearRadio, SubscriptionPlan.FIRST_SUB.label),
            Triple(yearBinding.monthSection, yearBinding.monthRadio, SubscriptionPlan.SECOND_SUB.label)
        )

        plans.forEach { (plan, radio, id) ->
            plan.setOnClickListener { selectPlan(id, radio, plan) }
            radio.setOnClickListener { selectPlan(id, radio, plan) }
        }
    }

    /**
     * Reads phase index 1 of the first offer for each plan and computes the percentage saved by
     * the yearly plan over twelve monthly payments.
     */
    private fun updateDiscountText() {
        val yearlyProduct = productsFlow.value.find { it.productId == SubscriptionPlan.FIRST_SUB.label }
        val yearlyPricePlan = yearlyProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)
        val yearlyPrice = yearlyPricePlan?.priceAmountMicros?.toDouble() ?: 9.99

        val monthlyProduct = productsFlow.value.find { it.productId == SubscriptionPlan.SECOND_SUB.label }
        val monthlyPricePlan = monthlyProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)
        val monthlyPrice = monthlyPricePlan?.priceAmountMicros?.toDouble() ?: 4.99

        // With the fallbacks 9.99 and 4.99: 12 * 4.99 = 59.88, 9.99 / 59.88 ≈ 0.1668, and 100 * (1
        // - 0.1668) = 83.3, which truncates to 83.
        val discount = (100 * (1 - yearlyPrice / (12 * monthlyPrice))).toInt()

        yearBinding.badgeDiscount.text = getString(R.string.discount_off, discount)

    }
}
