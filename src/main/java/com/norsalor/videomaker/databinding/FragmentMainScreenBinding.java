/*
 * Gives typed access to the main screen layout. Under its ConstraintLayout root are two
 * LinearLayoutCompat views, a nested ConstraintLayout, a LinearLayout, two RecyclerViews, a
 * TabLayout and a TextView. Both inflate overloads inflate R.layout.fragment_main_screen and
 * delegate to bind, which resolves eight required IDs in order and feeds them to the private
 * constructor. A failed lookup ends bind with a NullPointerException carrying that resource name,
 * so a returned binding always has every field set.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat createBtn;

  /**
   * Also a ConstraintLayout, but a separate child found by R.id.footer, never the root itself.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayout noVideosYet;

  @NonNull
  public final LinearLayoutCompat proBtn;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TabLayout tabCategories;

  @NonNull
  public final TextView tvVideos;

  /**
   * Private and only reached from bind, so each final field is assigned exactly once with a
   * reference already checked for null.
   */
  private FragmentMainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat createBtn, @NonNull ConstraintLayout footer,
      @NonNull LinearLayout noVideosYet, @NonNull LinearLayoutCompat proBtn,
      @NonNull RecyclerView rvAlbum, @NonNull RecyclerView rvVideos,
      @NonNull TabLayout tabCategories, @NonNull TextView tvVideos) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.footer = footer;
    this.noVideosYet = noVideosYet;
    this.proBtn = proBtn;
    this.rvAlbum = rvAlbum;
    this.rvVideos = rvVideos;
    this.tabCategories = tabCategories;
    this.tvVideos = tvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so no container layout parameters are applied
   * and nothing is attached.
   */
  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters during inflation; the add happens explicitly
   * afterwards, and a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup. If R.id.rvVideos is the first missing ID,
      // the five earlier lookups succeed and the break leaves id equal to R.id.rvVideos, which the
      // exception then names.
      id = R.id.createBtn;
      LinearLayoutCompat createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.noVideosYet;
      LinearLayout noVideosYet = ViewBindings.findChildViewById(rootView, id);
      if (noVideosYet == null) {
        break missingId;
      }

      id = R.id.proBtn;
      LinearLayoutCompat proBtn = ViewBindings.findChildViewById(rootView, id);
      if (proBtn == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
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

      id = R.id.tvVideos;
      TextView tvVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvVideos == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentMainScreenBinding((ConstraintLayout) rootView, createBtn, footer,
          noVideosYet, proBtn, rvAlbum, rvVideos, tabCategories, tvVideos);
    }
    // getResourceName turns the integer ID left by the break into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
