/*
 * Binds the item_video layout, whose root is a RelativeLayout, to five typed fields. inflate
 * creates the view tree and forwards the root to bind. bind resolves button_use, card,
 * showCasePlaceholder, video_name and video_thumb in that order before calling the private
 * constructor. It looks up the same card, placeholder, name and thumb ids as the item_main
 * binding, plus a TextView for the use button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class ItemVideoBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView useButton;
    public final CardView card;
    public final LinearLayout placeholder;
    public final TextView videoName;
    public final ImageView videoThumb;

    private ItemVideoBinding(RelativeLayout rootView,
            TextView useButton,
            CardView card,
            LinearLayout placeholder,
            TextView videoName,
            ImageView videoThumb) {
        this.rootView = rootView;
        this.useButton = useButton;
        this.card = card;
        this.placeholder = placeholder;
        this.videoName = videoName;
        this.videoThumb = videoThumb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; when attachToParent is
        // true the root is added afterwards, which fails with NullPointerException if parent is
        // null.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        // The shared id variable means missingId always gets the id whose lookup just failed, and
        // only the first absent id in the checking order is ever reported.
        int id;
        id = R.id.button_use;
        TextView useButton = ViewBindings.findChildViewById(rootView, id);
        if (useButton == null) {
            throw missingId(rootView, id);
        }

        id = R.id.card;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            throw missingId(rootView, id);
        }

        id = R.id.showCasePlaceholder;
        LinearLayout placeholder = ViewBindings.findChildViewById(rootView, id);
        if (placeholder == null) {
            throw missingId(rootView, id);
        }

        id = R.id.video_name;
        TextView videoName = ViewBindings.findChildViewById(rootView, id);
        if (videoName == null) {
            throw missingId(rootView, id);
        }

        id = R.id.video_thumb;
        ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
        if (videoThumb == null) {
            throw missingId(rootView, id);
        }

        // The constructor is private, so this call is the only place an instance is made, and
        // every argument has passed its null check; a root that is not a RelativeLayout throws
        // ClassCastException on the cast.
        return new ItemVideoBinding((RelativeLayout) rootView, useButton, card, placeholder,
                videoName, videoThumb);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
