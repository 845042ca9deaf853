/*
 * Binds the page layout, whose RelativeLayout root holds an AppCompatButton, a plain View and a
 * nested RelativeLayout. Inflation delegates to bind, which looks up the three children by ID in
 * order and throws a NullPointerException naming the first one missing, so every field of a
 * returned instance is set.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btItem;

  /**
   * Typed only as View, so any view class found under R.id.v_center satisfies the lookup.
   */
  @NonNull
  public final View vCenter;

  /**
   * A RelativeLayout child found by R.id.vg_cover, distinct from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout vgCover;

  private FragmentPageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btItem,
      @NonNull View vCenter, @NonNull RelativeLayout vgCover) {
    this.rootView = rootView;
    this.btItem = btItem;
    this.vCenter = vCenter;
    this.vgCover = vgCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent afterwards only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so if R.id.v_center is the first miss, the break leaves id
      // equal to it and bt_item alone has been found.
      id = R.id.bt_item;
      AppCompatButton btItem = ViewBindings.findChildViewById(rootView, id);
      if (btItem == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.vg_cover;
      RelativeLayout vgCover = ViewBindings.findChildViewById(rootView, id);
      if (vgCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout.
      return new FragmentPageBinding((RelativeLayout) rootView, btItem, vCenter, vgCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
