/*
 * Shows a one-minute sale paywall that compares a crossed-out regular price with a trial offer for
 * the temporary subscription. Period labels and price strings are chosen from the onboarding
 * setting read from the injected remote config source. The base fragment supplies the product
 * details, the price and trial formatting, the navigation state and the click helpers.
 * onViewCreated selects the product, fills the text views, hands the timer to the links, subscribe
 * and close handlers, and starts the countdown last.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.paywall_sale

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import app.billing.SubscriptionPlan
import com.norsalor.videomaker.R
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings
import app.binding.PaywallSaleBinding
import java.text.DecimalFormat
import org.koin.android.ext.android.inject
import app.paywall.PaywallBaseFragment
import app.paywall.PaywallPlan
import app.paywall.PaywallSource
import com.norsalor.videomaker.presentation.fragments.paywall.base.PaywallContract.State as PaywallState
import app.remoteconfig.RemoteConfigSource

class PaywallSaleFragment : PaywallBaseFragment<PaywallSaleBinding>(PaywallPlan.PAYWALL_TEMPORARY) {

    /**
     * Coming from TEMPLATE_PREVIEW, it pops back to templatePaywall and keeps that screen.
     * Otherwise it navigates to the destination and arguments stored in state. The cast throws if
     * the state value is not a PaywallState.
     */
    override fun onBackClicked() {
        val state = viewModel.state.value as PaywallState
        if (state.source == PaywallSource.TEMPLATE_PREVIEW) {
            findNavController().popBackStack(R.id.templatePaywall, false)
        } else {
            findNavController().navigate(state.destination, state.destinationArgs)
        }
    }

    /**
     * Resolved lazily on first access through settingsRepository.
     */
    private val viewModelState: Lazy<RemoteConfigSource> = inject()
    private val settingsRepository get() = viewModelState.value
    override fun createBinding(inflater: LayoutInflater) = PaywallSaleBinding.inflate(inflater)
    /**
     * Recomputed on every access and needs an attached context. The first label is the offer's
     * period and the second is the period under the old price. For example,
     * SHOW_TEMPLATE_PAYWALL_SCREEN gives a month for the offer and a year for the old price. A
     * null or unlisted setting falls to else, which gives week and week.
     */
    private val durationLabels: Pair<String, String>
        get() {
            return when (settingsRepository.getOnBoardingSettings()) {
                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_MONTH -> Pair(
                    requireContext().getString(R.string.txt_month),
                    requireContext().getString(R.string.txt_month)
                )

                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_SCREEN -> Pair(
                    requireContext().getString(R.string.txt_month),
                    requireContext().getString(R.string.txt_year)
                )

                OnBoardingSettings.SHOW_DEFAULT -> Pair(
                    requireContext().getString(R.string.txt_week),
                    requireContext().getString(R.string.txt_week)
                )

                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL -> Pair(
                    requireContext().getString(R.string.txt_week),
                    requireContext().getString(R.string.txt_week)
                )

                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_YEAR -> Pair(
                    requireContext().getString(R.string.txt_month),
                    requireContext().getString(R.string.txt_week)
                )

                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_TWO -> Pair(
                    requireContext().getString(R.string.txt_week),
                    requireContext().getString(R.string.txt_month)
                )

                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_WINDOW -> Pair(
                    requireContext().getString(R.string.txt_week),
                    requireContext().getString(R.string.txt_month)
                )

                else -> Pair(
                    requireContext().getString(R.string.txt_week),
                    requireContext().getString(R.string.txt_week)
                )
            }
        }
    /**
     * Paired the same way as durationLabels, with the offer first and the old price second, and
     * passed to formatPrice next to a product id. For example, SHOW_DEFAULT gives "0,99 USD" for
     * the offer and "2,99 USD" for the old price.
     */
    private val priceLabels: Pair<String, String>
        get() {
            return when (settingsRepository.getOnBoardingSettings()) {
                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_MONTH -> Pair(
                    "1,99 USD",
                    "4,99 USD"
                )

                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_SCREEN -> Pair(
                    "2,99 USD",
                    "9,99 USD"
                )

                OnBoardingSettings.SHOW_DEFAULT -> Pair(
                    "0,99 USD",
                    "2,99 USD"
                )

                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL -> Pair(
                    "0,99 USD",
                    "2,99 USD"
                )

                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_YEAR -> Pair(
                    "1,99 USD",
                    "4,99 USD"
                )

                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_TWO -> Pair(
                    "1,99 USD",
                    "4,99 USD"
                )

                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_WINDOW -> Pair(
                    "1,99 USD",
                    "4,99 USD"
                )

                else -> Pair(
                    "0,99 USD",
                    "2,99 USD"
                )
            }
        }
    /**
     * Counts down 60000 ms with one tick per 1000 ms. It is built with the fragment, so
     * cancelTimer and the handlers all act on this single instance.
     */
    private val timer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millis: Long) {
            val format = DecimalFormat("00")
            // Splits the remaining milliseconds into clock fields. For example, 59000 ms gives
            // hour 0, minute 0 and second 59, shown as 00:00:59 by the "00" format.
            val hour = millis / (1000 * 60 * 60) % 24
            val minute = millis / (1000 * 60) % 60
            val second = millis / 1000 % 60
            // A tick can fire after the fragment is detached, and then requireContext would throw,
            // so the view is only updated while the fragment is added.
            if (isAdded) {
                binding.timer.text =
                    requireContext().getString(
                        R.string.timer_txt,
                        format.format(hour),
                        format.format(minute),
                        format.format(second)
                    )
            }
        }

        override fun onFinish() {
            if (isAdded) {
                binding.timer.text = requireContext().getString(R.string.timer_txt, "00", "00", "00")
            }
        }
    }

    private fun cancelTimer() {
        timer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingsState by inject<RemoteConfigSource>()
        // Any non-null onboarding setting counts as a new user and selects the TEMPORARY_SUB
        // product; otherwise THIRD_SUB is selected. If the product is not in the list, firstOrNull
        // gives null and that null is passed on unchanged.
        val isNewUser = settingsState.getOnBoardingSettings() != null
        Analytics.logEvent(AnalyticsEvent.PAYWALL_SALE)
        val selectedProductDetails = if (isNewUser) productDetailsList.value.firstOrNull {
            it.productId == SubscriptionPlan.TEMPORARY_SUB.label
        } else {
            productDetailsList.value.firstOrNull {
                it.productId == SubscriptionPlan.THIRD_SUB.label
            }
        }
        setSelectedProduct(selectedProductDetails)
        binding.root.isScrollbarFadingEnabled = false
        val newUserConfig =
            listOf(
                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_MONTH,
                OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_SCREEN
            )
        // Chooses the product id for the crossed-out old price. It is FIRST_SUB for the MONTH and
        // SCREEN settings and SECOND_SUB for every other setting, including null.
        val labelsConfig =
            when (settingsState.getOnBoardingSettings()) {
                in newUserConfig -> SubscriptionPlan.FIRST_SUB.label
                else -> SubscriptionPlan.SECOND_SUB.label
            }
        binding.oldPrice.text = formatPrice(labelsConfig, priceLabels.second)
        binding.oldPeriod.text =
            getPeriodLabel(
                labelsConfig,
                durationLabels.second
            )
        val trial = getTrialLabel(SubscriptionPlan.TEMPORARY_SUB.label)
        val thirdSubId = SubscriptionPlan.TEMPORARY_SUB.label
        // Combines the trial label with the formatted TEMPORARY_SUB price. The period comes from
        // that product's offerPrices entry and falls back to durationLabels.first when there is
        // none.
        binding.newPrice.text = requireContext().getString(
            R.string.free_trial_pay,
            trial,
            formatPrice(
                thirdSubId,
                priceLabels.first,
                period = offerPrices[thirdSubId]?.second ?: durationLabels.first
            )
        )

        // The period is already included in the newPrice text.
        binding.newPeriod.visibility = View.GONE
        // Opening privacy or terms stops the countdown.
        makeLinks(binding.tvPrivacy, binding.tvTerms) {
            cancelTimer()
        }
        binding.subscribeButton.subscribeClick(timer)
        binding.ivClose.setCloseListener {
            cancelTimer()
        }
        // Started only after all views are filled, so the first tick writes into a complete
        // layout.
        timer.start()
    }

    companion object
}
