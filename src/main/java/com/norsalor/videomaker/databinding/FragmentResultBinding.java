/*
 * Binds eight named children of the fragment_result layout to final fields: back and title texts,
 * a close icon, a LinearLayoutCompat toolbar, a results RecyclerView, and the ad placeholder with
 * its container and label. Callers inflate through either overload, both ending in bind, or bind a
 * root they already have. bind checks each id in turn and throws a NullPointerException naming the
 * first missing one. Only then does it cast the root to ConstraintLayout.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final CardView frameAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * This is a LinearLayoutCompat, not a Toolbar widget, so only LinearLayoutCompat members are
   * reachable through this field without a cast.
   */
  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvAd;

  private FragmentResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull FrameLayout flAdplaceholder, @NonNull CardView frameAdContainer,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvResult,
      @NonNull LinearLayoutCompat toolbar, @NonNull TextView topTitle, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flAdplaceholder = flAdplaceholder;
    this.frameAdContainer = frameAdContainer;
    this.ivClose = ivClose;
    this.rvResult = rvResult;
    this.toolbar = toolbar;
    this.topTitle = topTitle;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind needs; parent, if non-null,
    // contributes layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked one by one in the order below; if frame_ad_container and rvResult were
   * both absent, the exception names frame_ad_container because it is tested first.
   */
  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; the id of that child is reported below.
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.frame_ad_container;
      CardView frameAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null views; the root cast is
      // the last step that can fail.
      return new FragmentResultBinding((ConstraintLayout) rootView, btnBack, flAdplaceholder,
          frameAdContainer, ivClose, rvResult, toolbar, topTitle, tvAd);
    }
    // id is the last value assigned before the break, i.e. the missing view's id, resolved here to
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
