/*
 * Binds the main swipe screen's layout to typed fields: two icons, a text control, a list and a
 * category tab bar. inflate builds the tree and forwards it to bind, which needs all five child
 * views before building the binding, so the fields are non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalor.videomaker.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final TextView btnHot;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * TabLayout comes from the Material Components library; bind casts to it, so the element must be
   * that class or a subclass.
   */
  @NonNull
  public final TabLayout tabCategories;

  /**
   * Private: only bind constructs instances, after every lookup has succeeded.
   */
  private SwipeMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView album,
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
  public static SwipeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_swipe_main, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view
    int id;
    missingId: {
      id = R.id.album;
      ImageView album = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.btnHot;
      TextView btnHot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tabCategories;
      TabLayout tabCategories = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabCategories == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; another type throws ClassCastException
      // instead of the missing-view error.
      return new SwipeMainFragmentBinding((ConstraintLayout) rootView, album, btnHot, premium,
          recyclerview, tabCategories);
    }
    // If only tabCategories, the last lookup, is missing, id holds R.id.tabCategories and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
