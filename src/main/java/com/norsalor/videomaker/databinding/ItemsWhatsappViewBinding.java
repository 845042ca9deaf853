/*
 * Wraps the items_whatsapp_view card layout, exposing ImageViews iv_image and iv_play and the
 * RelativeLayout rl_main under a CardView root. Both inflate overloads build the view tree and
 * call bind. bind checks the three ids in order and returns a binding only when every one is
 * present; otherwise it throws with the resource name of the first missing id.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class ItemsWhatsappViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlMain;

  private ItemsWhatsappViewBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivPlay, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsWhatsappViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsWhatsappViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets suitable layout params; the view joins parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.items_whatsapp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsWhatsappViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // The root must be a CardView; any other view type makes this cast throw ClassCastException
      // rather than the NullPointerException below.
      return new ItemsWhatsappViewBinding((CardView) rootView, ivImage, ivPlay, rlMain);
    }
    // getResourceName returns the full name, of the form package:id/rl_main when rl_main is the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
