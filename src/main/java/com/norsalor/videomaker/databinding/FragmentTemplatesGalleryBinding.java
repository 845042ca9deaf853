/*
 * Gives typed access to the fragment_templates_gallery layout: a ConstraintLayout root with a back
 * ImageView, a RecyclerView and a Material TabLayout. inflate builds the tree and defers to bind,
 * which finds the three ids in order and throws if any is missing, so a returned holder has all
 * three fields set.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTemplatesGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TabLayout tabCategories;

  private FragmentTemplatesGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvVideos,
      @NonNull TabLayout tabCategories) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvVideos = rvVideos;
    this.tabCategories = tabCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatesGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root element's layout_ attributes unresolved; use the
    // three-argument overload with the target container when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatesGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the inflater returns this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_templates_gallery, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatesGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only three lookups guard construction; the first null breaks out with id still set to that
    // view, so a missing rvVideos is reported even if tabCategories is absent too.
    missingId: {
      // Uses R.id.iv_back, whose camelCase form is the field name ivBack.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tabCategories;
      TabLayout tabCategories = ViewBindings.findChildViewById(rootView, id);
      if (tabCategories == null) {
        break missingId;
      }

      return new FragmentTemplatesGalleryBinding((ConstraintLayout) rootView, ivBack, rvVideos,
          tabCategories);
    }
    // Turns the failing numeric id into its package:type/entry name so the exception text points
    // at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
