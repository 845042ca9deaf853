/*
 * Holds typed references to the views of the fragment_progress layout so callers need no lookups
 * of their own. Both inflate methods end in bind, and a caller that already has an inflated root
 * can call bind directly. bind resolves eleven child ids in a fixed order and wraps the
 * progress_bar view in a RoundProgressbarBinding. It builds the instance only when every lookup
 * succeeds; the first missing id becomes a NullPointerException naming that resource. Every field
 * is final, so one binding always refers to the same view tree.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final LinearLayout frameAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView percentage;

  /**
   * Holds the nested binding for the included progress bar layout rather than the raw View found
   * under the progress_bar id.
   */
  @NonNull
  public final RoundProgressbarBinding progressBar;

  @NonNull
  public final ImageView stars;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadDesc;

  private FragmentProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout downloadContainer,
      @NonNull FrameLayout flAdplaceholder, @NonNull LinearLayout frameAdContainer,
      @NonNull ImageView ivClose, @NonNull TextView percentage,
      @NonNull RoundProgressbarBinding progressBar, @NonNull ImageView stars,
      @NonNull TextView tvAd, @NonNull TextView tvDownload, @NonNull TextView tvDownloadDesc) {
    this.rootView = rootView;
    this.content = content;
    this.downloadContainer = downloadContainer;
    this.flAdplaceholder = flAdplaceholder;
    this.frameAdContainer = frameAdContainer;
    this.ivClose = ivClose;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.stars = stars;
    this.tvAd = tvAd;
    this.tvDownload = tvDownload;
    this.tvDownloadDesc = tvDownloadDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller adds getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root that bind needs, while a
    // non-null parent still supplies its layout params; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order below, so if both content and stars were absent the
   * exception names content and no later lookup runs.
   */
  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; the id of that child is reported below.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download_container;
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.frame_ad_container;
      LinearLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The raw view reaches RoundProgressbarBinding.bind only after the null check above, so that
      // call never receives null.
      RoundProgressbarBinding binding_progressBar = RoundProgressbarBinding.bind(progressBar);

      id = R.id.stars;
      ImageView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_desc;
      TextView tvDownloadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDesc == null) {
        break missingId;
      }

      // The cast comes last: a root that is not a ConstraintLayout passes every lookup and then
      // fails with ClassCastException instead of the missing-view message.
      return new FragmentProgressBinding((ConstraintLayout) rootView, content, downloadContainer,
          flAdplaceholder, frameAdContainer, ivClose, percentage, binding_progressBar, stars, tvAd,
          tvDownload, tvDownloadDesc);
    }
    // id still holds the value set just before the break, e.g. R.id.tv_download when that TextView
    // is absent, and getResourceName turns it into the package:type/name string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
