/*
 * Gives typed references to the 24 child views of the fragment_paywall_year layout, whose top view
 * is a ScrollView. inflate and inflateAndAttach inflate that layout and pass its root to bind.
 * bind can also take a view inflated elsewhere. bind looks each id up in a fixed order and
 * constructs the binding only once all are found. Otherwise it throws a NullPointerException
 * naming the first missing id. Its views resemble the two-plan paywall binding, but plans is a
 * ConstraintLayout here and the then-pay texts come from ids with a different word order.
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

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaywallYearBinding implements ViewBinding {
  /**
   * Private, reached through getRoot; it is the view that bind was given.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextView badgeDiscount;

  @NonNull
  public final LinearLayout footer;

  /**
   * Bound to iv_close; the four tab icons below map to tab1 to tab4 in order, and tabs has its own
   * id.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Comes from month_then_pay, while yearThenPayText comes from year_then_pay; the two-plan
   * binding uses then_pay_month and then_pay_year instead.
   */
  @NonNull
  public final TextView monthThenPayText;

  /**
   * A ConstraintLayout in this layout, where the two-plan binding holds a LinearLayout under the
   * same plans id; the field type must match the XML or the cast in bind throws.
   */
  @NonNull
  public final ConstraintLayout plans;

  @NonNull
  public final LinearLayout privacyTerms;

  /**
   * Looked up separately from yearRadio; nothing in this class ties the two together or keeps only
   * one of them checked.
   */
  @NonNull
  public final RadioButton monthRadio;

  @NonNull
  public final RadioButton yearRadio;

  @NonNull
  public final LinearLayout monthSection;

  @NonNull
  public final LinearLayout yearSection;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final ImageView tabIcon1;

  @NonNull
  public final ImageView tabIcon2;

  @NonNull
  public final ImageView tabIcon3;

  @NonNull
  public final ImageView tabIcon4;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView premiumAccessText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView termsText;

  /**
   * Cast to TextView here; the window paywall binding casts the same tvUsersBuy id to
   * LinearLayout, each following its own layout.
   */
  @NonNull
  public final TextView usersBuyText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView yearThenPayText;

  /**
   * Private so that instances exist only after bind has confirmed each argument is non-null; the
   * argument order follows the lookups in bind.
   */
  private PaywallYearBinding(@NonNull ScrollView root, @NonNull TextView badgeDiscount,
      @NonNull LinearLayout footer, @NonNull ImageView closeImage,
      @NonNull TextView monthThenPayText, @NonNull ConstraintLayout plans,
      @NonNull LinearLayout privacyTerms, @NonNull RadioButton monthRadio,
      @NonNull RadioButton yearRadio, @NonNull LinearLayout monthSection,
      @NonNull LinearLayout yearSection, @NonNull Button subscribeButton,
      @NonNull ImageView tabIcon1, @NonNull ImageView tabIcon2, @NonNull ImageView tabIcon3,
      @NonNull ImageView tabIcon4, @NonNull LinearLayout tabs, @NonNull TextView cancelText,
      @NonNull TextView monthText, @NonNull TextView premiumAccessText,
      @NonNull TextView privacyText, @NonNull TextView termsText, @NonNull TextView usersBuyText,
      @NonNull TextView yearText, @NonNull TextView yearThenPayText) {
    this.root = root;
    this.badgeDiscount = badgeDiscount;
    this.footer = footer;
    this.closeImage = closeImage;
    this.monthThenPayText = monthThenPayText;
    this.plans = plans;
    this.privacyTerms = privacyTerms;
    this.monthRadio = monthRadio;
    this.yearRadio = yearRadio;
    this.monthSection = monthSection;
    this.yearSection = yearSection;
    this.subscribeButton = subscribeButton;
    this.tabIcon1 = tabIcon1;
    this.tabIcon2 = tabIcon2;
    this.tabIcon3 = tabIcon3;
    this.tabIcon4 = tabIcon4;
    this.tabs = tabs;
    this.cancelText = cancelText;
    this.monthText = monthText;
    this.premiumAccessText = premiumAccessText;
    this.privacyText = privacyText;
    this.termsText = termsText;
    this.usersBuyText = usersBuyText;
    this.yearText = yearText;
    this.yearThenPayText = yearThenPayText;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved and nothing is attached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static PaywallYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced then;
   * otherwise it may be null.
   */
  @NonNull
  public static PaywallYearBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView root rather than parent; parent
    // still shapes layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_paywall_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding these ids. A view found under an id but of the wrong class throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static PaywallYearBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early reports the id of the first missing view.
    missingId: {
      // The first failing check ends the search: if badge_discount and year_then_pay are both
      // absent, only badge_discount is reported, because its check runs first.
      id = R.id.badge_discount;
      TextView badgeDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeDiscount == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.month_then_pay;
      TextView monthThenPayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthThenPayText == null) {
        break missingId;
      }

      id = R.id.plans;
      ConstraintLayout plans = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.privacy_terms;
      LinearLayout privacyTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyTerms == null) {
        break missingId;
      }

      id = R.id.radio_month;
      RadioButton monthRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (monthRadio == null) {
        break missingId;
      }

      id = R.id.radio_year;
      RadioButton yearRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (yearRadio == null) {
        break missingId;
      }

      id = R.id.section_month;
      LinearLayout monthSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (monthSection == null) {
        break missingId;
      }

      id = R.id.section_year;
      LinearLayout yearSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yearSection == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.tab1;
      ImageView tabIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabIcon1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ImageView tabIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabIcon2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      ImageView tabIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabIcon3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      ImageView tabIcon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabIcon4 == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_premium_access;
      TextView premiumAccessText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumAccessText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.tvUsersBuy;
      TextView usersBuyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usersBuyText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.year_then_pay;
      TextView yearThenPayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearThenPayText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all 24 lookups succeed, so a root of another type
      // throws ClassCastException here instead of at the start.
      return new PaywallYearBinding((ScrollView) rootView, badgeDiscount, footer, closeImage,
          monthThenPayText, plans, privacyTerms, monthRadio, yearRadio, monthSection, yearSection,
          subscribeButton, tabIcon1, tabIcon2, tabIcon3, tabIcon4, tabs, cancelText, monthText,
          premiumAccessText, privacyText, termsText, usersBuyText, yearText, yearThenPayText);
    }
    // getResourceName returns the package:type/entry form, so a missing plans view gives a message
    // ending in :id/plans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
