/*
 * Binds the layout_gallery_page layout, whose root is itself a RecyclerView, so no child lookup is
 * needed. inflate creates the view and defers to bind, which only checks for null and casts the
 * root.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norsalor.videomaker.R;

public final class LayoutGalleryPageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvImages;

  private LayoutGalleryPageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gallery_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPageBinding bind(@NonNull View rootView) {
    // With no id lookup that could fail, this check is the only guard, and its message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvImages and rootView end up as the same object. A root that is not a RecyclerView makes
    // this cast throw ClassCastException.
    RecyclerView rvImages = (RecyclerView) rootView;

    return new LayoutGalleryPageBinding((RecyclerView) rootView, rvImages);
  }
}
