/*
 * Wraps the big image list item layout: inflate builds the row under the given parent and passes
 * its root to bind. bind finds the two child views and stores them with the LinearLayout root.
 * This is the only inflate overload here, so every caller must pass a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BigImgListItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout backgroundLayout;

    @NonNull
    public final ImageView galleryImage;

    @NonNull
    private final LinearLayout rootView;

    private BigImgListItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull RelativeLayout backgroundLayout,
                                  @NonNull ImageView galleryImage) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.galleryImage = galleryImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BigImgListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params but not attached. Attaching happens only
        // when the flag is set, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_big_img_list_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BigImgListItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // The background lookup runs first, so if both views are missing only backgroundImage is
        // named in the exception. id always holds the view whose lookup failed.
        missingId: {
            id = R.id.backgroundImage;
            RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }

            id = R.id.gallery;
            ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
            if (galleryImage == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after both views are found, so a wrong root
            // type gives a cast error, not a missing-view error.
            return new BigImgListItemBinding((LinearLayout) rootView, backgroundLayout, galleryImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
