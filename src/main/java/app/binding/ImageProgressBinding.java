/*
 * Gives typed access to an image view and a progress bar inside a layout whose top view is a
 * ConstraintLayout. No inflate helper exists here, so the caller inflates the layout and then
 * calls bind. bind either returns an instance with every field set or throws, naming the first
 * view it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qonversion.android.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  /**
   * Same object as root: bind casts the root view once for each of the two fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  private ImageProgressBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.image = image;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageProgressBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early reports the id of the first missing view.
    missingId: {
      // The image id comes from the Qonversion SDK's resources, the progress bar id from the app's.
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast runs after the image lookup succeeds, so a root of another type fails with
      // ClassCastException only when the image was found; otherwise the missing-view error comes
      // first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = com.norsalor.videomaker.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A view that is found under an id but belongs to another class fails its cast with
      // ClassCastException, not with the missing-view NullPointerException below.
      return new ImageProgressBinding((ConstraintLayout) rootView, image, container, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
