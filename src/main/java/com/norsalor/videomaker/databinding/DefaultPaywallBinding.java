/*
 * Gives typed access to the default_paywall layout: a ConstraintLayout root and twenty-two
 * required children. These include price and badge text views, week and month section layouts,
 * four tab images, a subscribe button, and privacy, terms and cancel texts. Callers inflate the
 * layout or pass an existing root to bind, which resolves every child by ID in declaration order.
 * The first child not found ends the lookups and raises an exception naming its resource, so a
 * constructed binding never holds a null view, and its final fields never change afterward.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class DefaultPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeMonth;

  @NonNull
  public final TextView badgeWeek;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final LinearLayout privacyTerms;

  @NonNull
  public final LinearLayout sectionMonth;

  @NonNull
  public final LinearLayout sectionWeek;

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

  @NonNull
  public final TextView tvUsersBuy;

  @NonNull
  public final TextView weekPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Argument order must match the field list exactly, because several parameters share a type and
   * a swap would still compile.
   */
  private DefaultPaywallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeMonth,
      @NonNull TextView badgeWeek, @NonNull LinearLayout footer, @NonNull ImageView ivClose,
      @NonNull TextView monthPrice, @NonNull LinearLayout privacyTerms,
      @NonNull LinearLayout sectionMonth, @NonNull LinearLayout sectionWeek,
      @NonNull Button subscribeButton, @NonNull ImageView tab1, @NonNull ImageView tab2,
      @NonNull ImageView tab3, @NonNull ImageView tab4, @NonNull LinearLayout tabs,
      @NonNull TextView tvCancel, @NonNull TextView tvFirstPeriod,
      @NonNull TextView tvPremiumAccess, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSecondPeriod, @NonNull TextView tvTerms, @NonNull TextView tvUsersBuy,
      @NonNull TextView weekPrice) {
    this.rootView = rootView;
    this.badgeMonth = badgeMonth;
    this.badgeWeek = badgeWeek;
    this.footer = footer;
    this.ivClose = ivClose;
    this.monthPrice = monthPrice;
    this.privacyTerms = privacyTerms;
    this.sectionMonth = sectionMonth;
    this.sectionWeek = sectionWeek;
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
    this.weekPrice = weekPrice;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed precisely so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, leaving the root without parent
   * layout parameters.
   */
  @NonNull
  public static DefaultPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.default_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultPaywallBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can read whichever ID
    // was assigned last before a break.
    int id;
    missingId: {
      // Lookups run in field order. If, say, footer is found but iv_close is not, id is left as
      // R.id.iv_close, the remaining eighteen lookups are skipped and the exception names
      // iv_close.
      id = R.id.badge_month;
      TextView badgeMonth = ViewBindings.findChildViewById(rootView, id);
      if (badgeMonth == null) {
        break missingId;
      }

      id = R.id.badge_week;
      TextView badgeWeek = ViewBindings.findChildViewById(rootView, id);
      if (badgeWeek == null) {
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

      id = R.id.section_week;
      LinearLayout sectionWeek = ViewBindings.findChildViewById(rootView, id);
      if (sectionWeek == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // The four tab images are separate required IDs; removing any one of them from the layout
      // makes bind throw instead of returning a partial binding.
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

      // tabs is its own LinearLayout ID, distinct from tab1 through tab4, and is required like
      // them.
      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // IDs mix underscore and camelCase spellings, like tv_cancel and tvFirstPeriod, while fields
      // are all camelCase. Renaming an ID in the layout must be matched by the R.id reference
      // here.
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
      TextView tvUsersBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersBuy == null) {
        break missingId;
      }

      // weekPrice is the last lookup, so reaching the return means all twenty-two children were
      // found.
      id = R.id.weekPrice;
      TextView weekPrice = ViewBindings.findChildViewById(rootView, id);
      if (weekPrice == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown even when every child exists.
      return new DefaultPaywallBinding((ConstraintLayout) rootView, badgeMonth, badgeWeek, footer,
          ivClose, monthPrice, privacyTerms, sectionMonth, sectionWeek, subscribeButton, tab1, tab2,
          tab3, tab4, tabs, tvCancel, tvFirstPeriod, tvPremiumAccess, tvPrivacy, tvSecondPeriod,
          tvTerms, tvUsersBuy, weekPrice);
    }
    // Reached only through a break, so id always names a view that findChildViewById could not
    // find under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
