/*
 * Maps an onboarding setting to the ordered list of subscription plans to offer. It relabels the
 * shared SubscriptionPlan constants from localized string resources as it goes. Labels live on the
 * enum singletons, so every call overwrites what earlier calls set, and callers should read labels
 * only after the call for the setting they display. List sizes vary by setting: four plans for the
 * first four cases, three for TWO and WINDOW, and two for SCREEN.
 */
package app.billing;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

public abstract class SubscriptionPlans {

    /**
     * A null setting makes the switch throw NullPointerException before any label changes. A
     * setting without a case falls to default and throws NoWhenBranchMatchedException.
     */
    public static final List<SubscriptionPlan> getSubscriptionPlans(OnBoardingSettings onBoardingSettings, Context context) {
        switch (onBoardingSettings) {
            // SHOW_DEFAULT and SHOW_TEMPLATE_PAYWALL differ only in TEMPORARY_SUB's label:
            // monthly_trial_sub_1 here and monthly_trial_sub_3 below.
            case SHOW_DEFAULT:
                SubscriptionPlan.FIRST_SUB.setLabel(context.getString(R.string.weekly_sub));
                SubscriptionPlan.SECOND_SUB.setLabel(context.getString(R.string.yearly_sub));
                // SECOND_SUB and THIRD_SUB both receive the yearly_sub text, so those two entries
                // show the same label.
                SubscriptionPlan.THIRD_SUB.setLabel(context.getString(R.string.yearly_sub));
                SubscriptionPlan.TEMPORARY_SUB.setLabel(context.getString(R.string.monthly_trial_sub_1));
                return CollectionsKt.listOf(SubscriptionPlan.FIRST_SUB, SubscriptionPlan.SECOND_SUB, SubscriptionPlan.THIRD_SUB, SubscriptionPlan.TEMPORARY_SUB);
            case SHOW_TEMPLATE_PAYWALL:
                SubscriptionPlan.FIRST_SUB.setLabel(context.getString(R.string.weekly_sub));
                SubscriptionPlan.SECOND_SUB.setLabel(context.getString(R.string.yearly_sub));
                SubscriptionPlan.THIRD_SUB.setLabel(context.getString(R.string.yearly_sub));
                SubscriptionPlan.TEMPORARY_SUB.setLabel(context.getString(R.string.monthly_trial_sub_3));
                return CollectionsKt.listOf(SubscriptionPlan.FIRST_SUB, SubscriptionPlan.SECOND_SUB, SubscriptionPlan.THIRD_SUB, SubscriptionPlan.TEMPORARY_SUB);
            // The MONTH and YEAR variants swap which of FIRST_SUB and SECOND_SUB carries the
            // monthly trial label and which carries the yearly one.
            case SHOW_TEMPLATE_PAYWALL_MONTH:
                SubscriptionPlan.FIRST_SUB.setLabel(context.getString(R.string.monthly_trial_sub_1));
                SubscriptionPlan.SECOND_SUB.setLabel(context.getString(R.string.yearly_trial_sub_1));
                SubscriptionPlan.THIRD_SUB.setLabel(context.getString(R.string.weekly_trial_sub_1));
                SubscriptionPlan.TEMPORARY_SUB.setLabel(context.getString(R.string.monthly_trial_sub_3));
                return CollectionsKt.listOf(SubscriptionPlan.FIRST_SUB, SubscriptionPlan.SECOND_SUB, SubscriptionPlan.THIRD_SUB, SubscriptionPlan.TEMPORARY_SUB);
            case SHOW_TEMPLATE_PAYWALL_YEAR:
                SubscriptionPlan.FIRST_SUB.setLabel(context.getString(R.string.yearly_trial_sub_1));
                SubscriptionPlan.SECOND_SUB.setLabel(context.getString(R.string.monthly_trial_sub_1));
                SubscriptionPlan.THIRD_SUB.setLabel(context.getString(R.string.weekly_trial_sub_1));
                SubscriptionPlan.TEMPORARY_SUB.setLabel(context.getString(R.string.monthly_trial_sub_3));
                return CollectionsKt.listOf(SubscriptionPlan.FIRST_SUB, SubscriptionPlan.SECOND_SUB, SubscriptionPlan.THIRD_SUB, SubscriptionPlan.TEMPORARY_SUB);
            // THIRD_SUB is neither relabelled nor returned here. Its label keeps whatever the last
            // setting call gave it, or its constant name if no call did. TWO and WINDOW build
            // identical lists.
            case SHOW_TEMPLATE_PAYWALL_TWO:
                SubscriptionPlan.FIRST_SUB.setLabel(context.getString(R.string.yearly_trial_sub_1));
                SubscriptionPlan.SECOND_SUB.setLabel(context.getString(R.string.monthly_trial_sub_1));
                SubscriptionPlan.TEMPORARY_SUB.setLabel(context.getString(R.string.weekly_trial_sub_2));
                return CollectionsKt.listOf(SubscriptionPlan.FIRST_SUB, SubscriptionPlan.SECOND_SUB, SubscriptionPlan.TEMPORARY_SUB);
            case SHOW_TEMPLATE_PAYWALL_WINDOW:
                SubscriptionPlan.FIRST_SUB.setLabel(context.getString(R.string.yearly_trial_sub_1));
                SubscriptionPlan.SECOND_SUB.setLabel(context.getString(R.string.monthly_trial_sub_1));
                SubscriptionPlan.TEMPORARY_SUB.setLabel(context.getString(R.string.weekly_trial_sub_2));
                return CollectionsKt.listOf(SubscriptionPlan.FIRST_SUB, SubscriptionPlan.SECOND_SUB, SubscriptionPlan.TEMPORARY_SUB);
            // Only two plans are offered here, and SECOND_SUB and THIRD_SUB keep their previous
            // labels.
            case SHOW_TEMPLATE_PAYWALL_SCREEN:
                SubscriptionPlan.FIRST_SUB.setLabel(context.getString(R.string.yearly_trial_sub_1));
                SubscriptionPlan.TEMPORARY_SUB.setLabel(context.getString(R.string.monthly_trial_sub_2));
                return CollectionsKt.listOf(SubscriptionPlan.FIRST_SUB, SubscriptionPlan.TEMPORARY_SUB);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
