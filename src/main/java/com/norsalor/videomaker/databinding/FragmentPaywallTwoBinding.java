/*
 * Binds the widgets of the fragment_paywall_two layout, which offers month and year choices, to
 * typed final fields. The inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each listed id in a fixed order
 * and builds the binding only if every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. The root must be a ScrollView and is returned by getRoot.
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
 * The fields pair up per plan: radioMonth, sectionMonth, tvMonth and thenPayMonth for one, and the
 * same four Year fields for the other. badgeTrial takes the place of the discount badge used by
 * the month layout's binding.
 */
public final class FragmentPaywallTwoBinding implements ViewBinding {
  /**
   * This is private and reachable only through getRoot, which returns it already typed as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView badgeTrial;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout plans;

  @NonNull
  public final LinearLayout privacyTerms;

  @NonNull
  public final RadioButton radioMonth;

  @NonNull
  public final RadioButton radioYear;

  @NonNull
  public final LinearLayout sectionMonth;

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
  public final TextView thenPayMonth;

  @NonNull
  public final TextView thenPayYear;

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

  @NonNull
  public final TextView tvUsersBuy;

  @NonNull
  public final TextView tvYear;

  /**
   * The constructor is private, so instances exist only after bind has found every view; the
   * constructor just stores the references.
   */
  private FragmentPaywallTwoBinding(@NonNull ScrollView rootView, @NonNull TextView badgeTrial,
      @NonNull LinearLayout footer, @NonNull ImageView ivClose, @NonNull LinearLayout plans,
      @NonNull LinearLayout privacyTerms, @NonNull RadioButton radioMonth,
      @NonNull RadioButton radioYear, @NonNull LinearLayout sectionMonth,
      @NonNull LinearLayout sectionYear, @NonNull Button subscribeButton, @NonNull ImageView tab1,
      @NonNull ImageView tab2, @NonNull ImageView tab3, @NonNull ImageView tab4,
      @NonNull LinearLayout tabs, @NonNull TextView thenPayMonth, @NonNull TextView thenPayYear,
      @NonNull TextView tvCancel, @NonNull TextView tvMonth, @NonNull TextView tvPremiumAccess,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTerms, @NonNull TextView tvUsersBuy,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.badgeTrial = badgeTrial;
    this.footer = footer;
    this.ivClose = ivClose;
    this.plans = plans;
    this.privacyTerms = privacyTerms;
    this.radioMonth = radioMonth;
    this.radioYear = radioYear;
    this.sectionMonth = sectionMonth;
    this.sectionYear = sectionYear;
    this.subscribeButton = subscribeButton;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabs = tabs;
    this.thenPayMonth = thenPayMonth;
    this.thenPayYear = thenPayYear;
    this.tvCancel = tvCancel;
    this.tvMonth = tvMonth;
    this.tvPremiumAccess = tvPremiumAccess;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.tvUsersBuy = tvUsersBuy;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root has no container layout params and is not attached; the
    // caller adds getRoot to its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below; the parent still
    // provides layout params. attachToParent true requires a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_paywall_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attaching, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // All failed lookups leave through this one labeled block. Because id is set before each
    // search, the value remaining after a break is the id that returned null.
    missingId: {
      // The lookup order is fixed. For example, if both then_pay_month and tv_year are missing,
      // only then_pay_month is reported because it is checked first.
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

      id = R.id.radio_month;
      RadioButton radioMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioMonth == null) {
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

      id = R.id.then_pay_month;
      TextView thenPayMonth = ViewBindings.findChildViewById(rootView, id);
      if (thenPayMonth == null) {
        break missingId;
      }

      id = R.id.then_pay_year;
      TextView thenPayYear = ViewBindings.findChildViewById(rootView, id);
      if (thenPayYear == null) {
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

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; otherwise ClassCastException is
      // thrown after all lookups succeeded. The arguments must match the constructor's parameter
      // order, because many of them share a type and a swap would still compile.
      return new FragmentPaywallTwoBinding((ScrollView) rootView, badgeTrial, footer, ivClose,
          plans, privacyTerms, radioMonth, radioYear, sectionMonth, sectionYear, subscribeButton,
          tab1, tab2, tab3, tab4, tabs, thenPayMonth, thenPayYear, tvCancel, tvMonth,
          tvPremiumAccess, tvPrivacy, tvTerms, tvUsersBuy, tvYear);
    }
    // This line runs only after a break. getResourceName turns the stored id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
