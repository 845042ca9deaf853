/*
 * Holds direct references to the views of the library screen layout, so callers reach them as
 * typed fields instead of repeated ID lookups. Both inflate overloads inflate
 * R.layout.fragment_library and hand the root to bind. bind looks up every required child by ID,
 * wraps the banner view in its own nested binding, and passes them all to the private constructor.
 * Instances come only from bind, so every public field is non-null once an object is returned. If
 * any required view is missing, bind throws a NullPointerException naming its ID instead.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalor.videomaker.R;

public final class FragmentLibraryBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the given view to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Bound to R.id.animation_view, which is a separate ID from R.id.animationView (that one fills
   * animationView); both views are required.
   */
  @NonNull
  public final LottieAnimationView animationView1;

  /**
   * Not a plain view but a nested binding built from the view with ID R.id.banner, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final ItemBannerAdsBinding banner;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final LinearLayout goAlbum;

  @NonNull
  public final LinearLayout layAds;

  @NonNull
  public final LinearLayout library;

  @NonNull
  public final LinearLayout llNoDataAvailable;

  @NonNull
  public final LinearLayout llProgressbar;

  @NonNull
  public final LottieAnimationView lottiAnimationNodata;

  @NonNull
  public final ImageButton premium;

  @NonNull
  public final ProgressBar progressLoadMore;

  @NonNull
  public final RecyclerView rvAllCategory;

  @NonNull
  public final RecyclerView rvAllVideos;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final RecyclerView subCategory;

  @NonNull
  public final SwipeRefreshLayout swiperefreshLayout;

  /**
   * Private, so bind is the only way to build an instance; it only stores references that bind has
   * already checked for null.
   */
  private FragmentLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView animationView1,
      @NonNull ItemBannerAdsBinding banner, @NonNull FrameLayout frameLoading,
      @NonNull LinearLayout goAlbum, @NonNull LinearLayout layAds, @NonNull LinearLayout library,
      @NonNull LinearLayout llNoDataAvailable, @NonNull LinearLayout llProgressbar,
      @NonNull LottieAnimationView lottiAnimationNodata, @NonNull ImageButton premium,
      @NonNull ProgressBar progressLoadMore, @NonNull RecyclerView rvAllCategory,
      @NonNull RecyclerView rvAllVideos, @NonNull ImageButton settings,
      @NonNull RecyclerView subCategory, @NonNull SwipeRefreshLayout swiperefreshLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationView1 = animationView1;
    this.banner = banner;
    this.frameLoading = frameLoading;
    this.goAlbum = goAlbum;
    this.layAds = layAds;
    this.library = library;
    this.llNoDataAvailable = llNoDataAvailable;
    this.llProgressbar = llProgressbar;
    this.lottiAnimationNodata = lottiAnimationNodata;
    this.premium = premium;
    this.progressLoadMore = progressLoadMore;
    this.rvAllCategory = rvAllCategory;
    this.rvAllVideos = rvAllVideos;
    this.settings = settings;
    this.subCategory = subCategory;
    this.swiperefreshLayout = swiperefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; a non-null parent only supplies layout parameters, and the
   * add happens explicitly below. Passing attachToParent true requires a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // while the root already sits inside parent.
    return bind(root);
  }

  /**
   * Also accepts a root created elsewhere, as long as it is a RelativeLayout that contains all
   * seventeen required IDs; the lookups run in a fixed order and stop at the first absent one.
   */
  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so when the block is left early it still holds the ID
      // that failed. For example, if only R.id.goAlbum is absent, the four lookups before it
      // succeed and id equals R.id.goAlbum at the break.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested binding is built as soon as the banner view is found, before R.id.frame_loading
      // and the later IDs are checked.
      ItemBannerAdsBinding bannerBinding = ItemBannerAdsBinding.bind(banner);

      id = R.id.frame_loading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.goAlbum;
      LinearLayout goAlbum = ViewBindings.findChildViewById(rootView, id);
      if (goAlbum == null) {
        break missingId;
      }

      id = R.id.lay_ads;
      LinearLayout layAds = ViewBindings.findChildViewById(rootView, id);
      if (layAds == null) {
        break missingId;
      }

      id = R.id.library;
      LinearLayout library = ViewBindings.findChildViewById(rootView, id);
      if (library == null) {
        break missingId;
      }

      id = R.id.ll_no_data_available;
      LinearLayout llNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataAvailable == null) {
        break missingId;
      }

      id = R.id.ll_progressbar;
      LinearLayout llProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressbar == null) {
        break missingId;
      }

      id = R.id.lottiAnimationNodata;
      LottieAnimationView lottiAnimationNodata = ViewBindings.findChildViewById(rootView, id);
      if (lottiAnimationNodata == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageButton premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.progress_load_more;
      ProgressBar progressLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.rv_all_category;
      RecyclerView rvAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCategory == null) {
        break missingId;
      }

      id = R.id.rv_all_videos;
      RecyclerView rvAllVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvAllVideos == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sub_category;
      RecyclerView subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.swiperefreshLayout;
      SwipeRefreshLayout swiperefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout, after all the lookups have already run.
      return new FragmentLibraryBinding((RelativeLayout) rootView, animationView, animationView1,
          bannerBinding, frameLoading, goAlbum, layAds, library, llNoDataAvailable, llProgressbar,
          lottiAnimationNodata, premium, progressLoadMore, rvAllCategory, rvAllVideos, settings,
          subCategory, swiperefreshLayout);
    }
    // Reached only through a break; getResourceName turns the failing integer ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
