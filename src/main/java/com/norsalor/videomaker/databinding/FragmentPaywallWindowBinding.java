/*
 * Holds typed references to the root and twenty-two descendant views of the
 * fragment_paywall_window layout, whose root is a ScrollView. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks each view up by resource ID in a fixed order and
 * calls the private constructor only when every lookup has succeeded. The first absent ID ends the
 * search and is raised as a NullPointerException naming it, so any binding that exists has all of
 * its fields set. The fields are final and assigned once, so the binding carries no state beyond
 * these references.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

/**
 * Instances come only from bind, reached directly or through either inflate overload, because the
 * constructor is private.
 */
public final class FragmentPaywallWindowBinding implements ViewBinding {
  /**
   * The layout root, cast to ScrollView in bind; it stays private and is exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is one view found under the root; none can be null after construction,
   * because bind checks every lookup before calling the constructor.
   */
  @NonNull
  public final TextView badgeDiscount;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView lessThen;

  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final LinearLayout privacyTerms;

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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFirstPeriod;

  @NonNull
  public final TextView tvPremiumAccess;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSecondPeriod;

  @NonNull
  public final TextView tvTerms;

  /**
   * Typed as LinearLayout here, unlike the TextView of the same name in
   * FragmentPaywallYearBinding, so text calls such as setText will not compile on it.
   */
  @NonNull
  public final LinearLayout tvUsersBuy;

  @NonNull
  public final TextView yearPrice;

  /**
   * Parameters follow the order in which bind passes them; adding a view means changing the field
   * list, this signature, the assignments and the call in bind together.
   */
  private FragmentPaywallWindowBinding(@NonNull ScrollView rootView,
      @NonNull TextView badgeDiscount, @NonNull LinearLayout footer, @NonNull ImageView ivClose,
      @NonNull TextView lessThen, @NonNull TextView monthPrice, @NonNull LinearLayout privacyTerms,
      @NonNull LinearLayout sectionMonth, @NonNull LinearLayout sectionYear,
      @NonNull Button subscribeButton, @NonNull ImageView tab1, @NonNull ImageView tab2,
      @NonNull ImageView tab3, @NonNull ImageView tab4, @NonNull LinearLayout tabs,
      @NonNull TextView tvCancel, @NonNull TextView tvFirstPeriod, @NonNull TextView tvPremiumAccess,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSecondPeriod, @NonNull TextView tvTerms,
      @NonNull LinearLayout tvUsersBuy, @NonNull TextView yearPrice) {
    this.rootView = rootView;
    this.badgeDiscount = badgeDiscount;
    this.footer = footer;
    this.ivClose = ivClose;
    this.lessThen = lessThen;
    this.monthPrice = monthPrice;
    this.privacyTerms = privacyTerms;
    this.sectionMonth = sectionMonth;
    this.sectionYear = sectionYear;
    this.subscribeButton = subscribeButton;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabs = tabs;
    this.tvCancel = tvCancel;
    this.tvFirstPeriod = tvFirstPeriod;
    this.tvPremiumAccess = tvPremiumAccess;
    this.tvPrivacy = tvPrivacy;
    this.tvSecondPeriod = tvSecondPeriod;
    this.tvTerms = tvTerms;
    this.tvUsersBuy = tvUsersBuy;
    this.yearPrice = yearPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root already typed as ScrollView, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentPaywallWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout parameters, and adding
    // the view by hand keeps the inflater's return value the layout root rather than the parent,
    // which is what bind needs. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paywall_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries these IDs, not only one from inflate, but the view
   * itself must be a ScrollView for the final cast.
   */
  @NonNull
  public static FragmentPaywallWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, while full success
    // returns from inside it, so the code after the block runs only on a miss and id still holds
    // the ID that failed.
    missingId: {
      id = R.id.badge_discount;
      // findChildViewById searches below the root and returns null when the ID is absent; a view
      // of another type under that ID fails here with ClassCastException instead.
      TextView badgeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (badgeDiscount == null) {
        break missingId;
      }

      // Order decides which miss is reported: with both footer and yearPrice absent, the error
      // names footer and yearPrice is never looked up.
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

      id = R.id.lessThen;
      TextView lessThen = ViewBindings.findChildViewById(rootView, id);
      if (lessThen == null) {
        break missingId;
      }

      id = R.id.month_price;
      TextView monthPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthPrice == null) {
        break missingId;
      }

      id = R.id.privacy_terms;
      LinearLayout privacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (privacyTerms == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFirstPeriod;
      TextView tvFirstPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPeriod == null) {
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

      id = R.id.tvSecondPeriod;
      TextView tvSecondPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPeriod == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvUsersBuy;
      LinearLayout tvUsersBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersBuy == null) {
        break missingId;
      }

      id = R.id.yearPrice;
      TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearPrice == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups have succeeded, with the views passed in
      // constructor order.
      return new FragmentPaywallWindowBinding((ScrollView) rootView, badgeDiscount, footer, ivClose,
          lessThen, monthPrice, privacyTerms, sectionMonth, sectionYear, subscribeButton, tab1,
          tab2, tab3, tab4, tabs, tvCancel, tvFirstPeriod, tvPremiumAccess, tvPrivacy,
          tvSecondPeriod, tvTerms, tvUsersBuy, yearPrice);
    }
    // Converts the numeric ID left by the failed lookup into its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming the full resource, for example
    // com.norsalor.videomaker:id/badge_discount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
