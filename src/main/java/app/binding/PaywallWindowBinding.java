/*
 * Gives typed references to the 22 child views of the fragment_paywall_window layout, whose top
 * view is a ScrollView. inflate and inflateAndAttach inflate that layout and pass its root to
 * bind. bind can also take a view inflated elsewhere. bind finds each id in a fixed order and
 * builds the instance only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first missing id. Unlike the two other paywall bindings here, this one has no radio
 * buttons or plans view; it holds price and period texts instead.
 */
package app.binding;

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

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaywallWindowBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the very view bind received.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextView badgeDiscount;

  @NonNull
  public final LinearLayout footer;

  /**
   * Bound to id iv_close, and the tab icons further down to tab1 to tab4; search bind by id when
   * renaming views in the XML.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Bound to id lessThen; firstPeriodText, secondPeriodText and yearPriceText likewise come from
   * the camelCase ids tvFirstPeriod, tvSecondPeriod and yearPrice.
   */
  @NonNull
  public final TextView lessThenText;

  @NonNull
  public final TextView monthPriceText;

  @NonNull
  public final LinearLayout privacyTerms;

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
  public final TextView firstPeriodText;

  @NonNull
  public final TextView premiumAccessText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView secondPeriodText;

  @NonNull
  public final TextView termsText;

  /**
   * A LinearLayout in this layout, although the other two paywall bindings cast the same
   * tvUsersBuy id to TextView. Changing the view type in this XML means changing both this field
   * and its cast in bind.
   */
  @NonNull
  public final LinearLayout usersBuyLayout;

  @NonNull
  public final TextView yearPriceText;

  /**
   * Private so that only bind creates instances, after it has checked each argument for null; the
   * arguments follow the lookup order in bind.
   */
  private PaywallWindowBinding(@NonNull ScrollView root, @NonNull TextView badgeDiscount,
      @NonNull LinearLayout footer, @NonNull ImageView closeImage,
      @NonNull TextView lessThenText, @NonNull TextView monthPriceText,
      @NonNull LinearLayout privacyTerms, @NonNull LinearLayout monthSection,
      @NonNull LinearLayout yearSection, @NonNull Button subscribeButton,
      @NonNull ImageView tabIcon1, @NonNull ImageView tabIcon2, @NonNull ImageView tabIcon3,
      @NonNull ImageView tabIcon4, @NonNull LinearLayout tabs, @NonNull TextView cancelText,
      @NonNull TextView firstPeriodText, @NonNull TextView premiumAccessText,
      @NonNull TextView privacyText, @NonNull TextView secondPeriodText,
      @NonNull TextView termsText, @NonNull LinearLayout usersBuyLayout,
      @NonNull TextView yearPriceText) {
    this.root = root;
    this.badgeDiscount = badgeDiscount;
    this.footer = footer;
    this.closeImage = closeImage;
    this.lessThenText = lessThenText;
    this.monthPriceText = monthPriceText;
    this.privacyTerms = privacyTerms;
    this.monthSection = monthSection;
    this.yearSection = yearSection;
    this.subscribeButton = subscribeButton;
    this.tabIcon1 = tabIcon1;
    this.tabIcon2 = tabIcon2;
    this.tabIcon3 = tabIcon3;
    this.tabIcon4 = tabIcon4;
    this.tabs = tabs;
    this.cancelText = cancelText;
    this.firstPeriodText = firstPeriodText;
    this.premiumAccessText = premiumAccessText;
    this.privacyText = privacyText;
    this.secondPeriodText = secondPeriodText;
    this.termsText = termsText;
    this.usersBuyLayout = usersBuyLayout;
    this.yearPriceText = yearPriceText;
  }

  /**
   * Returns ScrollView rather than View, matching the cast that bind applies to the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * With no parent the root's layout_ attributes go unresolved and nothing is attached; the caller
   * places getRoot() in a container afterwards.
   */
  @NonNull
  public static PaywallWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced; when it is
   * false, parent is only used during inflation.
   */
  @NonNull
  public static PaywallWindowBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root instead of
    // parent, so bind receives the ScrollView; parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_paywall_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an id but of a different class throws ClassCastException at its cast
   * instead of the missing-view error.
   */
  @NonNull
  public static PaywallWindowBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early reports the id of the first missing view.
    missingId: {
      // Checks run in this order, so when several ids are absent only the earliest one is
      // reported; if lessThen and yearPrice are both missing, the message names lessThen.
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

      id = R.id.lessThen;
      TextView lessThenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lessThenText == null) {
        break missingId;
      }

      id = R.id.month_price;
      TextView monthPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthPriceText == null) {
        break missingId;
      }

      id = R.id.privacy_terms;
      LinearLayout privacyTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyTerms == null) {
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

      id = R.id.tvFirstPeriod;
      TextView firstPeriodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstPeriodText == null) {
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

      id = R.id.tvSecondPeriod;
      TextView secondPeriodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondPeriodText == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.tvUsersBuy;
      LinearLayout usersBuyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (usersBuyLayout == null) {
        break missingId;
      }

      id = R.id.yearPrice;
      TextView yearPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearPriceText == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all lookups, so a root of another type clears
      // every check and then fails with ClassCastException.
      return new PaywallWindowBinding((ScrollView) rootView, badgeDiscount, footer, closeImage,
          lessThenText, monthPriceText, privacyTerms, monthSection, yearSection, subscribeButton,
          tabIcon1, tabIcon2, tabIcon3, tabIcon4, tabs, cancelText, firstPeriodText,
          premiumAccessText, privacyText, secondPeriodText, termsText, usersBuyLayout,
          yearPriceText);
    }
    // The message uses the package:type/entry name, so a missing footer ends the text with
    // :id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
