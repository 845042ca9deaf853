/*
 * Binds the progress screen's layout to typed fields: a download area, an ad area, a percentage
 * label, a close icon and an included progress-image layout. inflate builds the tree and passes it
 * to bind. bind checks the ten required views in field order and stops at the first one missing,
 * so a constructed instance never holds a null field. The included progress layout is wrapped in
 * its own binding class, so its views are reached through progressBar and not directly.
 */
package app.binding;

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

import com.qonversion.android.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final LinearLayout frameAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView percentage;

  /**
   * Holds a nested binding, not a view: bind finds the included root by id and wraps it with
   * ImageProgressBinding.
   */
  @NonNull
  public final ImageProgressBinding progressBar;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadDesc;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check.
   */
  private ProgressFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout downloadContainer, @NonNull FrameLayout flAdPlaceholder,
      @NonNull LinearLayout frameAdContainer, @NonNull ImageView ivClose,
      @NonNull TextView percentage, @NonNull ImageProgressBinding progressBar,
      @NonNull TextView tvAd, @NonNull TextView tvDownload, @NonNull TextView tvDownloadDesc) {
    this.rootView = rootView;
    this.content = content;
    this.downloadContainer = downloadContainer;
    this.flAdPlaceholder = flAdPlaceholder;
    this.frameAdContainer = frameAdContainer;
    this.ivClose = ivClose;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.tvAd = tvAd;
    this.tvDownload = tvDownload;
    this.tvDownloadDesc = tvDownloadDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and every id except content use the fully qualified app R class.
    View root = inflater.inflate(com.norsalor.videomaker.R.layout.fragment_progress, parent,
        false);
    // A true attachToParent needs a non-null parent, because parent.addView runs without a check.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view
    int id;
    missingId: {
      // This id comes from the imported R class, unlike all the other ids in this method.
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.norsalor.videomaker.R.id.download_container;
      LinearLayout downloadContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = com.norsalor.videomaker.R.id.fl_adplaceholder;
      FrameLayout flAdPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = com.norsalor.videomaker.R.id.frame_ad_container;
      LinearLayout frameAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainer == null) {
        break missingId;
      }

      id = com.norsalor.videomaker.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.norsalor.videomaker.R.id.percentage;
      TextView percentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = com.norsalor.videomaker.R.id.progress_bar;
      // Kept as a plain View because the included root is handed to its own binding class instead
      // of being cast.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The constructor stores this wrapped binding, not the raw view found above.
      ImageProgressBinding binding_progressBar = ImageProgressBinding.bind(progressBar);

      id = com.norsalor.videomaker.R.id.tvAd;
      TextView tvAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = com.norsalor.videomaker.R.id.tv_download;
      TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = com.norsalor.videomaker.R.id.tv_download_desc;
      TextView tvDownloadDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDesc == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast needs a ConstraintLayout at the
      // top of the layout, or it throws ClassCastException.
      return new ProgressFragmentBinding((ConstraintLayout) rootView, content, downloadContainer,
          flAdPlaceholder, frameAdContainer, ivClose, percentage, binding_progressBar, tvAd,
          tvDownload, tvDownloadDesc);
    }
    // Only reached through a break, with id still holding the failed lookup: if the first four
    // views are found and ivClose is null, id is the iv_close id and getResourceName expands it
    // into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
