/*
 * Shows a discounted-subscription paywall with a one-minute countdown. onViewCreated picks the
 * subscription from the base class's product list by remote config, then fills the old-price and
 * new-price views from product data, with hard-coded prices and periods as defaults. It wires the
 * links, subscribe and close actions and starts the timer last. The timer is shared: the links and
 * close callbacks cancel it, and subscribeClick receives it. back() uses the view model's stored
 * navigation state.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.temporary

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import androidx.navigation.fragment.findNavController

import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.TemporaryDiscountPaywallBinding
import com.norsalor.videomaker.presentation.fragments.paywall.base.BasePaywallBinding
import com.norsalor.videomaker.presentation.fragments.paywall.base.DestinationsPaywall
import com.norsalor.videomaker.presentation.fragments.paywall.base.PaywallScreenType
import com.norsalor.videomaker.remote_config.RemoteConfigManager
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings
import com.norsalor.videomaker.subscription.SubscriptionPlans
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger

import org.koin.android.ext.android.inject

import java.text.DecimalFormat

class TemporaryPaywallFragment :
    BasePaywallBinding<TemporaryDiscountPaywallBinding>(PaywallScreenType.PAYWALL_TEMPORARY) {

    companion object {
        /**
         * Countdown length in milliseconds (60 s), ticked every 1000 ms.
         */
        private const val progressStart = 60000L
    }

    /**
     * Read by getDefaultPrice and getDefaultPeriod; onViewCreated makes its own rcManager delegate
     * for product choice.
     */
    private val remoteConfigManager: RemoteConfigManager by inject()

    override fun inflate(inflater: LayoutInflater): TemporaryDiscountPaywallBinding {
        return TemporaryDiscountPaywallBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rcManager: RemoteConfigManager by inject()
        // True for any non-null setting, so only a null onBoardingSettingsFlow selects THIRD_SUB
        // below.
        val withDiscount = rcManager.onBoardingSettingsFlow != null
        AmplitudeLogger.logEvent(AmplitudeEvents.PAYWALL_SALE)

        // find yields null when the list lacks that product id, and that null is passed on
        // unchanged.
        val sub =
            if (withDiscount) {
                list.value.find { it.productId == SubscriptionPlans.TEMPORARY_SUB.id }
            } else {
                list.value.find { it.productId == SubscriptionPlans.THIRD_SUB.id }
            }
        setSelectedProductDetail(sub)

        // With fading disabled, the scrollbar stays visible instead of fading out.
        binding.root.setScrollbarFadingEnabled(false)

        // FIRST_SUB backs the old price only under the MONTH and SCREEN settings; every other
        // value, null included, uses SECOND_SUB.
        val product =
            when (rcManager.onBoardingSettingsFlow) {
                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_MONTH, OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_SCREEN -> SubscriptionPlans.FIRST_SUB.id
                else -> SubscriptionPlans.SECOND_SUB.id
            }

        // The second value of each default pair goes to the old-price view, e.g. "4,99 USD" and
        // txt_week under SHOW_TEMPLATE_PAYWALL_YEAR.
        binding.oldPrice.text =
            setPrice(product, getDefaultPrice().second)
        binding.oldPeriod.text = setPeriod(
            product,
            getDefaultPeriod().second
        )

        // Combines TEMPORARY_SUB's trial period and price into one string, using the first default
        // pair. For example, under SHOW_TEMPLATE_PAYWALL_SCREEN with no periods entry, it uses
        // "2,99 USD" and txt_month.
        binding.newPrice.text = requireContext().getString(
            R.string.free_trial_pay,
            getTrialPeriod(SubscriptionPlans.TEMPORARY_SUB.id),
            setPrice(
                SubscriptionPlans.TEMPORARY_SUB.id,
                getDefaultPrice().first,
                period = with(periods[SubscriptionPlans.TEMPORARY_SUB.id]?.second) {
                    this ?: getDefaultPeriod().first
                }
            )
        )
        // Hidden because the period is already part of the newPrice text.
        binding.newPeriod.visibility = View.GONE

        with(binding) {
            // Leaving through a link or the close button cancels the countdown, so it no longer
            // ticks.
            makeLinks(tvPrivacy, tvTerms) {
                stopTimer()
            }
            subscribeClick(subscribeButton, countDownTimer)
            setClose(ivClose) {
                stopTimer()
            }
        }
        // Started after every view is bound, so the first onTick can write binding.timer.
        countDownTimer.start()
    }

    /**
     * Returns the new (first) and old (second) default prices. A null or unlisted setting falls to
     * the same pair as SHOW_DEFAULT.
     */
    private fun getDefaultPrice(): Pair<String, String> {
        return when (remoteConfigManager.onBoardingSettingsFlow) {
            OnBoardingSettings.SHOW_DEFAULT -> "0,99 USD" to "2,99 USD"
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL -> "0,99 USD" to "2,99 USD"
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_YEAR -> "1,99 USD" to "4,99 USD"
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_MONTH -> "1,99 USD" to "4,99 USD"
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_WINDOW -> "1,99 USD" to "4,99 USD"
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_SCREEN -> "2,99 USD" to "9,99 USD"
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_TWO -> "1,99 USD" to "4,99 USD"
            else -> "0,99 USD" to "2,99 USD"
        }
    }

    /**
     * Returns the new and old default periods in the same order as getDefaultPrice. requireContext
     * means this runs only while attached, as it does from onViewCreated.
     */
    private fun getDefaultPeriod(): Pair<String, String> {
        return when (remoteConfigManager.onBoardingSettingsFlow) {
            OnBoardingSettings.SHOW_DEFAULT -> requireContext().getString(R.string.txt_week) to requireContext().getString(
                R.string.txt_week
            )
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL -> requireContext().getString(R.string.txt_week) to requireContext().getString(
                R.string.txt_week
            )
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_YEAR -> requireContext().getString(R.string.txt_month) to requireContext().getString(
                R.string.txt_week
            )
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_TWO -> requireContext().getString(R.string.txt_week) to requireContext().getString(
                R.string.txt_month
            )
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_MONTH -> requireContext().getString(R.string.txt_month) to requireContext().getString(
                R.string.txt_month
            )
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_WINDOW -> requireContext().getString(R.string.txt_week) to requireContext().getString(
                R.string.txt_month
            )
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_SCREEN -> requireContext().getString(R.string.txt_month) to requireContext().getString(
                R.string.txt_year
            )
            else -> requireContext().getString(R.string.txt_week) to requireContext().getString(
                R.string.txt_week
            )
        }
    }

    private val countDownTimer = object : CountDownTimer(progressStart, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val decimalFormat = DecimalFormat("00")

            // For 59000 ms, this gives 0 h, 0 min and 59 s, formatted as "00", "00", "59".
            val hours = millisUntilFinished / 3600000 % 24
            val minutes = millisUntilFinished / 60000 % 60
            val seconds = millisUntilFinished / 1000 % 60

            // Ticks can arrive after the fragment is removed, when requireContext and binding are
            // no longer usable.
            if (isAdded) {
                binding.timer.text = requireContext().getString(
                    R.string.timer_txt,
                    decimalFormat.format(hours),
                    decimalFormat.format(minutes),
                    decimalFormat.format(seconds)
                )

            }
        }

        // Writes all zeros explicitly because onTick is not called with zero time remaining.
        override fun onFinish() {
            if (isAdded) {
                binding.timer.text = requireContext().getString(
                    R.string.timer_txt,
                    "00", "00", "00"
                )
            }
        }
    }

    /**
     * After cancel, onFinish is not called, so the timer text keeps its last tick value.
     */
    private fun stopTimer() {
        countDownTimer.cancel()
    }

    override fun back() {
        val navigationObject = viewModel.viewState.value
        // Opened from the template preview: pop back to templatePaywall and keep it, since
        // inclusive is false.
        if (navigationObject.fromDestination == DestinationsPaywall.TEMPLATE_PREVIEW) {
            findNavController().popBackStack(
                R.id.templatePaywall,
                false
            )
        } else {
            // Otherwise go to the stored destination id with its stored arguments.
            findNavController().navigate(navigationObject.destination, navigationObject.bundle)
        }
    }
}
