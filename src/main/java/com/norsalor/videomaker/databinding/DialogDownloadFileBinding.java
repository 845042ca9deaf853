/*
 * Binds the dialog_download_file layout, exposing its RelativeLayout root and nine required
 * children: a Lottie animation view, two ad frames, a cancel card, a download progress bar and
 * four text views. Both inflate overloads inflate without attaching, optionally add the root to
 * parent, and hand it to bind. bind resolves each child by ID in field order and stops at the
 * first miss, throwing with that ID's resource name, so a returned binding has every view set.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalor.videomaker.R;

public final class DialogDownloadFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final FrameLayout frameAdContainer;

  /**
   * Typed as CardView, so the view with ID ll_cancel_download must be a CardView in the layout, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView llCancelDownload;

  @NonNull
  public final ProgressBar progressDownloadVideo;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvTitle;

  private DialogDownloadFileBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout flAdplaceholder,
      @NonNull FrameLayout frameAdContainer, @NonNull CardView llCancelDownload,
      @NonNull ProgressBar progressDownloadVideo, @NonNull TextView tvAd,
      @NonNull TextView tvCancel, @NonNull TextView tvDownloading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.flAdplaceholder = flAdplaceholder;
    this.frameAdContainer = frameAdContainer;
    this.llCancelDownload = llCancelDownload;
    this.progressDownloadVideo = progressDownloadVideo;
    this.tvAd = tvAd;
    this.tvCancel = tvCancel;
    this.tvDownloading = tvDownloading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added with addView
    // after inflating.
    View root = inflater.inflate(R.layout.dialog_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID before searching, so a break leaves id pointing at the view that
      // was missing. If animationView and fl_adplaceholder exist but frame_ad_container does not,
      // the message names frame_ad_container and six lookups are skipped.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.frame_ad_container;
      FrameLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainer == null) {
        break missingId;
      }

      id = R.id.ll_cancel_download;
      CardView llCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (llCancelDownload == null) {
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

      // This layout's cancel text uses ID tvCancel, not tv_cancel as in the paywall layout, so the
      // two bindings reference different R.id entries for their tvCancel fields.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The cast assumes a RelativeLayout root; any other root type results in ClassCastException.
      return new DialogDownloadFileBinding((RelativeLayout) rootView, animationView,
          flAdplaceholder, frameAdContainer, llCancelDownload, progressDownloadVideo, tvAd, tvCancel,
          tvDownloading, tvTitle);
    }
    // Only the break path reaches here; getResourceName gives the package-qualified name of the ID
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
