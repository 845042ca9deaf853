/*
 * Binds the widgets of the fragment_paywall_month layout to typed final fields, so callers reach
 * each one without their own findViewById calls. Callers either use an inflate overload, which
 * inflates the layout and passes its root to bind, or call bind directly on a root they already
 * inflated. bind looks up every listed id in a fixed order and builds the binding only when all of
 * them are found. The root must be a ScrollView and is returned by getRoot. A missing id ends
 * binding with a NullPointerException that names the first absent view.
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
 * The fields come in parallel week, month and year sets: a radio button, a section container, a
 * label and a then-pay text for each. Code that updates one set has matching fields for the other
 * two.
 */
public final class FragmentPaywallMonthBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, so callers get it typed as
   * a ScrollView rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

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
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; the constructor itself only stores the references.
   */
  private FragmentPaywallMonthBinding(@NonNull ScrollView rootView, @NonNull TextView badgeDiscount,
      @NonNull LinearLayout footer, @NonNull ImageView ivClose, @NonNull TextView monthThenPay,
      @NonNull LinearLayout plans, @NonNull LinearLayout privacyTerms,
      @NonNull RadioButton radioMonth, @NonNull RadioButton radioWeek,
      @NonNull RadioButton radioYear, @NonNull LinearLayout sectionMonth,
      @NonNull LinearLayout sectionWeek, @NonNull LinearLayout sectionYear,
      @NonNull Button subscribeButton, @NonNull ImageView tab1, @NonNull ImageView tab2,
      @NonNull ImageView tab3, @NonNull ImageView tab4, @NonNull LinearLayout tabs,
      @NonNull TextView tvCancel, @NonNull TextView tvMonth, @NonNull TextView tvPremiumAccess,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTerms, @NonNull TextView tvUsersBuy,
      @NonNull TextView tvWeek, @NonNull TextView tvYear, @NonNull TextView weekThenPay,
      @NonNull TextView yearThenPay) {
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
    return rootView;
  }

  @NonNull
  public static FragmentPaywallMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attaching, and the root is added by hand below;
    // the parent still supplies the root's layout params. When attachToParent is true, parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_paywall_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind runs. If the layout lacks a listed id, the root is already
    // inside the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallMonthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is the single exit for every failure. id is reassigned before each lookup,
    // so after a break it still holds the id that failed. Falling through to the return means
    // every view was found.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the earliest one is
      // reported. For example, if both tab2 and tv_year are missing, the message names tab2.
      id = R.id.badge_discount;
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

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here, even after every child lookup succeeded. The arguments must stay
      // in the same order as the constructor's parameters, because many of them share a type and a
      // swap would still compile.
      return new FragmentPaywallMonthBinding((ScrollView) rootView, badgeDiscount, footer, ivClose,
          monthThenPay, plans, privacyTerms, radioMonth, radioWeek, radioYear, sectionMonth,
          sectionWeek, sectionYear, subscribeButton, tab1, tab2, tab3, tab4, tabs, tvCancel, tvMonth,
          tvPremiumAccess, tvPrivacy, tvTerms, tvUsersBuy, tvWeek, tvYear, weekThenPay,
          yearThenPay);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
