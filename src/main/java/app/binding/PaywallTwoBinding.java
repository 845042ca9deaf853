/*
 * Gives typed references to the 24 child views of the fragment_paywall_two layout, whose top view
 * is a ScrollView. inflate and inflateAndAttach inflate that layout and hand its root to bind.
 * bind can also be called directly on a view inflated elsewhere. bind looks up each id in a fixed
 * order and calls the private constructor only after all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final, so a binding stays tied
 * to the single view tree it was built from.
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

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaywallTwoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextView badgeTrial;

  @NonNull
  public final LinearLayout footer;

  /**
   * Bound to id iv_close. Field names here do not always mirror id names, so search bind for the
   * id when editing the layout XML.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout plans;

  @NonNull
  public final LinearLayout privacyTerms;

  /**
   * monthRadio and yearRadio are looked up on their own; nothing in this class groups them or
   * keeps only one of them checked.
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

  /**
   * The four icons map to ids tab1 to tab4 in that order; tabs is looked up separately under its
   * own id.
   */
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
  public final TextView monthThenPayText;

  @NonNull
  public final TextView yearThenPayText;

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

  @NonNull
  public final TextView usersBuyText;

  @NonNull
  public final TextView yearText;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the argument order matches the lookup order in bind.
   */
  private PaywallTwoBinding(@NonNull ScrollView root, @NonNull TextView badgeTrial,
      @NonNull LinearLayout footer, @NonNull ImageView closeImage, @NonNull LinearLayout plans,
      @NonNull LinearLayout privacyTerms, @NonNull RadioButton monthRadio,
      @NonNull RadioButton yearRadio, @NonNull LinearLayout monthSection,
      @NonNull LinearLayout yearSection, @NonNull Button subscribeButton,
      @NonNull ImageView tabIcon1, @NonNull ImageView tabIcon2, @NonNull ImageView tabIcon3,
      @NonNull ImageView tabIcon4, @NonNull LinearLayout tabs, @NonNull TextView monthThenPayText,
      @NonNull TextView yearThenPayText, @NonNull TextView cancelText, @NonNull TextView monthText,
      @NonNull TextView premiumAccessText, @NonNull TextView privacyText,
      @NonNull TextView termsText, @NonNull TextView usersBuyText, @NonNull TextView yearText) {
    this.root = root;
    this.badgeTrial = badgeTrial;
    this.footer = footer;
    this.closeImage = closeImage;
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
    this.monthThenPayText = monthThenPayText;
    this.yearThenPayText = yearThenPayText;
    this.cancelText = cancelText;
    this.monthText = monthText;
    this.premiumAccessText = premiumAccessText;
    this.privacyText = privacyText;
    this.termsText = termsText;
    this.usersBuyText = usersBuyText;
    this.yearText = yearText;
  }

  /**
   * Narrows the View that ViewBinding declares to ScrollView, because bind casts the root to that
   * type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container and
   * nothing is attached; the caller adds getRoot() somewhere later.
   */
  @NonNull
  public static PaywallTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since parent is dereferenced when
   * attaching.
   */
  @NonNull
  public static PaywallTwoBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs; parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_paywall_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view containing these ids. The root itself is cast to ScrollView only at the end,
   * so a root of another type passes every lookup and then throws ClassCastException.
   */
  @NonNull
  public static PaywallTwoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early reports the id of the first missing view.
    missingId: {
      // The order of these checks decides which id is reported: if both footer and tab3 are
      // missing, the message names footer, because its check runs first.
      id = R.id.badge_trial;
      TextView badgeTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeTrial == null) {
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

      id = R.id.plans;
      LinearLayout plans = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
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

      // The ids then_pay_month and then_pay_year feed monthThenPayText and yearThenPayText.
      id = R.id.then_pay_month;
      TextView monthThenPayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthThenPayText == null) {
        break missingId;
      }

      id = R.id.then_pay_year;
      TextView yearThenPayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearThenPayText == null) {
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

      // Cast to TextView here because that is its type in this layout; the same id is cast to
      // LinearLayout by the window paywall binding.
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

      // Reached only when all 24 lookups returned non-null, which is what lets every @NonNull
      // field hold.
      return new PaywallTwoBinding((ScrollView) rootView, badgeTrial, footer, closeImage, plans,
          privacyTerms, monthRadio, yearRadio, monthSection, yearSection, subscribeButton, tabIcon1,
          tabIcon2, tabIcon3, tabIcon4, tabs, monthThenPayText, yearThenPayText, cancelText,
          monthText, premiumAccessText, privacyText, termsText, usersBuyText, yearText);
    }
    // getResourceName gives the package:type/entry form, so a missing footer yields a message
    // ending in :id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
