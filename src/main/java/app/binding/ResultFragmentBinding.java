/*
 * Binds the result screen's layout to typed fields: a toolbar with title and back control, a
 * results list, a no-data panel with a Lottie animation, a no-internet panel, an ad area and a
 * home button. inflate builds the tree and forwards it to bind. bind looks up all thirteen child
 * views in field order and only then calls the private constructor, so every public field is
 * non-null on a returned instance. A missing view ends bind with a NullPointerException that names
 * the view's resource.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button; bind casts the found view to TextView, so the layout element
   * must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final AppCompatButton buttonHome;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  /**
   * A CardView here, while the progress and photo-selection bindings type their frameAdContainer
   * as LinearLayout.
   */
  @NonNull
  public final CardView frameAdContainer;

  @NonNull
  public final AppCompatImageView imageNoInternetConnection;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested ConstraintLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutNoInternetConnection;

  @NonNull
  public final LinearLayout llNoDataAvailable;

  @NonNull
  public final LottieAnimationView lottiAnimationNodata;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvAd;

  /**
   * Private: instances come only from bind, after every argument has passed its null check.
   */
  private ResultFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull AppCompatButton buttonHome, @NonNull FrameLayout flAdPlaceholder,
      @NonNull CardView frameAdContainer, @NonNull AppCompatImageView imageNoInternetConnection,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutNoInternetConnection,
      @NonNull LinearLayout llNoDataAvailable, @NonNull LottieAnimationView lottiAnimationNodata,
      @NonNull RecyclerView rvResult, @NonNull LinearLayoutCompat toolbar,
      @NonNull TextView topTitle, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonHome = buttonHome;
    this.flAdPlaceholder = flAdPlaceholder;
    this.frameAdContainer = frameAdContainer;
    this.imageNoInternetConnection = imageNoInternetConnection;
    this.ivClose = ivClose;
    this.layoutNoInternetConnection = layoutNoInternetConnection;
    this.llNoDataAvailable = llNoDataAvailable;
    this.lottiAnimationNodata = lottiAnimationNodata;
    this.rvResult = rvResult;
    this.toolbar = toolbar;
    this.topTitle = topTitle;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The top view of the inflated tree, the same view inflate attaches to parent when asked.
    return rootView;
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that attaching, when asked for, happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    // A true attachToParent with a null parent fails at parent.addView.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      AppCompatButton buttonHome = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.frame_ad_container;
      CardView frameAdContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainer == null) {
        break missingId;
      }

      // The cast needs an AppCompatImageView or a subclass at this id; a wrong widget type throws
      // ClassCastException, which the missing-view path does not handle.
      id = R.id.imageNoInternetConnection;
      AppCompatImageView imageNoInternetConnection =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNoInternetConnection == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutNoInternetConnection;
      ConstraintLayout layoutNoInternetConnection =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternetConnection == null) {
        break missingId;
      }

      id = R.id.ll_no_data_available;
      LinearLayout llNoDataAvailable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoDataAvailable == null) {
        break missingId;
      }

      // Only a null result leads to the missing-view message; an element of another class fails at
      // this cast instead.
      id = R.id.lottiAnimationNodata;
      LottieAnimationView lottiAnimationNodata =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottiAnimationNodata == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast needs a
      // ConstraintLayout root.
      return new ResultFragmentBinding((ConstraintLayout) rootView, btnBack, buttonHome,
          flAdPlaceholder, frameAdContainer, imageNoInternetConnection, ivClose,
          layoutNoInternetConnection, llNoDataAvailable, lottiAnimationNodata, rvResult, toolbar,
          topTitle, tvAd);
    }
    // id still holds the failed lookup: if the first nine views are found and rvResult is missing,
    // id is R.id.rvResult and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
