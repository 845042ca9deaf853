/*
 * Fills in the product ids of the shared SubscriptionPlans entries from string resources according
 * to the onboarding setting, then returns the entries that setting uses. Each call writes ids onto
 * the same entries rather than building new ones, so ids stay in place after the call and between
 * calls. An entry that a branch does not assign keeps whatever id an earlier call left on it.
 */
package com.norsalor.videomaker.subscription

import android.content.Context
import com.norsalor.videomaker.R
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings

/**
 * The when has no else branch, so every OnBoardingSettings value needs its own branch here for
 * this to compile. The returned list keeps the order FIRST_SUB, SECOND_SUB, THIRD_SUB,
 * TEMPORARY_SUB, leaving out entries the setting does not use.
 */
fun getPlansByFlow(onBoardingSettings: OnBoardingSettings, context: Context): List<SubscriptionPlans> {
    return when (onBoardingSettings) {
        // SHOW_DEFAULT and SHOW_TEMPLATE_PAYWALL assign the same four resources and return the
        // same four entries.
        OnBoardingSettings.SHOW_DEFAULT -> {

            SubscriptionPlans.FIRST_SUB.id = context.getString(R.string.monthly_trial_sub_1)
            SubscriptionPlans.SECOND_SUB.id = context.getString(R.string.weekly_sub)
            SubscriptionPlans.THIRD_SUB.id = context.getString(R.string.yearly_sub)
            SubscriptionPlans.TEMPORARY_SUB.id = context.getString(R.string.weekly_trial_sub_3)

            listOf(
                SubscriptionPlans.FIRST_SUB,
                SubscriptionPlans.SECOND_SUB,
                SubscriptionPlans.THIRD_SUB,
                SubscriptionPlans.TEMPORARY_SUB,
            )
        }

        OnBoardingSettings.SHOW_TEMPLATE_PAYWALL -> {
            SubscriptionPlans.FIRST_SUB.id = context.getString(R.string.monthly_trial_sub_1)
            SubscriptionPlans.SECOND_SUB.id = context.getString(R.string.weekly_sub)
            SubscriptionPlans.THIRD_SUB.id = context.getString(R.string.yearly_sub)
            SubscriptionPlans.TEMPORARY_SUB.id = context.getString(R.string.weekly_trial_sub_3)
            listOf(
                SubscriptionPlans.FIRST_SUB,
                SubscriptionPlans.SECOND_SUB,
                SubscriptionPlans.THIRD_SUB,
                SubscriptionPlans.TEMPORARY_SUB,
            )
        }

        // Same four entries as the default, but FIRST_SUB gets R.string.monthly_trial_sub_1,
        // SECOND_SUB R.string.yearly_trial_sub_1, THIRD_SUB R.string.weekly_trial_sub_1 and
        // TEMPORARY_SUB R.string.monthly_trial_sub_3.
        OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_MONTH -> {
            SubscriptionPlans.FIRST_SUB.id = context.getString(R.string.monthly_trial_sub_1)
            SubscriptionPlans.SECOND_SUB.id = context.getString(R.string.yearly_trial_sub_1)
            SubscriptionPlans.THIRD_SUB.id = context.getString(R.string.weekly_trial_sub_1)
            SubscriptionPlans.TEMPORARY_SUB.id = context.getString(R.string.monthly_trial_sub_3)

            listOf(
                SubscriptionPlans.FIRST_SUB,
                SubscriptionPlans.SECOND_SUB,
                SubscriptionPlans.THIRD_SUB,
                SubscriptionPlans.TEMPORARY_SUB,
            )
        }

        // Like the MONTH branch with the first two ids swapped: FIRST_SUB gets
        // R.string.yearly_trial_sub_1 and SECOND_SUB R.string.monthly_trial_sub_1.
        OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_YEAR -> {
            SubscriptionPlans.FIRST_SUB.id = context.getString(R.string.yearly_trial_sub_1)
            SubscriptionPlans.SECOND_SUB.id = context.getString(R.string.monthly_trial_sub_1)
            SubscriptionPlans.THIRD_SUB.id = context.getString(R.string.weekly_trial_sub_1)
            SubscriptionPlans.TEMPORARY_SUB.id = context.getString(R.string.monthly_trial_sub_3)

            listOf(
                SubscriptionPlans.FIRST_SUB,
                SubscriptionPlans.SECOND_SUB,
                SubscriptionPlans.THIRD_SUB,
                SubscriptionPlans.TEMPORARY_SUB
            )
        }

        // Only three entries are used and THIRD_SUB is not assigned. For example, after a
        // SHOW_TEMPLATE_PAYWALL_MONTH call, THIRD_SUB still holds the R.string.weekly_trial_sub_1
        // string when this branch returns its three entries.
        OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_TWO -> {
            SubscriptionPlans.FIRST_SUB.id = context.getString(R.string.yearly_trial_sub_1)
            SubscriptionPlans.SECOND_SUB.id = context.getString(R.string.monthly_trial_sub_1)
            SubscriptionPlans.TEMPORARY_SUB.id = context.getString(R.string.weekly_trial_sub_2)

            listOf(
                SubscriptionPlans.FIRST_SUB,
                SubscriptionPlans.SECOND_SUB,
                SubscriptionPlans.TEMPORARY_SUB,
            )
        }

        // Identical assignments and list to SHOW_TEMPLATE_PAYWALL_TWO.
        OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_WINDOW -> {
            SubscriptionPlans.FIRST_SUB.id = context.getString(R.string.yearly_trial_sub_1)
            SubscriptionPlans.SECOND_SUB.id = context.getString(R.string.monthly_trial_sub_1)
            SubscriptionPlans.TEMPORARY_SUB.id = context.getString(R.string.weekly_trial_sub_2)

            listOf(
                SubscriptionPlans.FIRST_SUB,
                SubscriptionPlans.SECOND_SUB,
                SubscriptionPlans.TEMPORARY_SUB,
            )
        }

        // Only FIRST_SUB and TEMPORARY_SUB are set and returned; SECOND_SUB and THIRD_SUB keep ids
        // from any earlier call.
        OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_SCREEN -> {
            SubscriptionPlans.FIRST_SUB.id = context.getString(R.string.yearly_trial_sub_1)
            SubscriptionPlans.TEMPORARY_SUB.id = context.getString(R.string.monthly_trial_sub_2)

            listOf(
                SubscriptionPlans.FIRST_SUB,
                SubscriptionPlans.TEMPORARY_SUB,
            )
        }
    }
}
