/*
 * Binds the fragment_template_preview_chain layout, a ConstraintLayout root holding two TextViews,
 * a close ImageView and a RecyclerView, to final fields. Both inflate overloads produce the view
 * tree and route it through bind, which resolves the four ids in order and throws on the first one
 * it cannot find. A returned instance therefore always has every field set.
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

public final class FragmentTemplatePreviewChainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHot;

  /**
   * Looked up through R.id.iv_close; the field name is that id converted to camelCase, so renaming
   * the id in the layout changes both.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView templatePreviewTitle;

  private FragmentTemplatePreviewChainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnHot, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerview,
      @NonNull TextView templatePreviewTitle) {
    this.rootView = rootView;
    this.btnHot = btnHot;
    this.ivClose = ivClose;
    this.recyclerview = recyclerview;
    this.templatePreviewTitle = templatePreviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatePreviewChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatePreviewChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the call returns the layout's own root; the optional
    // parent only shapes that root's layout params.
    View root = inflater.inflate(R.layout.fragment_template_preview_chain, parent, false);
    if (attachToParent) {
      // Adding the view after inflation means the caller's attachToParent choice never changes
      // what bind receives; a null parent with true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatePreviewChainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first null, leaving that view's id in id for
    // the error message; for example, a layout lacking iv_close fails before recyclerview and
    // templatePreviewTitle are checked.
    missingId: {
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

      id = R.id.templatePreviewTitle;
      TextView templatePreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (templatePreviewTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the layout's top element is of
      // another type.
      return new FragmentTemplatePreviewChainBinding((ConstraintLayout) rootView, btnHot, ivClose,
          recyclerview, templatePreviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
