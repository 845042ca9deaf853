/*
 * Binds the fragment_paywall_year layout, whose root is a ScrollView, to typed references for
 * twenty-eight descendant views, among them three RadioButtons. Either inflate overload inflates
 * the layout and passes the root to bind, which resolves every view by resource ID in a fixed
 * sequence before the private constructor runs. Lookup stops at the first ID not found and throws
 * a NullPointerException carrying that ID's resource name, so no partly filled binding is
 * returned. All references are final and set once; the binding keeps nothing else.
 */
package com.norsalor.videomaker.databinding;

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

/**
 * The private constructor leaves bind, directly or via inflate, as the only way to obtain an
 * instance.
 */
public final class FragmentPaywallYearBinding implements ViewBinding {
  /**
   * The root view, narrowed to ScrollView in bind and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is set from a checked lookup in bind, so none is null on a
   * constructed binding.
   */
  @NonNull
  public final TextView badgeDiscount;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView monthThenPay;

  @NonNull
  public final LinearLayout plans;

  @NonNull
  public final LinearLayout privacyTerms;

  /**
   * The three RadioButtons are held separately; the binding sets no checked state or listener on
   * them, so any choice between them is left to the layout and to callers.
   */
  @NonNull
  public final RadioButton radioMonth;

  @NonNull
  public final RadioButton radioWeek;

  @NonNull
  public final RadioButton radioYear;

  @NonNull
  public final LinearLayout sectionMonth;

  @NonNull
  public final LinearLayout sectionWeek;

  @NonNull
  public final LinearLayout sectionYear;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final ImageView tab1;

  @NonNull
  public final ImageView tab2;

  @NonNull
  public final ImageView tab3;

  @NonNull
  public final ImageView tab4;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPremiumAccess;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  /**
   * A TextView here, whereas FragmentPaywallWindowBinding types tvUsersBuy as a LinearLayout, so
   * code shared between the two screens cannot treat this field the same way.
   */
  @NonNull
  public final TextView tvUsersBuy;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView weekThenPay;

  @NonNull
  public final TextView yearThenPay;

  /**
   * Arguments arrive in the order bind supplies them; the field list, this signature, the
   * assignments and that call must be changed together when a view is added or removed.
   */
  private FragmentPaywallYearBinding(@NonNull ScrollView rootView,
      @NonNull TextView badgeDiscount, @NonNull LinearLayout footer, @NonNull ImageView ivClose,
      @NonNull TextView monthThenPay, @NonNull LinearLayout plans,
      @NonNull LinearLayout privacyTerms, @NonNull RadioButton radioMonth,
      @NonNull RadioButton radioWeek, @NonNull RadioButton radioYear,
      @NonNull LinearLayout sectionMonth, @NonNull LinearLayout sectionWeek,
      @NonNull LinearLayout sectionYear, @NonNull Button subscribeButton, @NonNull ImageView tab1,
      @NonNull ImageView tab2, @NonNull ImageView tab3, @NonNull ImageView tab4,
      @NonNull LinearLayout tabs, @NonNull TextView tvCancel, @NonNull TextView tvMonth,
      @NonNull TextView tvPremiumAccess, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms,
      @NonNull TextView tvUsersBuy, @NonNull TextView tvWeek, @NonNull TextView tvYear,
      @NonNull TextView weekThenPay, @NonNull TextView yearThenPay) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, typed so that callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentPaywallYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout parameters are generated for the root and it is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root that bind expects
    // rather than the parent, while the parent still supplies layout parameters. Attaching happens
    // afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paywall_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided its subtree holds all twenty-eight IDs and
   * the view itself is a ScrollView.
   */
  @NonNull
  public static FragmentPaywallYearBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block; only a complete set of views reaches
    // the return inside it. The local String declared later may share the label's name because
    // labels and variables live in separate namespaces.
    missingId: {
      id = R.id.badge_discount;
      // The helper searches the root's descendants, not the root itself, and yields null for an
      // absent ID; a view of a different class under the ID raises ClassCastException at this
      // assignment.
      TextView badgeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (badgeDiscount == null) {
        break missingId;
      }

      // Only the first miss in this sequence is reported: if plans and yearThenPay were both
      // absent, the message would name plans and yearThenPay would never be searched.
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
      LinearLayout plans = ViewBindings.findChildViewById(rootView, id);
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

      // The cast of the root happens only here, after every child lookup, so a root of the wrong
      // type fails after all IDs have already been found.
      return new FragmentPaywallYearBinding((ScrollView) rootView, badgeDiscount, footer, ivClose,
          monthThenPay, plans, privacyTerms, radioMonth, radioWeek, radioYear, sectionMonth,
          sectionWeek, sectionYear, subscribeButton, tab1, tab2, tab3, tab4, tabs, tvCancel,
          tvMonth, tvPremiumAccess, tvPrivacy, tvTerms, tvUsersBuy, tvWeek, tvYear, weekThenPay,
          yearThenPay);
    }
    // id still holds the value that failed, which getResourceName converts to a package-qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // com.norsalor.videomaker:id/plans.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
