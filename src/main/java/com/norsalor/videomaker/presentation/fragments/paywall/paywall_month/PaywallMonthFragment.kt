/*
 * Shows a paywall offering three subscriptions (month, year, week) on top of PaywallBaseFragment,
 * which supplies binding, viewModel, productsFlow, offerPrices and the purchase helpers.
 * onViewCreated first sets a flag chosen by the paywall source, then setupViews fills the price
 * labels and wires the clicks, and then updateDiscount writes the savings badge. A tap on a plan's
 * section or radio goes through setupPlanClicks to selectPlan, which passes the matching product
 * to setSelectedProduct and restyles radios, sections and price texts together. The three lists
 * are filled in setupViews and read by selectPlan, so setupViews must run before any selection.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.paywall_month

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
import app.binding.PaywallMonthBinding
import app.paywall.PaywallBaseFragment
import app.paywall.PaywallPlan
import app.paywall.PaywallSource
import app.storage.PaywallFlags
import com.norsalor.videomaker.R

class PaywallMonthFragment : PaywallBaseFragment<PaywallMonthBinding>(PaywallPlan.PAYWALL_MONTH) {

    private var monthButtons = listOf<RadioButton>()
    private var planLayouts = listOf<LinearLayout>()
    /**
     * Pairs each price TextView with the product id it shows; selectPlan colours a view white when
     * its id equals the chosen plan and dark magenta otherwise.
     */
    private val priceViews = mutableListOf<Pair<TextView, String>>()

    private fun setupViews() {
        monthButtons = listOf(
            binding.radioMonth, binding.radioYear, binding.radioWeek,
        )

        planLayouts = listOf(
            binding.sectionMonth, binding.sectionYear, binding.sectionWeek,
        )

        // Only the radios are set here. No section is highlighted and setSelectedProduct is not
        // called until the first click.
        monthButtons.checkRadio(binding.radioMonth.id)

        setupSubscribeButton(binding.subscribeButton)

        // The period argument comes from the second element of the offerPrices entry when one
        // exists; otherwise it falls back to the localized month word.
        binding.monthThenPay.text = getPriceLabel(
            SubscriptionPlan.FIRST_SUB.label,
            "4,99 USD",
            R.string.free_trial_then_pay,
            offerPrices[SubscriptionPlan.FIRST_SUB.label]?.second
                ?: requireContext().getString(R.string.txt_month)
        )
        priceViews += listOf(
            binding.tvMonth to SubscriptionPlan.FIRST_SUB.label,
            binding.monthThenPay to SubscriptionPlan.FIRST_SUB.label
        )

        binding.yearThenPay.text = getPriceLabel(
            SubscriptionPlan.SECOND_SUB.label,
            "9,99 USD",
            R.string.free_trial_then_pay,
            offerPrices[SubscriptionPlan.SECOND_SUB.label]?.second
                ?: requireContext().getString(R.string.txt_year)
        )
        priceViews += listOf(
            binding.tvYear to SubscriptionPlan.SECOND_SUB.label,
            binding.yearThenPay to SubscriptionPlan.SECOND_SUB.label
        )

        binding.weekThenPay.text = getPriceLabel(
            SubscriptionPlan.THIRD_SUB.label,
            "2,99 USD",
            R.string.free_trial_then_pay,
            offerPrices[SubscriptionPlan.THIRD_SUB.label]?.second
                ?: requireContext().getString(R.string.txt_year)
        )
        priceViews += listOf(
            binding.tvWeek to SubscriptionPlan.THIRD_SUB.label,
            binding.weekThenPay to SubscriptionPlan.THIRD_SUB.label
        )


        setupLegalLinks(binding.tvPrivacy, binding.tvTerms)

        setupPlanClicks()

        // The close icon calls onSubscribeClick, which logs the trial-exit event and leaves the
        // paywall.
        binding.ivClose.setOnClickListener {
            onSubscribeClick(it)
        }
    }


    private fun onSubscribeClick(view: View) {
        Analytics.logEvent(AnalyticsEvent.PAYWALL_TRIAL_EXIT)
        val args = bundleOf(
            "DESTINATION" to mainScreenId,
            "DESTINATION_ARGUMENTS" to bundleOf(),
            "FROM_DESTINATION" to (viewModel.paywallState.value.source.name)
        )
        // The LIBRARY source goes straight to the main screen without arguments. Every other
        // source opens temporaryDiscountPaywall with args naming the destination and the source.
        if (viewModel.paywallState.value.source == PaywallSource.LIBRARY) {
            findNavController().navigate(mainScreenId)
        } else {
            findNavController().navigate(R.id.temporaryDiscountPaywall, args)
        }
    }

    /**
     * Checks only the button whose id matches. If no id matches, every button ends up unchecked.
     */
    private fun List<RadioButton>.checkRadio(id: Int) {
        for (element in this) {
            element.isChecked = element.id == id
        }
    }

    private fun List<LinearLayout>.highlightSection(id: Int) {
        for (i in 0 until this.size) {
            if (this[i].id == id) {
                this[i].setBackgroundResource(R.drawable.trial_paywall_selected)
            } else {
                this[i].setBackgroundResource(R.drawable.trial_paywall_unselected)
            }
        }
    }

    private fun selectPlan(plan: String, radio: RadioButton, layout: LinearLayout) {
        // The product is null when productsFlow holds no matching id yet, and the null is still
        // passed on.
        val product = productsFlow.value.firstOrNull { it.productId == plan }
        setSelectedProduct(product)

        planLayouts.highlightSection(layout.id)
        monthButtons.checkRadio(radio.id)

        for (i in priceViews) {
            if (i.second == plan) {
                i.first.setTextColor(requireContext().getColor(R.color.white))
            } else {
                i.first.setTextColor(requireContext().getColor(R.color.dark_magenta))
            }
        }
    }

    // Percentage saved by the yearly plan compared with twelve monthly payments
    private fun updateDiscount() {
        // Reads priceAmountMicros from the second pricing phase of the first offer. With no
        // product it uses 9.99 and 4.99; for example 1 − 9.99 / (4.99 × 12) = 1 − 0.1668 ≈ 0.833,
        // so the badge shows 83.
        val yearPrice = productsFlow.value.firstOrNull { it.productId == SubscriptionPlan.SECOND_SUB.label }
            ?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)?.
            priceAmountMicros?.toDouble() ?: 9.99

        val monthPrice = productsFlow.value.firstOrNull { it.productId == SubscriptionPlan.FIRST_SUB.label }
            ?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)?.
            priceAmountMicros?.toDouble() ?: 4.99

        // toInt drops the fraction, so 83.3 becomes 83. A yearly price above twelve monthly prices
        // gives a negative number.
        binding.badgeDiscount.text = getString(R.string.discount_off, ((1 - (yearPrice
                / (monthPrice * 12))) * 100).toInt())
    }

    private fun setupPlanClicks() {
        val clickableItems = listOf(
            Triple(binding.sectionMonth, binding.radioMonth, SubscriptionPlan.FIRST_SUB.label),
            Triple(binding.sectionYear, binding.radioYear, SubscriptionPlan.SECOND_SUB.label),
            Triple(binding.sectionWeek, binding.radioWeek, SubscriptionPlan.THIRD_SUB.label)
        )
        // The section and its radio get the same handler, so a tap on either selects the plan.
        for (plan in clickableItems) {
            plan.first.setOnClickListener {
                selectPlan(plan)
            }

            plan.second.setOnClickListener {
                selectPlan(plan)
            }
        }
    }

    /**
     * Reorders the triple (layout, radio, id) into selectPlan's (id, radio, layout) argument
     * order.
     */
    private fun selectPlan(plan: Triple<LinearLayout, RadioButton, String>) {
        selectPlan(plan.third, plan.second, plan.first)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sources other than LIBRARY and TEMPLATE_PREVIEW set no flag. The flag is set on every
        // view creation.
        when (viewModel.paywallState.value.source) {
            PaywallSource.LIBRARY -> PaywallFlags.setCancelDefaultPaywallCrown()
            PaywallSource.TEMPLATE_PREVIEW -> PaywallFlags.setCancelDefaultPaywall()
            else -> {}
        }
        setupViews()
        // Reads productsFlow only once, so prices that load later do not update the badge.
        updateDiscount()
    }

    override fun createBinding(inflater: LayoutInflater): PaywallMonthBinding {
        return PaywallMonthBinding.inflate(inflater)
    }
}
