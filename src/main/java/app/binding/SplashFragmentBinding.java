/*
 * Binds the splash layout to typed fields: a start button, an image, a progress bar, a privacy
 * area with its policy text, and a text view. inflate builds the tree and hands it to bind. bind
 * checks six child ids in field order and builds the binding only when all exist, so no public
 * field is null afterward. A missing id raises a NullPointerException whose message carries the
 * resource name.
 */
package app.binding;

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

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts this view to Button, so the layout element must be a Button or a subclass.
   */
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
   * Private; bind is the only caller, so every argument has already passed its null check.
   */
  private SplashFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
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
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is attached below only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view
    int id;
    missingId: {
      id = R.id.btnStart;
      Button btnStart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      ProgressBar myProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      // privacyLay and tvPrivacyPolicy are each looked up by their own id; neither is reached
      // through the other.
      id = R.id.privacyLay;
      LinearLayout privacyLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyLay == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; another type throws
      // ClassCastException.
      return new SplashFragmentBinding((ConstraintLayout) rootView, btnStart, imageView,
          myProgressBar, privacyLay, textView, tvPrivacyPolicy);
    }
    // If btnStart and imageView are found but myProgressBar is missing, id holds
    // R.id.myProgressBar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
