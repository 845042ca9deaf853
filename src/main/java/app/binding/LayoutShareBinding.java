/*
 * Holds typed references to the children of the layout_share layout, so callers reach them as
 * final fields instead of repeated lookups. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves fifteen child views
 * by id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. Once built, the binding does not change: every field is final and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class LayoutShareBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type ends in ClassCastException and no binding is created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final LinearLayoutCompat hint1;

  @NonNull
  public final LinearLayoutCompat hint2;

  @NonNull
  public final LinearLayoutCompat hint3;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView more;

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

  @NonNull
  public final ImageView whatsapp;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the constructor itself checks nothing.
   */
  private LayoutShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView facebook,
      @NonNull LinearLayoutCompat hint1, @NonNull LinearLayoutCompat hint2,
      @NonNull LinearLayoutCompat hint3, @NonNull ImageView insta, @NonNull LinearLayout left,
      @NonNull ImageView line, @NonNull ImageView more, @NonNull Button removeWatermark,
      @NonNull TextView txtHint1, @NonNull TextView txtHint2, @NonNull TextView txtHint3,
      @NonNull CardView videoCardView, @NonNull VideoView videoView, @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.insta = insta;
    this.left = left;
    this.line = line;
    this.more = more;
    this.removeWatermark = removeWatermark;
    this.txtHint1 = txtHint1;
    this.txtHint2 = txtHint2;
    this.txtHint3 = txtHint3;
    this.videoCardView = videoCardView;
    this.videoView = videoView;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * root itself when attachToParent is true. In that case parent must be non-null, because addView
   * is called on it directly. The binding comes from bind, so a layout that lacks any required id
   * throws here too.
   */
  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed. For example, if hint_2 and whatsapp are both absent, the checks stop at hint_2 and
    // only that name is reported.
    missingId: {
      id = R.id.facebook;
      // The cast trusts the layout: a child that has this id but is not an ImageView throws
      // ClassCastException rather than the missing-view message.
      ImageView facebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.hint_1;
      LinearLayoutCompat hint1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint_2;
      LinearLayoutCompat hint2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.hint_3;
      LinearLayoutCompat hint3 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.insta;
      ImageView insta = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      // Unlike the other ids, this constant is read from the com.apphud.sdk R class, so the match
      // depends on the integer that constant holds.
      id = com.apphud.sdk.R.id.left;
      LinearLayout left = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.remove_watermark;
      Button removeWatermark = (Button) ViewBindings.findChildViewById(rootView, id);
      if (removeWatermark == null) {
        break missingId;
      }

      id = R.id.txt_hint_1;
      TextView txtHint1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHint1 == null) {
        break missingId;
      }

      id = R.id.txt_hint_2;
      TextView txtHint2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHint2 == null) {
        break missingId;
      }

      id = R.id.txt_hint_3;
      TextView txtHint3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHint3 == null) {
        break missingId;
      }

      id = R.id.videoCardView;
      CardView videoCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast to ConstraintLayout
      // here, after every child check.
      return new LayoutShareBinding((ConstraintLayout) rootView, facebook, hint1, hint2, hint3,
          insta, left, line, more, removeWatermark, txtHint1, txtHint2, txtHint3, videoCardView,
          videoView, whatsapp);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // missing whatsapp child gives a name ending in id/whatsapp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
