/*
 * Binds the settings layout, a toolbar with a back icon and three text entries for policy,
 * subscription and terms, to typed fields. inflate builds the tree and passes it to bind, which
 * needs all five child views before the private constructor runs. Unlike the other bindings here,
 * its root is a LinearLayout, so getRoot returns that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final TextView termsText;

  /**
   * A LinearLayout found by id among the root's children, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private: bind is the only caller, and it passes views that have already been checked.
   */
  private SettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView policyText, @NonNull TextView subscriptionText,
      @NonNull TextView termsText, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.policyText = policyText;
    this.subscriptionText = subscriptionText;
    this.termsText = termsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true attachToParent needs a non-null parent; addView is called on it directly.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.subscription_text;
      TextView subscriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; a root of another type throws ClassCastException
      // here instead of the missing-view exception.
      return new SettingsFragmentBinding((LinearLayout) rootView, back, policyText,
          subscriptionText, termsText, toolbar);
    }
    // id holds the last lookup tried: with back, policy_text and subscription_text found but
    // terms_text absent, the message names the terms_text resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
