/*
 * Gives typed access to the views of the fragment_paywall_month layout, whose root must be a
 * ScrollView. Both inflate overloads inflate that layout, optionally add the root to a parent, and
 * pass it to bind. bind checks 28 required descendants in a fixed order and throws a
 * NullPointerException naming the first absent id. Otherwise it passes all the views to the
 * private constructor, which is the only place the final fields are set. A built instance
 * therefore has no null field, and getRoot hands back the root it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class PaywallMonthBinding implements ViewBinding {

    /**
     * The layout root, kept private; getRoot returns it as a ScrollView.
     */
    private final ScrollView scrollView;

    /**
     * Public references to the views bind found, each named as its id converted to camel case
     * (badge_discount becomes badgeDiscount, tvUsersBuy stays the same).
     */
    public final TextView badgeDiscount;

    public final LinearLayout footer;

    public final ImageView ivClose;

    public final TextView monthThenPay;

    /**
     * Typed as ConstraintLayout because bind looks this id up as one. A plans view of another type
     * in this layout would make bind fail with a ClassCastException.
     */
    public final ConstraintLayout plans;

    public final LinearLayout privacyTerms;

    public final RadioButton radioMonth;

    public final RadioButton radioWeek;

    public final RadioButton radioYear;

    public final LinearLayout sectionMonth;

    public final LinearLayout sectionWeek;

    public final LinearLayout sectionYear;

    public final Button subscribeButton;

    public final ImageView tab1;

    public final ImageView tab2;

    public final ImageView tab3;

    public final ImageView tab4;

    public final LinearLayout tabs;

    public final TextView tvCancel;

    public final TextView tvMonth;

    public final TextView tvPremiumAccess;

    public final TextView tvPrivacy;

    public final TextView tvTerms;

    public final TextView tvUsersBuy;

    public final TextView tvWeek;

    public final TextView tvYear;

    public final TextView weekThenPay;

    public final TextView yearThenPay;

    /**
     * Only bind calls this, and it does so after every lookup has returned non-null. Three
     * RadioButtons, four tab ImageViews and a dozen TextViews are passed by position, so changing
     * the argument order in bind would compile and quietly mismatch fields.
     */
    private PaywallMonthBinding(ScrollView scrollView, TextView badgeDiscount,
            LinearLayout footer, ImageView ivClose, TextView monthThenPay,
            ConstraintLayout plans, LinearLayout privacyTerms, RadioButton radioMonth,
            RadioButton radioWeek, RadioButton radioYear, LinearLayout sectionMonth,
            LinearLayout sectionWeek, LinearLayout sectionYear, Button subscribeButton,
            ImageView tab1, ImageView tab2, ImageView tab3, ImageView tab4, LinearLayout tabs,
            TextView tvCancel, TextView tvMonth, TextView tvPremiumAccess, TextView tvPrivacy,
            TextView tvTerms, TextView tvUsersBuy, TextView tvWeek, TextView tvYear,
            TextView weekThenPay, TextView yearThenPay) {
        this.scrollView = scrollView;
        this.badgeDiscount = badgeDiscount;
        this.footer = footer;
        this.ivClose = ivClose;
        this.monthThenPay = monthThenPay;
        this.plans = plans;
        this.privacyTerms = privacyTerms;
        this.radioMonth = radioMonth;
        this.radioWeek = radioWeek;
        this.radioYear = radioYear;
        this.sectionMonth = sectionMonth;
        this.sectionWeek = sectionWeek;
        this.sectionYear = sectionYear;
        this.subscribeButton = subscribeButton;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tabs = tabs;
        this.tvCancel = tvCancel;
        this.tvMonth = tvMonth;
        this.tvPremiumAccess = tvPremiumAccess;
        this.tvPrivacy = tvPrivacy;
        this.tvTerms = tvTerms;
        this.tvUsersBuy = tvUsersBuy;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
        this.weekThenPay = weekThenPay;
        this.yearThenPay = yearThenPay;
    }

    /**
     * Returns the same view bind received, already cast to ScrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return scrollView;
    }

    @NonNull
    public static PaywallMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaywallMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root. With
        // true the inflater would return parent, and bind would search and cast the wrong view.
        // The parent is still passed so the root gets layout params built by that parent.
        View root = inflater.inflate(R.layout.fragment_paywall_month, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException and
        // bind is never reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the next id in id and looks it up. A null result breaks out of the labelled
     * block, and id then still holds the id that failed.
     */
    @NonNull
    public static PaywallMonthBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one missing is reported by its id.
        int id;
        // The block is only a break target: success returns from inside it, so the code after it
        // runs only on a failed lookup.
        missingId: {
            id = R.id.badge_discount;
            // The lookup searches only descendants of rootView, and the generic result is cast to
            // the declared type at this assignment. A same-id view of another class throws
            // ClassCastException here instead of being reported as missing.
            TextView badgeDiscount = ViewBindings.findChildViewById(rootView, id);
            if (badgeDiscount == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.month_then_pay;
            TextView monthThenPay = ViewBindings.findChildViewById(rootView, id);
            if (monthThenPay == null) {
                break missingId;
            }

            id = R.id.plans;
            // Unlike most entries here, this lookup expects a ConstraintLayout.
            ConstraintLayout plans = ViewBindings.findChildViewById(rootView, id);
            if (plans == null) {
                break missingId;
            }

            id = R.id.privacy_terms;
            LinearLayout privacyTerms = ViewBindings.findChildViewById(rootView, id);
            if (privacyTerms == null) {
                break missingId;
            }

            id = R.id.radio_month;
            RadioButton radioMonth = ViewBindings.findChildViewById(rootView, id);
            if (radioMonth == null) {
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

            id = R.id.section_month;
            LinearLayout sectionMonth = ViewBindings.findChildViewById(rootView, id);
            if (sectionMonth == null) {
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

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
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

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.week_then_pay;
            TextView weekThenPay = ViewBindings.findChildViewById(rootView, id);
            if (weekThenPay == null) {
                break missingId;
            }

            id = R.id.year_then_pay;
            TextView yearThenPay = ViewBindings.findChildViewById(rootView, id);
            if (yearThenPay == null) {
                break missingId;
            }

            // All 28 lookups have succeeded by this point. The cast requires the root itself to be
            // a ScrollView; if it is another type the cast throws even though every child was
            // found.
            return new PaywallMonthBinding((ScrollView) rootView, badgeDiscount, footer, ivClose,
                    monthThenPay, plans, privacyTerms, radioMonth, radioWeek, radioYear,
                    sectionMonth, sectionWeek, sectionYear, subscribeButton, tab1, tab2, tab3,
                    tab4, tabs, tvCancel, tvMonth, tvPremiumAccess, tvPrivacy, tvTerms,
                    tvUsersBuy, tvWeek, tvYear, weekThenPay, yearThenPay);
        }
        // Converts the failing numeric id to its package:type/entry resource name. For example, if
        // radio_month is absent but the seven ids before it were found, the message names
        // radio_month, and nothing after it is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
