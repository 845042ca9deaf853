/*
 * Binds the watermark notice dialog layout: a close image, a description, a guideline, a
 * remove-watermark button and a title under a ConstraintLayout root. The one-argument inflate
 * builds a detached tree, the three-argument form inflates and calls bind, and bind checks the
 * five children in order. The title is found by an id from an external SDK's resource class, not
 * the app's own R, so the layout must use that id for its title view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoActionWatermarkDialogBinding implements ViewBinding {

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView descriptionText;

    /**
     * A layout guideline, held here so callers can read or move it. bind still requires it like
     * any other child.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Button removeWatermarkButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    private final ConstraintLayout rootView;

    private NoActionWatermarkDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull TextView descriptionText,
            @NonNull Guideline guideline, @NonNull Button removeWatermarkButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.descriptionText = descriptionText;
        this.guideline = guideline;
        this.removeWatermarkButton = removeWatermarkButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoActionWatermarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the tree is built on its own, as dialog content usually is.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoActionWatermarkDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. If attachToParent is true, it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.dialog_no_action_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoActionWatermarkDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Checked in the order close, description, guideline, remove_watermark, title. id tracks
        // the current lookup, so a break names the first absent view. For example, a layout
        // missing only the guideline reports guideline.
        missingId: {
            id = R.id.close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.remove_watermark;
            Button removeWatermarkButton = ViewBindings.findChildViewById(rootView, id);
            if (removeWatermarkButton == null) {
                break missingId;
            }

            // This id comes from com.apphud.sdk.R rather than the app's R. The lookup matches only
            // a view declared with that SDK's title id.
            id = com.apphud.sdk.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast runs only after all five children are found.
            return new NoActionWatermarkDialogBinding((ConstraintLayout) rootView, closeImage,
                    descriptionText, guideline, removeWatermarkButton, titleText);
        }
        // Runs after a break, with id holding the failed lookup. The name is resolved for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
