/*
 * Binds the widgets of the fragment_paywall_screen layout to typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind, or bind can be called on a root that is
 * already inflated. bind resolves each listed id in a fixed order and constructs the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing view.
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
 * This binding has no plan selection fields, only a single then-pay text, an image and the shared
 * close, subscribe, cancel and privacy/terms widgets.
 */
public final class FragmentPaywallScreenBinding implements ViewBinding {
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
   * The constructor is private, so the only way to obtain an instance is bind, which has
   * null-checked every argument first.
   */
  private FragmentPaywallScreenBinding(@NonNull ScrollView rootView, @NonNull TextView appName,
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

  @NonNull
  public static FragmentPaywallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and stays detached; the caller must place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the root is added manually when
    // attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_paywall_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the most recent lookup, so a break leaves the id of the view that
    // was not found.
    missingId: {
      // The order here decides which id is reported when more than one is missing; app_name is
      // checked first.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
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

      id = R.id.privacy_terms;
      LinearLayout privacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (privacyTerms == null) {
        break missingId;
      }

      id = R.id.screen;
      ImageView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.then_pay;
      TextView thenPay = ViewBindings.findChildViewById(rootView, id);
      if (thenPay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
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

      // The root must be a ScrollView, or this cast throws ClassCastException even though every
      // child lookup passed.
      return new FragmentPaywallScreenBinding((ScrollView) rootView, appName, footer, ivClose,
          privacyTerms, screen, subscribeButton, thenPay, tvCancel, tvExperience, tvPrivacy,
          tvTerms);
    }
    // getResourceName converts the failed numeric id into a readable package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
