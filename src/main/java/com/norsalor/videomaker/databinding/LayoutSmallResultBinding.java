/*
 * Wraps the small result layout and holds typed references to its fifteen required children,
 * including a confetti container, two hint containers with their text views, a try-another
 * container, social ImageViews, a Button, a CardView and a VideoView. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up each child by id and builds
 * the binding only when none is missing. On the first id not found it throws without checking the
 * rest. Unlike the share binding it looks up no hint_3 or txt_hint_3, so a layout without them
 * binds here.
 */
package com.norsalor.videomaker.databinding;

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
     * Root of the inflated tree, kept private and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first view bind checks, so a layout missing confetti fails before any other id is
     * examined.
     */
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

    /**
     * A LinearLayoutCompat container here, where the result binding has a TextView named
     * tvTryAnother instead.
     */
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
     * Only reachable from bind, whose lookups guarantee every argument is non-null.
     */
    private LayoutSmallResultBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout confetti,
            @NonNull ImageView facebook, @NonNull LinearLayoutCompat hint1, @NonNull LinearLayoutCompat hint2,
            @NonNull ImageView insta, @NonNull LinearLayout left, @NonNull ImageView line, @NonNull ImageView more,
            @NonNull Button removeWatermark, @NonNull LinearLayoutCompat tryAnother, @NonNull TextView txtHint1,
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

    @NonNull
    public static LayoutSmallResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no container layout params and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmallResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root comes back rather than the parent;
        // attaching, if asked for, is done by addView below.
        View root = inflater.inflate(R.layout.layout_small_result, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmallResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Each null lookup breaks here to the throw after the block; lookups run in this order and
        // the first failure ends them.
        missingId: {
            id = R.id.confetti;
            LinearLayout confetti = ViewBindings.findChildViewById(rootView, id);
            if (confetti == null) {
                break missingId;
            }

            id = R.id.facebook;
            ImageView facebook = ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }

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

            id = R.id.insta;
            ImageView insta = ViewBindings.findChildViewById(rootView, id);
            if (insta == null) {
                break missingId;
            }

            id = R.id.left;
            LinearLayout left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            // Example: if both remove_watermark and tryAnother are absent, the message names
            // remove_watermark, since it is checked first and the tryAnother lookup never runs.
            id = R.id.remove_watermark;
            Button removeWatermark = ViewBindings.findChildViewById(rootView, id);
            if (removeWatermark == null) {
                break missingId;
            }

            id = R.id.tryAnother;
            LinearLayoutCompat tryAnother = ViewBindings.findChildViewById(rootView, id);
            if (tryAnother == null) {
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

            id = R.id.videoCardView;
            CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
            if (videoCardView == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.whatsapp;
            ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
            if (whatsapp == null) {
                break missingId;
            }

            // All fifteen views were found; the cast still requires the layout root to be a
            // ConstraintLayout, else ClassCastException.
            return new LayoutSmallResultBinding((ConstraintLayout) rootView, confetti, facebook, hint1, hint2, insta,
                    left, line, more, removeWatermark, tryAnother, txtHint1, txtHint2, videoCardView, videoView,
                    whatsapp);
        }
        // The message is the fixed prefix plus the missing id's full resource name, such as one
        // ending in id/txt_hint_2 when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
