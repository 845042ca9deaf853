/*
 * Binds fragment_paywall_screen, rooted in a ScrollView, to typed fields for its app name, image,
 * price text, subscribe button and privacy and terms links. inflate creates the tree and
 * optionally attaches it, then bind looks up eleven children by id in order. The first child bind
 * cannot find stops the process with an exception naming it; otherwise every field is set once and
 * stays final.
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

public final class PaywallScreenBinding implements ViewBinding {
  /**
   * The bound root, cast from the view given to bind; a non-ScrollView root throws
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout privacyTerms;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView thenPay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  /**
   * Only bind creates instances, and only after finding all eleven children, so the constructor
   * trusts its arguments.
   */
  private PaywallScreenBinding(@NonNull ScrollView rootView, @NonNull TextView appName,
      @NonNull LinearLayout footer, @NonNull ImageView ivClose,
      @NonNull LinearLayout privacyTerms, @NonNull ImageView screen,
      @NonNull Button subscribeButton, @NonNull TextView thenPay, @NonNull TextView tvCancel,
      @NonNull TextView tvExperience, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.appName = appName;
    this.footer = footer;
    this.ivClose = ivClose;
    this.privacyTerms = privacyTerms;
    this.screen = screen;
    this.subscribeButton = subscribeButton;
    this.thenPay = thenPay;
    this.tvCancel = tvCancel;
    this.tvExperience = tvExperience;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller attaches getRoot when ready.
   */
  @NonNull
  public static PaywallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added with addView only when attachToParent is true, which requires a non-null
   * parent. A layout that lacks any required id makes bind throw here.
   */
  @NonNull
  public static PaywallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paywall_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    // After a break, id holds the lookup that returned null. With app_name present but footer
    // missing, the break happens at the second check and footer is reported.
    missingId: {
      id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.privacy_terms;
      LinearLayout privacyTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyTerms == null) {
        break missingId;
      }

      // The screen id is read from the com.qonversion.android.sdk R class, not the app's, so the
      // lookup matches the integer that constant holds.
      id = com.qonversion.android.sdk.R.id.screen;
      ImageView screen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.then_pay;
      TextView thenPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thenPay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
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

      // Runs only if all eleven lookups succeeded; the root's ScrollView cast comes last.
      return new PaywallScreenBinding((ScrollView) rootView, appName, footer, ivClose, privacyTerms,
          screen, subscribeButton, thenPay, tvCancel, tvExperience, tvPrivacy, tvTerms);
    }
    // Resolves the failing id to its resource name so the exception shows which child the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
