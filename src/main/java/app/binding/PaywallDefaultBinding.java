/*
 * Holds typed references to the views of the fragment_paywall_default layout, so callers can reach
 * them without their own id lookups. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each required descendant by id and stops at the first one that is absent,
 * throwing with that id's resource name. When every lookup succeeds, it builds the holder. The
 * root must be a ScrollView, and getRoot returns it. Every reference is final and is set once in
 * the private constructor, which only bind calls after all lookups have succeeded, so no field of
 * a built instance is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class PaywallDefaultBinding implements ViewBinding {

    /**
     * Root of the inflated layout, the same object that was passed to bind; it is private and read
     * through getRoot.
     */
    private final ScrollView scrollView;

    /**
     * Each public field holds the descendant that bind found for the matching id, named as the id
     * in camel case (badge_trial becomes badgeTrial; ids such as trialPrice, tvUsersBuy, weekPrice
     * and yearPrice are already written that way in the layout).
     */
    public final TextView badgeTrial;

    public final LinearLayout footer;

    public final TextView freeTrial;

    public final ImageView ivClose;

    public final LinearLayout plans;

    public final LinearLayout privacyTerms;

    public final RadioButton radioTrial;

    public final RadioButton radioWeek;

    public final RadioButton radioYear;

    public final LinearLayout sectionTrial;

    public final LinearLayout sectionWeek;

    public final LinearLayout sectionYear;

    public final Button subscribeButton;

    public final ImageView tab1;

    public final ImageView tab2;

    public final ImageView tab3;

    public final ImageView tab4;

    public final LinearLayout tabs;

    public final TextView thenPay;

    public final TextView trialPrice;

    public final TextView tvCancel;

    public final TextView tvPremiumAccess;

    public final TextView tvPrivacy;

    public final TextView tvTerms;

    public final TextView tvUsersBuy;

    public final TextView tvWeekly;

    public final TextView tvYearly;

    public final TextView weekPrice;

    public final TextView yearPrice;

    /**
     * Private, so an instance can only come from bind. Arguments are taken by position, and many
     * share a type (four ImageView tabs, over a dozen TextViews), so reordering the call in bind
     * would still compile and would silently swap views.
     */
    private PaywallDefaultBinding(ScrollView scrollView, TextView badgeTrial,
            LinearLayout footer, TextView freeTrial, ImageView ivClose, LinearLayout plans,
            LinearLayout privacyTerms, RadioButton radioTrial, RadioButton radioWeek,
            RadioButton radioYear, LinearLayout sectionTrial, LinearLayout sectionWeek,
            LinearLayout sectionYear, Button subscribeButton, ImageView tab1, ImageView tab2,
            ImageView tab3, ImageView tab4, LinearLayout tabs, TextView thenPay,
            TextView trialPrice, TextView tvCancel, TextView tvPremiumAccess, TextView tvPrivacy,
            TextView tvTerms, TextView tvUsersBuy, TextView tvWeekly, TextView tvYearly,
            TextView weekPrice, TextView yearPrice) {
        this.scrollView = scrollView;
        this.badgeTrial = badgeTrial;
        this.footer = footer;
        this.freeTrial = freeTrial;
        this.ivClose = ivClose;
        this.plans = plans;
        this.privacyTerms = privacyTerms;
        this.radioTrial = radioTrial;
        this.radioWeek = radioWeek;
        this.radioYear = radioYear;
        this.sectionTrial = sectionTrial;
        this.sectionWeek = sectionWeek;
        this.sectionYear = sectionYear;
        this.subscribeButton = subscribeButton;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tabs = tabs;
        this.thenPay = thenPay;
        this.trialPrice = trialPrice;
        this.tvCancel = tvCancel;
        this.tvPremiumAccess = tvPremiumAccess;
        this.tvPrivacy = tvPrivacy;
        this.tvTerms = tvTerms;
        this.tvUsersBuy = tvUsersBuy;
        this.tvWeekly = tvWeekly;
        this.tvYearly = tvYearly;
        this.weekPrice = weekPrice;
        this.yearPrice = yearPrice;
    }

    /**
     * Returns the root that bind cast to ScrollView, so callers get the concrete type without
     * casting it again.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return scrollView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent the inflater has no parent to
     * build layout params from, so the root's layout_ attributes take effect only once a caller
     * adds the view to a container.
     */
    @NonNull
    public static PaywallDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaywallDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, the inflater returns the parent instead of
        // the layout's root, and bind would then search and cast the wrong view. Passing the
        // parent still lets the inflater build matching layout params for the root.
        View root = inflater.inflate(R.layout.fragment_paywall_default, parent, false);
        // Attaching is done by hand instead. If attachToParent is true while parent is null,
        // addView throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws when a required view is missing, so inflate never returns a partly filled
        // binding.
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and writes the id about to be searched into id first.
     * When a lookup returns null, the break leaves the labelled block with id still naming that
     * view, and the lines after the block turn it into the exception.
     */
    @NonNull
    public static PaywallDefaultBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one missing is reported by its id.
        int id;
        // Labelled block used as a jump target. Normal completion returns from inside it, so
        // control reaches the lines after the block only through a break.
        missingId: {
            id = R.id.badge_trial;
            // findChildViewById searches the descendants of rootView for the id and returns the
            // view typed to the variable. A view that has this id but another type fails with a
            // ClassCastException at this assignment; it does not come back as null.
            TextView badgeTrial = ViewBindings.findChildViewById(rootView, id);
            if (badgeTrial == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.free_trial;
            TextView freeTrial = ViewBindings.findChildViewById(rootView, id);
            if (freeTrial == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // plans is typed as LinearLayout in this layout, while the monthly paywall binding
            // types its plans view as a ConstraintLayout, so the only type the two fields share is
            // ViewGroup.
            id = R.id.plans;
            LinearLayout plans = ViewBindings.findChildViewById(rootView, id);
            if (plans == null) {
                break missingId;
            }

            id = R.id.privacy_terms;
            LinearLayout privacyTerms = ViewBindings.findChildViewById(rootView, id);
            if (privacyTerms == null) {
                break missingId;
            }

            id = R.id.radio_trial;
            RadioButton radioTrial = ViewBindings.findChildViewById(rootView, id);
            if (radioTrial == null) {
                break missingId;
            }

            id = R.id.radio_week;
            RadioButton radioWeek = ViewBindings.findChildViewById(rootView, id);
            if (radioWeek == null) {
                break missingId;
            }

            id = R.id.radio_year;
            RadioButton radioYear = ViewBindings.findChildViewById(rootView, id);
            if (radioYear == null) {
                break missingId;
            }

            id = R.id.section_trial;
            LinearLayout sectionTrial = ViewBindings.findChildViewById(rootView, id);
            if (sectionTrial == null) {
                break missingId;
            }

            id = R.id.section_week;
            LinearLayout sectionWeek = ViewBindings.findChildViewById(rootView, id);
            if (sectionWeek == null) {
                break missingId;
            }

            id = R.id.section_year;
            LinearLayout sectionYear = ViewBindings.findChildViewById(rootView, id);
            if (sectionYear == null) {
                break missingId;
            }

            id = R.id.subscribe_button;
            Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.tab1;
            ImageView tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            ImageView tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab3;
            ImageView tab3 = ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tab4;
            ImageView tab4 = ViewBindings.findChildViewById(rootView, id);
            if (tab4 == null) {
                break missingId;
            }

            id = R.id.tabs;
            LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.then_pay;
            TextView thenPay = ViewBindings.findChildViewById(rootView, id);
            if (thenPay == null) {
                break missingId;
            }

            id = R.id.trialPrice;
            TextView trialPrice = ViewBindings.findChildViewById(rootView, id);
            if (trialPrice == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_premium_access;
            TextView tvPremiumAccess = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumAccess == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_terms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.id.tvUsersBuy;
            TextView tvUsersBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvUsersBuy == null) {
                break missingId;
            }

            id = R.id.tv_weekly;
            TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekly == null) {
                break missingId;
            }

            id = R.id.tv_yearly;
            TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
            if (tvYearly == null) {
                break missingId;
            }

            id = R.id.weekPrice;
            TextView weekPrice = ViewBindings.findChildViewById(rootView, id);
            if (weekPrice == null) {
                break missingId;
            }

            id = R.id.yearPrice;
            TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
            if (yearPrice == null) {
                break missingId;
            }

            // Reached only after all 29 lookups have succeeded. The ScrollView cast runs after the
            // child lookups, so a layout with every child present but a different root type fails
            // here with a ClassCastException, not through the missing-id path.
            return new PaywallDefaultBinding((ScrollView) rootView, badgeTrial, footer, freeTrial,
                    ivClose, plans, privacyTerms, radioTrial, radioWeek, radioYear, sectionTrial,
                    sectionWeek, sectionYear, subscribeButton, tab1, tab2, tab3, tab4, tabs,
                    thenPay, trialPrice, tvCancel, tvPremiumAccess, tvPrivacy, tvTerms,
                    tvUsersBuy, tvWeekly, tvYearly, weekPrice, yearPrice);
        }
        // getResourceName turns the numeric id into its full package, type and entry name for the
        // message. For example, if badge_trial and footer are found but free_trial is absent, id
        // holds R.id.free_trial at the break, so free_trial is named even if later views are also
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported; views after it are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
