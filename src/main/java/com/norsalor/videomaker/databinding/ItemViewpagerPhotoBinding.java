/*
 * Inflates or wraps the item_viewpager_photo layout and exposes its RecyclerView with id
 * photo_table, so callers get typed access without doing their own lookups. Both inflate overloads
 * end in bind, which does the lookup and fails fast with the missing id's name. getRoot returns
 * the ConstraintLayout at the top of the layout.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class ItemViewpagerPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView photoTable;

  private ItemViewpagerPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView photoTable) {
    this.rootView = rootView;
    this.photoTable = photoTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while the add happens separately below and only when asked for.
    View root = inflater.inflate(R.layout.item_viewpager_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerPhotoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.photo_table;
      // Null here means no descendant of rootView carries photo_table, and control goes to the
      // error path with that id.
      RecyclerView photoTable = ViewBindings.findChildViewById(rootView, id);
      if (photoTable == null) {
        break missingId;
      }

      return new ItemViewpagerPhotoBinding((ConstraintLayout) rootView, photoTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
