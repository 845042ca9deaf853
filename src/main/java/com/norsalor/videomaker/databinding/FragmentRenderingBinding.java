/*
 * Binds the fragment_rendering layout to typed fields: a Lottie animation, an ad placeholder with
 * its CardView container, a download ProgressBar and several text views. Both inflate overloads
 * route through bind. bind resolves eight child ids in a fixed order, stops at the first one that
 * is absent and reports it as a NullPointerException carrying the resource name. Only after all
 * eight are present is the root cast to ConstraintLayout and the immutable binding built.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalor.videomaker.R;

public final class FragmentRenderingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Here the shared content id resolves to a LinearLayout, while fragment_progress binds the same
   * R.id.content as a ConstraintLayout, so the field type depends on the layout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final CardView frameAdContainer;

  @NonNull
  public final ProgressBar progressDownloadVideo;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvTitle;

  private FragmentRenderingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout content,
      @NonNull FrameLayout flAdplaceholder, @NonNull CardView frameAdContainer,
      @NonNull ProgressBar progressDownloadVideo, @NonNull TextView tvAd,
      @NonNull TextView tvDownloading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.content = content;
    this.flAdplaceholder = flAdplaceholder;
    this.frameAdContainer = frameAdContainer;
    this.progressDownloadVideo = progressDownloadVideo;
    this.tvAd = tvAd;
    this.tvDownloading = tvDownloading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenderingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root for bind, while a non-null parent still
    // generates layout params; attaching is done separately by addView, which needs parent
    // non-null.
    View root = inflater.inflate(R.layout.fragment_rendering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so with both tvAd and tv_title missing the message names tvAd.
   */
  @NonNull
  public static FragmentRenderingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; the id of that child is reported below.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.progress_download_video;
      ProgressBar progressDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressDownloadVideo == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvDownloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout passes every lookup and then fails here
      // with ClassCastException.
      return new FragmentRenderingBinding((ConstraintLayout) rootView, animationView, content,
          flAdplaceholder, frameAdContainer, progressDownloadVideo, tvAd, tvDownloading, tvTitle);
    }
    // getResourceName turns the numeric id left in id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
