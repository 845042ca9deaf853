/*
 * Binds the category item layout: inflate builds the item and hands the root to bind. bind looks
 * up an image, a title and a plain view, in that order, and stores them with the LinearLayout
 * root. The fields are final and filled only by bind, so they stay tied to the tree they were
 * found in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding implements ViewBinding {

    @NonNull
    public final ImageView catImage;

    @NonNull
    public final TextView catTitle;

    /**
     * Typed only as View, so the lookup for id view accepts any widget type. Only its presence is
     * checked.
     */
    @NonNull
    public final View catView;

    @NonNull
    private final LinearLayout rootView;

    private CategoryItemBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView catImage,
                                @NonNull TextView catTitle,
                                @NonNull View catView) {
        this.rootView = rootView;
        this.catImage = catImage;
        this.catTitle = catTitle;
        this.catView = catView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. If attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Lookups run in the order cat_img, cat_title, view. The first one that returns null
        // breaks out, leaving its id for the exception. For example, if only cat_title is absent,
        // the message names cat_title.
        missingId: {
            id = R.id.cat_img;
            ImageView catImage = ViewBindings.findChildViewById(rootView, id);
            if (catImage == null) {
                break missingId;
            }

            id = R.id.cat_title;
            TextView catTitle = ViewBindings.findChildViewById(rootView, id);
            if (catTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View catView = ViewBindings.findChildViewById(rootView, id);
            if (catView == null) {
                break missingId;
            }

            // The root cast comes after the three lookups, so a non-LinearLayout root fails with a
            // cast error only once all children exist.
            return new CategoryItemBinding((LinearLayout) rootView, catImage, catTitle, catView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
