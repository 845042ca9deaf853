/*
 * Binds the layout_small_result layout to final, typed fields. inflate creates the tree from the
 * layout resource, optionally attaches it to a parent, and delegates to bind. bind looks up
 * fifteen children by id, stopping at the first absent one and throwing with its resource name;
 * only when all are present does it construct the object around the ConstraintLayout root. Unlike
 * the share layout binding, it requires confetti and tryAnother and has only two hint rows.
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

public final class LayoutSmallResultBinding implements ViewBinding {
  /**
   * The root view exactly as given to bind, after a ConstraintLayout cast; a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout confetti;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final LinearLayoutCompat hint1;

  @NonNull
  public final LinearLayoutCompat hint2;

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
  public final LinearLayoutCompat tryAnother;

  @NonNull
  public final TextView txtHint1;

  @NonNull
  public final TextView txtHint2;

  @NonNull
  public final CardView videoCardView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView whatsapp;

  /**
   * The only constructor is private; bind calls it once every child lookup has returned a non-null
   * view, so the NonNull fields rely on that check.
   */
  private LayoutSmallResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout confetti, @NonNull ImageView facebook,
      @NonNull LinearLayoutCompat hint1, @NonNull LinearLayoutCompat hint2,
      @NonNull ImageView insta, @NonNull LinearLayout left, @NonNull ImageView line,
      @NonNull ImageView more, @NonNull Button removeWatermark,
      @NonNull LinearLayoutCompat tryAnother, @NonNull TextView txtHint1,
      @NonNull TextView txtHint2, @NonNull CardView videoCardView, @NonNull VideoView videoView,
      @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.confetti = confetti;
    this.facebook = facebook;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.insta = insta;
    this.left = left;
    this.line = line;
    this.more = more;
    this.removeWatermark = removeWatermark;
    this.tryAnother = tryAnother;
    this.txtHint1 = txtHint1;
    this.txtHint2 = txtHint2;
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
   * The layout is inflated without attaching, and the root is then added by hand if requested.
   * With attachToParent true, a null parent causes a NullPointerException from addView. A missing
   * required child makes bind throw before anything is returned.
   */
  @NonNull
  public static LayoutSmallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_small_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    // The lookups run in the listed order and id is overwritten before each one, so after a break
    // it names exactly the view that was null; when several are missing, the earliest in this
    // order (confetti first) is the one reported.
    missingId: {
      id = R.id.confetti;
      // A child with this id but of a type other than LinearLayout passes the lookup and then
      // fails the cast with ClassCastException, not with the missing-id exception below.
      LinearLayout confetti = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.facebook;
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

      id = R.id.insta;
      ImageView insta = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      // This id constant belongs to the com.apphud.sdk R class rather than the app's own, so the
      // lookup matches whatever integer that constant holds.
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

      // tryAnother is required here in the same way as the others: if the layout drops it, bind
      // throws rather than leaving the field null.
      id = R.id.tryAnother;
      LinearLayoutCompat tryAnother =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tryAnother == null) {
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

      // Runs only after all fifteen lookups have succeeded; the ConstraintLayout cast of the root
      // is the final check.
      return new LayoutSmallResultBinding((ConstraintLayout) rootView, confetti, facebook, hint1,
          hint2, insta, left, line, more, removeWatermark, tryAnother, txtHint1, txtHint2,
          videoCardView, videoView, whatsapp);
    }
    // Turns the failing numeric id into its full resource name for the exception text, for example
    // a name ending in id/tryAnother when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
