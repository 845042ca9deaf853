/*
 * Binds the photo-selection layout to typed fields: two lists, a small and a large continue
 * control, an expand control, an ad area, a close icon, and a progress bar with a waiting view.
 * inflate builds the view tree and passes it to bind, which checks thirteen child ids in field
 * order and builds the binding only if all are present. One field, progressBar, is bound to an id
 * with a different name, so search by id when tracing that view from the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout; bind casts to that class, so changing the element type in the layout
   * means changing this field and its cast.
   */
  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final CardView btnContinueBig;

  @NonNull
  public final TextView expandMore;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final LinearLayout frameAdContainer;

  @NonNull
  public final RecyclerView galleryTable;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from the photoSelectorProgressBar id, not from an id named progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View: bind does no cast, so any widget class can sit at this id.
   */
  @NonNull
  public final View photoSelectorWaitingView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LinearLayout selector;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvContinue;

  /**
   * Private, so only bind can create an instance, after checking every view.
   */
  private SelectPhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContinue, @NonNull CardView btnContinueBig,
      @NonNull TextView expandMore, @NonNull FrameLayout flAdPlaceholder,
      @NonNull LinearLayout frameAdContainer, @NonNull RecyclerView galleryTable,
      @NonNull ImageView ivClose, @NonNull ProgressBar progressBar,
      @NonNull View photoSelectorWaitingView, @NonNull RecyclerView rvImages,
      @NonNull LinearLayout selector, @NonNull TextView tvAd, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinueBig = btnContinueBig;
    this.expandMore = expandMore;
    this.flAdPlaceholder = flAdPlaceholder;
    this.frameAdContainer = frameAdContainer;
    this.galleryTable = galleryTable;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.photoSelectorWaitingView = photoSelectorWaitingView;
    this.rvImages = rvImages;
    this.selector = selector;
    this.tvAd = tvAd;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given parent only for layout params; the tree stays detached unless the branch below
    // attaches it.
    View root = inflater.inflate(R.layout.fragment_select_photo, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPhotoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view
    int id;
    missingId: {
      id = R.id.btnContinue;
      LinearLayout btnContinue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinueBig;
      CardView btnContinueBig = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnContinueBig == null) {
        break missingId;
      }

      id = R.id.expand_more;
      TextView expandMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandMore == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.frame_ad_container;
      LinearLayout frameAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainer == null) {
        break missingId;
      }

      id = R.id.gallery_table;
      RecyclerView galleryTable = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (galleryTable == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The field name and the id differ here; the id carries the photoSelector prefix.
      id = R.id.photoSelectorProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.photoSelectorWaitingView;
      // No cast, matching the View field type, so only a missing id can fail this step.
      View photoSelectorWaitingView = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectorWaitingView == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.selector;
      LinearLayout selector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // All thirteen views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new SelectPhotoFragmentBinding((ConstraintLayout) rootView, btnContinue,
          btnContinueBig, expandMore, flAdPlaceholder, frameAdContainer, galleryTable, ivClose,
          progressBar, photoSelectorWaitingView, rvImages, selector, tvAd, tvContinue);
    }
    // id still names the failed lookup: with the first seven views found and the
    // photoSelectorProgressBar view absent, the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
