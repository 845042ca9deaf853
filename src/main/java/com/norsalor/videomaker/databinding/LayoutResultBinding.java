/*
 * Wraps the inflated result layout and holds typed references to its nine required children: four
 * ImageViews, a LinearLayout, a TextView, a Guideline, a CardView and a VideoView. inflate builds
 * the view tree and passes its root to bind. bind finds each child by id in a fixed order and
 * builds the binding only when none is missing. Otherwise it throws, naming the first absent id.
 * The binding keeps no state beyond these final references.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class LayoutResultBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as ConstraintLayout to match the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView facebook;

    @NonNull
    public final ImageView insta;

    @NonNull
    public final LinearLayout left;

    @NonNull
    public final ImageView more;

    @NonNull
    public final TextView tvTryAnother;

    @NonNull
    public final Guideline video60percent;

    @NonNull
    public final CardView videoCardView;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final ImageView whatsapp;

    /**
     * Only bind calls this, after each argument has been checked for null.
     */
    private LayoutResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView facebook,
            @NonNull ImageView insta, @NonNull LinearLayout left, @NonNull ImageView more,
            @NonNull TextView tvTryAnother, @NonNull Guideline video60percent, @NonNull CardView videoCardView,
            @NonNull VideoView videoView, @NonNull ImageView whatsapp) {
        this.rootView = rootView;
        this.facebook = facebook;
        this.insta = insta;
        this.left = left;
        this.more = more;
        this.tvTryAnother = tvTryAnother;
        this.video60percent = video60percent;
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
    public static LayoutResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so that inflate returns the layout's own root rather than the parent,
        // which is what bind must receive; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_result, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Any null lookup jumps past the return to the code after this block, where id still names
        // the view that was not found.
        missingId: {
            id = R.id.facebook;
            ImageView facebook = ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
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

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.tvTryAnother;
            TextView tvTryAnother = ViewBindings.findChildViewById(rootView, id);
            if (tvTryAnother == null) {
                break missingId;
            }

            id = R.id.video60percent;
            // The Guideline is checked like any other child, so removing it from the layout makes
            // bind throw even though a Guideline draws nothing.
            Guideline video60percent = ViewBindings.findChildViewById(rootView, id);
            if (video60percent == null) {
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

            // Reached only when all nine lookups succeeded; the cast fails with ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new LayoutResultBinding((ConstraintLayout) rootView, facebook, insta, left, more, tvTryAnother,
                    video60percent, videoCardView, videoView, whatsapp);
        }
        // Example: with every view present except videoView, id is R.id.videoView, and the
        // exception message is the fixed prefix followed by that id's full resource name, ending
        // in id/videoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
