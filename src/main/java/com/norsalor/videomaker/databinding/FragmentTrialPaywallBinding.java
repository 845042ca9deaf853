/*
 * Maps the fragment_trial_paywall layout, which has a ScrollView at its root, onto final fields
 * for its paywall controls: three RadioButtons with matching section layouts and price texts, four
 * ImageViews named tab1 to tab4 inside a tabs layout, a subscribe Button and various labels. Both
 * inflate overloads inflate the layout and call bind, which looks up every id in field order and
 * returns an instance only when all are found. The first id it cannot find ends the search with a
 * NullPointerException naming it, so any returned instance has every field non-null. Callers reach
 * the tree through getRoot, typed as ScrollView.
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

public final class FragmentTrialPaywallBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView badgeTrial;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView freeTrial;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout plans;

  @NonNull
  public final LinearLayout privacyTerms;

  /**
   * The three RadioButtons are separate references, and nothing in this class links their checked
   * states, so whether checking one unchecks another depends on the layout or on caller code.
   */
  @NonNull
  public final RadioButton radioTrial;

  @NonNull
  public final RadioButton radioWeek;

  @NonNull
  public final RadioButton radioYear;

  @NonNull
  public final LinearLayout sectionTrial;

  @NonNull
  public final LinearLayout sectionWeek;

  @NonNull
  public final LinearLayout sectionYear;

  @NonNull
  public final Button subscribeButton;

  /**
   * tab1 to tab4 and tabs are only held here; this class sets no images, visibility or listeners
   * on them.
   */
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
  public final TextView thenPay;

  @NonNull
  public final TextView trialPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPremiumAccess;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUsersBuy;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView weekPrice;

  @NonNull
  public final TextView yearPrice;

  /**
   * Private so that the only way to build an instance is through bind, after all its lookups have
   * succeeded; adding a view to the layout means adding a field, a constructor parameter, an
   * assignment and a lookup in bind, in the same order.
   */
  private FragmentTrialPaywallBinding(@NonNull ScrollView rootView, @NonNull TextView badgeTrial,
      @NonNull LinearLayout footer, @NonNull TextView freeTrial, @NonNull ImageView ivClose,
      @NonNull LinearLayout plans, @NonNull LinearLayout privacyTerms,
      @NonNull RadioButton radioTrial, @NonNull RadioButton radioWeek,
      @NonNull RadioButton radioYear, @NonNull LinearLayout sectionTrial,
      @NonNull LinearLayout sectionWeek, @NonNull LinearLayout sectionYear,
      @NonNull Button subscribeButton, @NonNull ImageView tab1, @NonNull ImageView tab2,
      @NonNull ImageView tab3, @NonNull ImageView tab4, @NonNull LinearLayout tabs,
      @NonNull TextView thenPay, @NonNull TextView trialPrice, @NonNull TextView tvCancel,
      @NonNull TextView tvPremiumAccess, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms,
      @NonNull TextView tvUsersBuy, @NonNull TextView tvWeekly, @NonNull TextView tvYearly,
      @NonNull TextView weekPrice, @NonNull TextView yearPrice) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root ScrollView's layout_ attributes are not resolved against a
    // container; the three-argument overload with the real container avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the ScrollView root itself rather than
    // the parent; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_trial_paywall, parent, false);
    if (attachToParent) {
      // Manual attachment keeps the bound root the same whether or not the caller attaches;
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialPaywallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so a break leaves id set to the view that was absent; the
    // checks run in the same order as the fields, so with tab3 missing the lookups for tab4
    // through yearPrice are skipped and tab3 is reported.
    missingId: {
      // Layout ids here mix snake_case, such as badge_trial and tv_cancel, with camelCase, such as
      // trialPrice and weekPrice; each field name is the id converted to camelCase, so both
      // spellings end up as the same kind of field.
      id = R.id.badge_trial;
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

      // Declared as Button; a layout element with this id of an unrelated widget type would not
      // match the declared field type.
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

      // This id is already camelCase in the layout, so R.id.trialPrice and the field share one
      // spelling; renaming the id to trial_price would keep the field name but break any code
      // using R.id.trialPrice directly.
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

      // The cast assumes the layout's top element is a ScrollView; any other root type throws
      // ClassCastException here even when all child views were found.
      return new FragmentTrialPaywallBinding((ScrollView) rootView, badgeTrial, footer, freeTrial,
          ivClose, plans, privacyTerms, radioTrial, radioWeek, radioYear, sectionTrial,
          sectionWeek, sectionYear, subscribeButton, tab1, tab2, tab3, tab4, tabs, thenPay,
          trialPrice, tvCancel, tvPremiumAccess, tvPrivacy, tvTerms, tvUsersBuy, tvWeekly, tvYearly,
          weekPrice, yearPrice);
    }
    // getResourceName turns the numeric id into a name such as <package>:id/tv_terms, so the
    // exception tells which layout entry is missing instead of giving only an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
