/*
 * Holds references to the five child views of the fragment_swipe_main layout under a
 * ConstraintLayout root, among them an ImageView pair, a RecyclerView and a Material TabLayout.
 * inflate inflates the layout and hands the root to bind, which looks each id up in a fixed order
 * and returns a holder only when all five are present. Otherwise it throws a NullPointerException
 * naming the first absent id, so callers never see a partly filled instance.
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

public final class FragmentSwipeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView album;

  /**
   * btnHot is declared a TextView, so code that treats it as a Button or casts it to one will not
   * match what bind looks up.
   */
  @NonNull
  public final TextView btnHot;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tabCategories;

  private FragmentSwipeMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView album,
      @NonNull TextView btnHot, @NonNull ImageView premium, @NonNull RecyclerView recyclerview,
      @NonNull TabLayout tabCategories) {
    this.rootView = rootView;
    this.album = album;
    this.btnHot = btnHot;
    this.premium = premium;
    this.recyclerview = recyclerview;
    this.tabCategories = tabCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because with true the inflater returns the parent instead of
    // the layout root; the parent still supplies layout params for the root element.
    View root = inflater.inflate(R.layout.fragment_swipe_main, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true with a null parent gets a NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipeMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, while id
    // keeps the value of the lookup that failed; the block label and the later String variable
    // share a name, but Java keeps labels and variables apart.
    missingId: {
      id = R.id.album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.btnHot;
      TextView btnHot = ViewBindings.findChildViewById(rootView, id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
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

      // The root is cast to ConstraintLayout, so changing the layout's top element to another type
      // makes this throw ClassCastException.
      return new FragmentSwipeMainBinding((ConstraintLayout) rootView, album, btnHot, premium,
          recyclerview, tabCategories);
    }
    // For example, if recyclerview is absent the message ends with the resource name of
    // R.id.recyclerview; tabCategories is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
