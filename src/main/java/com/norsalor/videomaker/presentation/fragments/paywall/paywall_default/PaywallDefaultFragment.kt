/*
 * Shows a subscription paywall with three plans (trial, weekly, yearly) on top of a shared paywall
 * base fragment that supplies the binding, view model, product list and purchase helpers.
 * onViewCreated records paywall flags based on the remote onboarding setting and the entry source,
 * logs an analytics event, preselects the trial product, then calls setupViews to build the UI.
 * Tapping a plan section or its radio calls selectPlan, which keeps the selected product,
 * backgrounds, radio state, price colors, payment note and button label in step. The close button
 * routes to a discount paywall or the main screen, and onStop shows a push notification.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.paywall_default

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import app.binding.PaywallDefaultBinding
import app.billing.SubscriptionPlan
import app.paywall.PaywallBaseFragment
import app.paywall.PaywallPlan
import app.paywall.PaywallSource
import app.push.PushNotifier
import pushcontent.PushContentRegistry
import app.remoteconfig.RemoteConfigSource
import app.storage.PaywallFlags
import com.android.billingclient.api.ProductDetails
import com.norsalor.videomaker.R
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings
import org.koin.android.ext.android.inject

class PaywallDefaultFragment :
    PaywallBaseFragment<PaywallDefaultBinding>(PaywallPlan.PAYWALL_TRIAL) {

    /**
     * Read twice: in onViewCreated to decide which flag to set, and in the close handler to choose
     * where to go.
     */
    private val settingsRepository: RemoteConfigSource by inject()

    /**
     * Pairs each price-related TextView with the product id it describes, so selectPlan can turn
     * one plan's views white and the rest dark magenta.
     */
    private val priceViews = mutableListOf<Pair<TextView, String>>()
    /**
     * Ordered trial, week, year, like sectionLayouts; both are filled in setupViews and only read
     * later by selectPlan.
     */
    private var radioButtons: List<RadioButton> = emptyList()
    private var sectionLayouts: List<LinearLayout> = emptyList()


    private fun setupViews() {
        binding.root.isScrollbarFadingEnabled = false

        makeLinks(binding.tvPrivacy, binding.tvTerms)

        // Starts with the no-payment wording because the trial plan is preselected, the same text
        // selectPlan shows when withTrial is true.
        highlightPaymentNote(binding.tvUsersBuy, true)

        // Listeners are attached before radioButtons and sectionLayouts are assigned; this works
        // because the lists are only read when a click fires.
        setupPlanClicks()
        radioButtons = listOf(binding.radioTrial, binding.radioWeek, binding.radioYear)
        sectionLayouts = listOf(binding.sectionTrial, binding.sectionWeek, binding.sectionYear)

        // Only the trial radio starts checked, matching the product preselected in onViewCreated.
        checkSelectedRadio(radioButtons, binding.radioTrial.id)
        binding.subscribeButton.subscribeClick()

        val sku = SubscriptionPlan.TEMPORARY_SUB.label
        // The period comes from the second value of offerPrices for this id, or the month string
        // when no offer price is known for it.
        binding.trialPrice.text = buildPriceLabel(sku, "4,99 USD", period = offerPrices[sku]?.second ?: requireContext().getString(R.string.txt_month))

        // All three trial views are registered under the same id, so they change color together.
        priceViews.addAll(
            listOf(
                binding.freeTrial to sku,
                binding.thenPay to sku,
                binding.trialPrice to sku
            )
        )
        // The trial length text comes from getTrialLabel for the trial id.
        binding.freeTrial.text = requireContext().getString(R.string.day_free_trial, getTrialLabel(sku))

        val weekSKU = SubscriptionPlan.FIRST_SUB.label
        binding.weekPrice.text = buildPriceLabel(weekSKU, "2,99 USD", period = offerPrices[weekSKU]?.second ?: requireContext().getString(R.string.txt_week))
        priceViews.addAll(
            listOf(
                binding.tvWeekly to weekSKU,
                binding.weekPrice to weekSKU
            )
        )

        val yearSKU = SubscriptionPlan.SECOND_SUB.label
        binding.yearPrice.text = buildPriceLabel(yearSKU, "29,99 USD", period = offerPrices[yearSKU]?.second ?: requireContext().getString(R.string.txt_year))

        priceViews.addAll(listOf(binding.tvYearly to yearSKU, binding.yearPrice to yearSKU))

        binding.ivClose.setOnClickListener {

            Analytics.logEvent(AnalyticsEvent.PAYWALL_TRIAL_EXIT)
            val exitArgs =
                bundleOf(
                    "DESTINATION" to mainScreenId,
                    "DESTINATION_ARGUMENTS" to bundleOf(),
                    "FROM_DESTINATION" to viewModel.state.value.source.name
                )
            // With SHOW_DEFAULT the user always lands on the discount paywall. With any other
            // setting, a LIBRARY source goes straight to the main screen, and every other source
            // still gets the discount paywall with exitArgs.
            when (settingsRepository.getOnBoardingSettings()) {

                OnBoardingSettings.SHOW_DEFAULT -> {
                    findNavController().navigate(
                        R.id.temporaryDiscountPaywall,
                        exitArgs
                    )
                }



                else -> {

                    if (viewModel.state.value.source == PaywallSource.LIBRARY) {
                        findNavController().navigate(mainScreenId)
                    }

                    else
                        findNavController().navigate(
                            R.id.temporaryDiscountPaywall,
                            exitArgs
                        )
                }
            }
        }

    }

    /**
     * Unchecks every radio whose id differs; an id not in the list leaves all of them unchecked.
     */
    private fun checkSelectedRadio(radios: List<RadioButton>, idChecked: Int) {
        radios.forEach {
            it.isChecked = it.id == idChecked
        }
    }

    /**
     * If the product list has no entry with this id yet, find returns null and that null is passed
     * to setSelectedProduct.
     */
    private fun selectPlan(sku: String, radio: RadioButton, layout: LinearLayout, withTrial: Boolean) {
        setSelectedProduct(productsFlow.value.find { it.productId == sku })

        updateSectionBackgrounds(sectionLayouts, layout.id)
        checkSelectedRadio(radioButtons, radio.id)

        highlightPaymentNote(binding.tvUsersBuy, withTrial)
        priceViews.forEach { (tv, s) ->
            if (s == sku) {
                tv.setTextColor(requireContext().getColor(R.color.white))
            } else {
                tv.setTextColor(requireContext().getColor(R.color.dark_magenta))
            }
        }

        if (withTrial) {
            binding.subscribeButton.text = requireContext().getString(R.string.start_your_free_trial)
        } else {
            binding.subscribeButton.text = requireContext().getString(R.string.tv_continue)
        }
    }

    /**
     * Colors only the first occurrence of the literal "92,99%" when the text contains it;
     * otherwise the whole string is colored. Example: a 30-character text without it gets the span
     * from 0 to 30.
     */
    private fun highlightPaymentNote(textView: TextView, isWithoutPayment: Boolean) {

        val text = if (isWithoutPayment) {
            requireContext().getString(R.string.no_payment_now)
        } else {
            requireContext().getString(R.string.new_users_free_trial)
        }
        val spannable = SpannableString(text)

        val color = ForegroundColorSpan(
            requireContext().getColor(
                R.color.text_color_yellow
            )
        )

        if (!text.contains(
                "92,99%"
            )
        ) {
            spannable.setSpan(
                color,
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // The end index is the start plus the literal's length of 6, so only that substring is
            // colored.
            spannable.setSpan(
                color,
                text.indexOf("92,99%"),
                text.indexOf("92,99%") + "92,99%".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannable
    }

    /**
     * Exactly one section gets the selected drawable when selectedId matches, or none if it
     * matches no layout.
     */
    private fun updateSectionBackgrounds(
        sections: List<LinearLayout>,
        selectedId: Int
    ) {
        sections.forEach { layout ->
            if (layout.id == selectedId) {
                layout.setBackgroundResource(R.drawable.trial_paywall_selected)
            } else {
                layout.setBackgroundResource(R.drawable.trial_paywall_unselected)
            }
        }
    }

    // Each plan: (section layout, radio button, product id)
    private fun setupPlanClicks() {
        // withTrial is derived by comparing the product id with the trial id, so only the first
        // plan switches to free-trial wording.
        val plans = listOf(
            Triple(binding.sectionTrial, binding.radioTrial, SubscriptionPlan.TEMPORARY_SUB.label),
            Triple(binding.sectionWeek, binding.radioWeek, SubscriptionPlan.FIRST_SUB.label),
            Triple(binding.sectionYear, binding.radioYear, SubscriptionPlan.SECOND_SUB.label)
        )

        // The section and its radio get the same handler, so tapping either one selects the plan
        // in the same way.
        plans.forEach { plan ->
            plan.first.setOnClickListener {
                selectPlan(plan.third, plan.second, plan.first, plan.third == SubscriptionPlan.TEMPORARY_SUB.label)
            }
            plan.second.setOnClickListener {
                selectPlan(plan.third, plan.second, plan.first, plan.third == SubscriptionPlan.TEMPORARY_SUB.label)
            }
        }
    }

    /**
     * Runs on every stop, so leaving the screen or sending the app to the background triggers the
     * push.
     */
    override fun onStop() {
        super.onStop()

        PushNotifier().showPush(requireContext(), PushContentRegistry.current())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This flag is set only for the LIBRARY source, separately from the onboarding-based flag
        // below.
        if (viewModel.state.value.source == PaywallSource.LIBRARY) {
            PaywallFlags.setCancelDefaultPaywallCrown()
        }

        when (settingsRepository.getOnBoardingSettings()) {
            OnBoardingSettings.SHOW_DEFAULT -> {
                PaywallFlags.setCancelDefaultPaywall()
            }

            else -> {
                // Outside SHOW_DEFAULT, only the TEMPLATE_PREVIEW source sets the cancel flag.
                if (viewModel.state.value.source == PaywallSource.TEMPLATE_PREVIEW){
                    PaywallFlags.setCancelDefaultPaywall()}
            }
        }

        Analytics.logEvent(AnalyticsEvent.PAYWALL_TRIAL)

        // The trial product is selected before the views are built, so the stored selection
        // matches the trial radio that setupViews checks.
        setSelectedProduct(productsFlow.value.find { it.productId == SubscriptionPlan.TEMPORARY_SUB.label })

        setupViews()
    }

    override fun createBinding(inflater: LayoutInflater): PaywallDefaultBinding =
        PaywallDefaultBinding.inflate(inflater)
}
