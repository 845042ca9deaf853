/*
 * Binds the layout_no_internet layout, a LinearLayout root that holds a TextView btn_try_again.
 * inflate creates the view and calls bind, which looks up only the button. The root doubles as
 * layoutTryAgain, so that field and getRoot give the same LinearLayout.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final LinearLayout layoutTryAgain;

  private LayoutNoInternetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTryAgain,
      @NonNull LinearLayout layoutTryAgain) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.layoutTryAgain = layoutTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_try_again;
      TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // No lookup is made for layoutTryAgain: the root itself is used, and a root that is not a
      // LinearLayout fails at this cast.
      LinearLayout layoutTryAgain = (LinearLayout) rootView;

      return new LayoutNoInternetBinding((LinearLayout) rootView, btnTryAgain, layoutTryAgain);
    }
    // Only the btn_try_again lookup can reach this path, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
