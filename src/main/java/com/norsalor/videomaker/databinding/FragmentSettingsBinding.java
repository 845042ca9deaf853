/*
 * Binds the fragment_settings layout: a back icon, three text entries and a toolbar LinearLayout.
 * Unlike the other bindings in this package shown here, its root is a LinearLayout, so getRoot
 * returns that type and bind casts to it. Both inflate overloads end in bind. bind looks up the
 * five ids in order and throws a NullPointerException naming the first missing one.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, and getRoot's covariant return lets callers use it as one
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView cancelText, @NonNull TextView policyText, @NonNull TextView termsText,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.cancelText = cancelText;
    this.policyText = policyText;
    this.termsText = termsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind; parent, when non-null, supplies layout params
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If policy_text were missing, back and cancel_text would already be found, the break would
   * leave id as R.id.policy_text, and terms_text and toolbar would never be looked up.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; the id of that child is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all five lookups succeed, so a root of a
      // different type fails here.
      return new FragmentSettingsBinding((LinearLayout) rootView, back, cancelText, policyText,
          termsText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
