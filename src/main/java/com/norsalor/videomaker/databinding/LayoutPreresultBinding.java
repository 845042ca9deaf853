/*
 * Wraps the layout_preresult screen under a ConstraintLayout root. It exposes three hint
 * containers and their three hint texts, a remove_watermark Button, and a VideoView with a
 * CardView. inflate builds the view tree and passes it to bind, which looks up all nine children
 * one by one in a fixed order. On success every field of the binding is non-null; the first absent
 * view stops the lookups with a NullPointerException naming its id.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class LayoutPreresultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat hint1;

  @NonNull
  public final LinearLayoutCompat hint2;

  @NonNull
  public final LinearLayoutCompat hint3;

  @NonNull
  public final Button removeWatermark;

  @NonNull
  public final TextView txtHint1;

  @NonNull
  public final TextView txtHint2;

  @NonNull
  public final TextView txtHint3;

  @NonNull
  public final CardView videoCardView;

  @NonNull
  public final VideoView videoView;

  private LayoutPreresultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat hint1, @NonNull LinearLayoutCompat hint2,
      @NonNull LinearLayoutCompat hint3, @NonNull Button removeWatermark,
      @NonNull TextView txtHint1, @NonNull TextView txtHint2, @NonNull TextView txtHint3,
      @NonNull CardView videoCardView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.removeWatermark = removeWatermark;
    this.txtHint1 = txtHint1;
    this.txtHint2 = txtHint2;
    this.txtHint3 = txtHint3;
    this.videoCardView = videoCardView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach set to false sets the root's layout params from parent;
    // attaching is then done only on request.
    View root = inflater.inflate(R.layout.layout_preresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreresultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The lookups go hint_1, hint_2, hint_3, remove_watermark, txt_hint_1 to txt_hint_3,
    // videoCardView, then videoView, and id is reassigned before each one. If hint_3 is the first
    // absent view, the break leaves id at hint_3 and the later views are never searched.
    missingId: {
      id = R.id.hint_1;
      LinearLayoutCompat hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint_2;
      LinearLayoutCompat hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.hint_3;
      LinearLayoutCompat hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.remove_watermark;
      Button removeWatermark = ViewBindings.findChildViewById(rootView, id);
      if (removeWatermark == null) {
        break missingId;
      }

      id = R.id.txt_hint_1;
      TextView txtHint1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHint1 == null) {
        break missingId;
      }

      id = R.id.txt_hint_2;
      TextView txtHint2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHint2 == null) {
        break missingId;
      }

      id = R.id.txt_hint_3;
      TextView txtHint3 = ViewBindings.findChildViewById(rootView, id);
      if (txtHint3 == null) {
        break missingId;
      }

      id = R.id.videoCardView;
      CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The search covers all descendants of rootView, so videoView is found whether or not it
      // sits inside videoCardView.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException instead of returning a binding.
      return new LayoutPreresultBinding((ConstraintLayout) rootView, hint1, hint2, hint3,
          removeWatermark, txtHint1, txtHint2, txtHint3, videoCardView, videoView);
    }
    // getResourceName turns the int id back into its full name, of the form package:id/hint_3, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
