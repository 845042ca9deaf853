/*
 * Binds the template modal layout: a ConstraintLayout root holding two TextViews, an ImageView, a
 * RecyclerView and a TabLayout. Callers either inflate through one of the overloads or call bind
 * on an existing view. bind checks the five IDs in declaration order and either returns a fully
 * populated instance or throws a NullPointerException naming the first ID it could not find.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentModalTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tabCategories;

  @NonNull
  public final TextView templatePreviewTitle;

  /**
   * Private, so instances exist only after bind has found every view; the constructor only stores
   * the references.
   */
  private FragmentModalTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnHot, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerview,
      @NonNull TabLayout tabCategories, @NonNull TextView templatePreviewTitle) {
    this.rootView = rootView;
    this.btnHot = btnHot;
    this.ivClose = ivClose;
    this.recyclerview = recyclerview;
    this.tabCategories = tabCategories;
    this.templatePreviewTitle = templatePreviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root carries no container layout
   * parameters.
   */
  @NonNull
  public static FragmentModalTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static FragmentModalTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modal_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the ID being looked up, so a break reports the first miss only. If both
      // R.id.iv_close and R.id.recyclerview are missing, just iv_close is named, because the later
      // lookups never run.
      id = R.id.btnHot;
      TextView btnHot = ViewBindings.findChildViewById(rootView, id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tabCategories;
      TabLayout tabCategories = ViewBindings.findChildViewById(rootView, id);
      if (tabCategories == null) {
        break missingId;
      }

      id = R.id.templatePreviewTitle;
      TextView templatePreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (templatePreviewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when all five children were found.
      return new FragmentModalTemplateBinding((ConstraintLayout) rootView, btnHot, ivClose,
          recyclerview, tabCategories, templatePreviewTitle);
    }
    // Converts the integer ID left by the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
