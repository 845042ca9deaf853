/*
 * Binds eleven children of the fragment_select_photo layout to final fields. They include two
 * continue controls (a LinearLayout and a CardView) with a label, an expand text, two
 * RecyclerViews, a selector LinearLayout, a close icon, and the ad placeholder with its container
 * and label. The inflate overloads feed bind, which resolves each id in sequence and throws a
 * NullPointerException naming the first one that is absent. Only after every child is found does
 * it cast the root to ConstraintLayout and build the binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class FragmentSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final CardView btnContinueBig;

  @NonNull
  public final TextView expandMore;

  @NonNull
  public final FrameLayout flAdplaceholder;

  /**
   * Here the ad container is a LinearLayout, whereas fragment_rendering and fragment_result bind
   * the same frame_ad_container id as a CardView.
   */
  @NonNull
  public final LinearLayout frameAdContainer;

  /**
   * This is one of two RecyclerViews in the layout, with rvImages as the other; each is found by
   * its own id.
   */
  @NonNull
  public final RecyclerView galleryTable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LinearLayout selector;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvContinue;

  private FragmentSelectPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContinue, @NonNull CardView btnContinueBig,
      @NonNull TextView expandMore, @NonNull FrameLayout flAdplaceholder,
      @NonNull LinearLayout frameAdContainer, @NonNull RecyclerView galleryTable,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvImages, @NonNull LinearLayout selector,
      @NonNull TextView tvAd, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinueBig = btnContinueBig;
    this.expandMore = expandMore;
    this.flAdplaceholder = flAdplaceholder;
    this.frameAdContainer = frameAdContainer;
    this.galleryTable = galleryTable;
    this.ivClose = ivClose;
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
  public static FragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned View is the layout root; attaching, when asked,
    // is done by addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With btnContinue present but btnContinueBig missing, the second check breaks out and the
   * message names btnContinueBig; later views are never looked up.
   */
  @NonNull
  public static FragmentSelectPhotoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; the id of that child is reported below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinueBig;
      CardView btnContinueBig = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueBig == null) {
        break missingId;
      }

      id = R.id.expand_more;
      TextView expandMore = ViewBindings.findChildViewById(rootView, id);
      if (expandMore == null) {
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

      id = R.id.gallery_table;
      RecyclerView galleryTable = ViewBindings.findChildViewById(rootView, id);
      if (galleryTable == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.selector;
      LinearLayout selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // All eleven children were found; a root that is not a ConstraintLayout still fails on this
      // cast with ClassCastException.
      return new FragmentSelectPhotoBinding((ConstraintLayout) rootView, btnContinue,
          btnContinueBig, expandMore, flAdplaceholder, frameAdContainer, galleryTable, ivClose,
          rvImages, selector, tvAd, tvContinue);
    }
    // The id of the failed lookup is turned into its package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
