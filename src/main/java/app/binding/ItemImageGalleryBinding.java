/*
 * Wraps the item_image_gallery layout in a typed holder. inflate builds the view tree and hands
 * its root to bind. bind looks up the one required ImageView by id and, if found, stores it with
 * the root in a new instance whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class ItemImageGalleryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView image;

    private ItemImageGalleryBinding(LinearLayout rootView,
            ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageGalleryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params for the root,
        // and attaching is the separate addView step below; attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageGalleryBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.idImage;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw missingId(rootView, id);
        }

        // The cast requires the root of item_image_gallery to be a LinearLayout; any other root
        // type throws ClassCastException here.
        return new ItemImageGalleryBinding((LinearLayout) rootView, image);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
