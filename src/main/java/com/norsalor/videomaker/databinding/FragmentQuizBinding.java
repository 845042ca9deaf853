/*
 * Binds the fragment_quiz layout, giving callers typed access to its CustomViewPager and its skip
 * TextView. Both inflate methods inflate the layout and hand the root to bind. bind looks up pager
 * first and tvSkip second and throws a NullPointerException naming the first id it cannot find.
 * The root must be a ConstraintLayout for the final cast.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.presentation.fragments.quiz.CustomViewPager;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final TextView tvSkip;

  private FragmentQuizBinding(@NonNull ConstraintLayout rootView, @NonNull CustomViewPager pager,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.pager = pager;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root that bind expects; parent,
    // when given, only supplies layout params, and addView then attaches the root and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; the id of that child is reported below.
    int id;
    missingId: {
      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new FragmentQuizBinding((ConstraintLayout) rootView, pager, tvSkip);
    }
    // id holds whichever lookup failed, e.g. R.id.tvSkip when the pager was found but the skip
    // text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
