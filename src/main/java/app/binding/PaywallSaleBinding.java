/*
 * Binds fragment_paywall_sale, a layout rooted in a ScrollView, to typed fields covering its
 * prices, periods, timer, subscribe button and privacy and terms links. The inflate overloads
 * build the tree and hand the root to bind. bind fetches fifteen children by id in a fixed order
 * and throws at the first one missing. Success yields a binding whose fields never change
 * afterwards.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class PaywallSaleBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ScrollView; any other root class fails with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSurprise;

  @NonNull
  public final TextView newPeriod;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oldPeriod;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final LinearLayout privacyTerms;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Private, so a binding exists only after bind has confirmed all fifteen children; nothing here
   * checks for null.
   */
  private PaywallSaleBinding(@NonNull ScrollView rootView, @NonNull LinearLayout footer,
      @NonNull ImageView ivClose, @NonNull ImageView ivSurprise, @NonNull TextView newPeriod,
      @NonNull TextView newPrice, @NonNull TextView oldPeriod, @NonNull TextView oldPrice,
      @NonNull LinearLayout price, @NonNull LinearLayout privacyTerms,
      @NonNull Button subscribeButton, @NonNull TextView timer, @NonNull TextView tvCancel,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTerms, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.footer = footer;
    this.ivClose = ivClose;
    this.ivSurprise = ivSurprise;
    this.newPeriod = newPeriod;
    this.newPrice = newPrice;
    this.oldPeriod = oldPeriod;
    this.oldPrice = oldPrice;
    this.price = price;
    this.privacyTerms = privacyTerms;
    this.subscribeButton = subscribeButton;
    this.timer = timer;
    this.tvCancel = tvCancel;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to attach getRoot.
   */
  @NonNull
  public static PaywallSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; the root is added with addView only when attachToParent
   * is true, and parent must then be non-null. Any missing required child causes bind to throw
   * before this returns.
   */
  @NonNull
  public static PaywallSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paywall_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallSaleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    // The labelled block turns the first failed lookup into a jump past the constructor call. id
    // still holds that lookup's id; for example, if new_price is absent, newPeriod has already
    // matched and new_price is the id reported.
    missingId: {
      id = R.id.footer;
      // The result is cast without a type check, so a child that has this id but is not a
      // LinearLayout throws ClassCastException instead of the missing-view exception.
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_surprise;
      ImageView ivSurprise = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSurprise == null) {
        break missingId;
      }

      id = R.id.newPeriod;
      TextView newPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newPeriod == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.oldPeriod;
      TextView oldPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPeriod == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.privacy_terms;
      LinearLayout privacyTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyTerms == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // timer is an ordinary required TextView here; bind does nothing beyond finding it.
      id = R.id.timer;
      TextView timer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The ScrollView cast of the root is
      // applied here, after the child checks.
      return new PaywallSaleBinding((ScrollView) rootView, footer, ivClose, ivSurprise, newPeriod,
          newPrice, oldPeriod, oldPrice, price, privacyTerms, subscribeButton, timer, tvCancel,
          tvPrivacy, tvTerms, tvUnlock);
    }
    // Looks up the full resource name of the failing id so the exception text identifies the
    // child, for example one ending in id/tv_unlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
