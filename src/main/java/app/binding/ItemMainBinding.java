/*
 * Gives typed access to the four required child views of the item_main layout. inflate builds the
 * tree and passes its root to bind, which looks up each id in turn and stops at the first one that
 * is absent. The resulting instance holds the root and the four views in final fields, so it keeps
 * the views that were found when bind ran.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class ItemMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CardView card;
    public final LinearLayout placeholder;
    public final TextView videoName;
    public final ImageView videoThumb;

    private ItemMainBinding(LinearLayout rootView,
            CardView card,
            LinearLayout placeholder,
            TextView videoName,
            ImageView videoThumb) {
        this.rootView = rootView;
        this.card = card;
        this.placeholder = placeholder;
        this.videoName = videoName;
        this.videoThumb = videoThumb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; attaching, when asked,
        // is a separate addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainBinding bind(@NonNull View rootView) {
        // One variable holds the id being checked, so a failed lookup passes exactly that id to
        // missingId; with several ids absent, only the first in this order (card, placeholder,
        // name, thumb) is reported.
        int id;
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

        // All four views are non-null by this point; the cast requires the root of item_main to be
        // a LinearLayout, otherwise ClassCastException.
        return new ItemMainBinding((LinearLayout) rootView, card, placeholder, videoName, videoThumb);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
