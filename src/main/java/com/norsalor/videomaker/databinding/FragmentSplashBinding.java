/*
 * Wraps the view tree of the fragment_splash layout in an object whose final fields reference six
 * child views, with getRoot returning the ConstraintLayout at the top of that tree. Both inflate
 * overloads inflate the layout and then pass its root to bind, and callers that already hold an
 * inflated tree can call bind directly. bind finds each child by id and either builds the holder
 * or throws, so every field of a returned instance is non-null.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final LinearLayout privacyLay;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Private so that instances come only from bind, after bind has found every argument.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
      @NonNull ImageView imageView, @NonNull ProgressBar myProgressBar,
      @NonNull LinearLayout privacyLay, @NonNull TextView textView,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imageView = imageView;
    this.myProgressBar = myProgressBar;
    this.privacyLay = privacyLay;
    this.textView = textView;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root element's layout_ attributes
    // against, so the root gets no parent-specific layout params; pass the eventual container to
    // the other overload when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attachment is always false here, because with
    // attachment true the inflater returns the parent rather than the layout's own root, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the root that bind receives the same either way;
      // with attachToParent true and a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first missing view
    // in this order; if btnStart is found but imageView is not, the exception names imageView and
    // the remaining ids are never searched.
    missingId: {
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.privacyLay;
      LinearLayout privacyLay = ViewBindings.findChildViewById(rootView, id);
      if (privacyLay == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentSplashBinding((ConstraintLayout) rootView, btnStart, imageView,
          myProgressBar, privacyLay, textView, tvPrivacyPolicy);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/imageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
