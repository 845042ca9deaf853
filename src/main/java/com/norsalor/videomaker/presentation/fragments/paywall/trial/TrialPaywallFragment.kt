/*
 * Runs a trial paywall screen with three plan sections, each with its own radio button, label and
 * price texts. On view creation it records paywall cancellation flags based on the screen the user
 * came from and the onboarding setting, logs the screen event, preselects the TEMPORARY_SUB
 * product and binds every view. Tapping a section or its radio goes through clickOnProduct, which
 * updates the selected product, radio states, backgrounds, text colors and button label together.
 * Closing the screen navigates according to remote config and origin, and stopping the fragment
 * shows a trial push.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.trial

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.FragmentTrialPaywallBinding
import com.norsalor.videomaker.presentation.fragments.paywall.base.BasePaywallBinding
import com.norsalor.videomaker.presentation.fragments.paywall.base.DestinationsPaywall
import com.norsalor.videomaker.presentation.fragments.paywall.base.PaywallScreenType
import com.norsalor.videomaker.pushes.LyricPusher
import com.norsalor.videomaker.pushes.content.TRIAL_PUSH
import com.norsalor.videomaker.remote_config.RemoteConfigManager
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings
import com.norsalor.videomaker.subscription.SubscriptionPlans
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.norsalor.videomaker.utils.FOHelper
import org.koin.android.ext.android.inject

class TrialPaywallFragment :
	BasePaywallBinding<FragmentTrialPaywallBinding>(PaywallScreenType.PAYWALL_TRIAL) {

	private val remoteConfigManager by inject<RemoteConfigManager>()
	/**
	 * Both lists stay empty until bindAll fills them, and clickOnProduct walks them to restyle the
	 * selection.
	 */
	private var radios = listOf<RadioButton>()
	private var linears = listOf<LinearLayout>()
	/**
	 * Pairs each price or label view with the product id it belongs to, so a click can highlight
	 * only the texts of the chosen product.
	 */
	private val texts = mutableListOf<Pair<TextView, String>>()

	override fun inflate(inflater: LayoutInflater) = FragmentTrialPaywallBinding.inflate(inflater)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Both checks can fire on the same visit, because coming from LIBRARY under SHOW_DEFAULT
		// sets the crown flag and the default flag.
		if ((viewModel.viewState.value).fromDestination == DestinationsPaywall.LIBRARY) {
			FOHelper.setPaywallCrownCancelled()
		}
		if (remoteConfigManager.onBoardingSettingsFlow == OnBoardingSettings.SHOW_DEFAULT) {
			FOHelper.setDefaultPaywallCancelled()
		} else if ((viewModel.viewState.value).fromDestination == DestinationsPaywall.TEMPLATE_PREVIEW) {
			FOHelper.setDefaultPaywallCancelled()
		}
		AmplitudeLogger.logEvent(AmplitudeEvents.PAYWALL_TRIAL)
		// If the product list has no TEMPORARY_SUB entry yet, null is passed as the selection.
		val selectedProduct = list.value.firstOrNull { pp ->
			pp.productId == SubscriptionPlans.TEMPORARY_SUB.id
		}
		setSelectedProductDetail(selectedProduct)
		bindAll()
	}

	private fun bindAll() {
		binding.apply {
			root.isScrollbarFadingEnabled = false
			makeLinks(tvPrivacy, tvTerms)
			// Called with its default of true, so the first text matches the preselected trial
			// plan.
			tvUsersBuy.colorText()

			setClickListeners()
			radios = listOf(radioTrial, radioWeek, radioYear)
			linears = listOf(sectionTrial, sectionWeek, sectionYear)
			// Only the trial radio starts checked, matching the product chosen in onViewCreated.
			checkRadios(radios, binding.radioTrial.id)
			subscribeButton.subscribeClick()

			SubscriptionPlans.FIRST_SUB.id.apply {
				// Цена сегодня
				trialPrice.text = setPrice(
					productId = this,
					defaultPrice = "4,99 USD",
					period = periods[this]?.second ?: requireContext().getString(R.string.txt_month)
				)
				// All three views are keyed by FIRST_SUB, so they are colored as a group when that
				// id is clicked.
				texts.addAll(listOf(freeTrial to this, thenPay to this, trialPrice to this))
				freeTrial.text =
					requireContext().getString(R.string.day_free_trial, this.getTrialPeriod())
			}
			// Цена недели
			SubscriptionPlans.SECOND_SUB.id.apply {
				weekPrice.text = setPrice(
					productId = this,
					defaultPrice = "2,99 USD",
					period = periods[this]?.second ?: requireContext().getString(R.string.txt_week)
				)
				texts.addAll(listOf(tvWeekly to this, weekPrice to this))
			}
			SubscriptionPlans.TEMPORARY_SUB.id.apply {
				// Цена года
				yearPrice.text = setPrice(
					productId = this,
					defaultPrice = "29,99 USD",
					period = periods[this]?.second ?: requireContext().getString(R.string.txt_year)
				)
				texts.addAll(listOf(tvYearly to this, yearPrice to this))
			}
			ivClose.setOnClickListener {
				AmplitudeLogger.logEvent(AmplitudeEvents.PAYWALL_TRIAL_EXIT)
				// The bundle names the main screen as DESTINATION and passes the origin's enum
				// name as FROM_DESTINATION.
				val bundle = bundleOf(
					"DESTINATION" to mainScreenId,
					"DESTINATION_ARGUMENTS" to bundleOf(),
					"FROM_DESTINATION" to viewModel.viewState.value.fromDestination.name
				)
				// SHOW_DEFAULT always leads to the discount paywall; otherwise only a LIBRARY
				// origin goes straight to the main screen, without the bundle.
				if (remoteConfigManager.onBoardingSettingsFlow == OnBoardingSettings.SHOW_DEFAULT) {
					findNavController().navigate(R.id.temporaryDiscountPaywall, bundle)
				} else if ((viewModel.viewState.value).fromDestination == DestinationsPaywall.LIBRARY) {
					findNavController().navigate(mainScreenId)
				} else {
					findNavController().navigate(R.id.temporaryDiscountPaywall, bundle)
				}
			}
		}
	}

	private fun setClickListeners() {
		binding.apply {
			// The section and its radio get the same handler, so tapping either one selects the
			// product.
			listOf(
				Triple(sectionTrial, radioTrial, SubscriptionPlans.TEMPORARY_SUB.id),
				Triple(sectionWeek, radioWeek, SubscriptionPlans.FIRST_SUB.id),
				Triple(sectionYear, radioYear, SubscriptionPlans.SECOND_SUB.id),
			).forEach { item ->
				item.first.setOnClickListener {
					clickOnProduct(
						item.third,
						item.second,
						item.first,
						item.third == SubscriptionPlans.TEMPORARY_SUB.id
					)
				}
				item.second.setOnClickListener {
					clickOnProduct(
						item.third,
						item.second,
						item.first,
						item.third == SubscriptionPlans.TEMPORARY_SUB.id
					)
				}
			}
		}
	}

	private fun checkRadios(
		radios: List<RadioButton>,
		id: Int
	) {
		radios.forEach {
			// Checks only the radio whose id matches and clears the rest, so exactly one stays
			// checked when the id is in the list.
			it.isChecked = (it.id == id)
		}
	}

	private fun setBackground(
		layouts: List<LinearLayout>,
		id: Int
	) {
		layouts.forEach {
			// A layout whose id matches none of the list leaves every section with the unselected
			// background.
			if (it.id == id) it.setBackgroundResource(R.drawable.trial_paywall_selected)
			else {
				it.setBackgroundResource(R.drawable.trial_paywall_unselected)
			}
		}
	}

	private fun clickOnProduct(
		productId: String,
		radioButton: RadioButton,
		layout: LinearLayout,
		isTrial: Boolean
	) {
		val selectedProduct = list.value.firstOrNull { pp ->
			pp.productId == productId
		}
		setSelectedProductDetail(selectedProduct)
		setBackground(linears, layout.id)
		checkRadios(radios, radioButton.id)
		binding.tvUsersBuy.colorText(isTrial)
		// Texts of the clicked product turn white and all others dark magenta. For example, a
		// FIRST_SUB click whitens freeTrial, thenPay and trialPrice.
		texts.forEach {
			if (it.second == productId) it.first.setTextColor(requireContext().getColor(R.color.white))
			else it.first.setTextColor(requireContext().getColor(R.color.dark_magenta))
		}
		if (isTrial) {
			binding.subscribeButton.text =
				requireContext().getString(R.string.start_your_free_trial)
		} else {
			binding.subscribeButton.text = requireContext().getString(R.string.tv_continue)
		}
	}

	private fun TextView.colorText(isTrial: Boolean = true) {
		// The trial string is shown for the trial product, and the new-users string for any other.
		val text = if (isTrial) {
			requireContext().getString(R.string.no_payment_now)
		} else {
			requireContext().getString(R.string.new_users_free_trial)
		}
		val spannable = SpannableString(text)
		val redForegroundColorSpan =
			ForegroundColorSpan(requireContext().getColor(R.color.text_color_yellow))
		// Only the substring is colored when present. Its end is indexOf plus 6, the length of
		// "92,99%". Otherwise the whole text becomes yellow.
		if (text.contains("92,99%")) {
			spannable.setSpan(
				redForegroundColorSpan,
				text.indexOf("92,99%"),
				text.indexOf("92,99%") + 6,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		} else {
			spannable.setSpan(
				redForegroundColorSpan,
				0,
				text.length,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
		this.text = spannable
	}

	override fun onStop() {
		super.onStop()
		// onStop runs whenever the fragment leaves view, so the trial push is shown on navigation
		// away and also on backgrounding.
		LyricPusher().show(requireContext(), TRIAL_PUSH)
	}
}
