/*
 * Gives typed access to the views of layout_preresult, whose root must be a ConstraintLayout. Only
 * the three-argument inflate exists, so callers always choose the parent and whether to attach. It
 * inflates without attaching, adds the root by hand if asked, and passes it to bind. bind looks up
 * nine required descendants in order and either builds the holder or throws, naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class PreresultLayoutBinding implements ViewBinding {

    private final ConstraintLayout constraintLayout;

    public final LinearLayoutCompat hint1;

    public final LinearLayoutCompat hint2Layout;

    public final LinearLayoutCompat hint3Layout;

    public final Button removeWatermarkButton;

    public final TextView hint1Text;

    public final TextView txtHint2;

    public final TextView txtHint3;

    public final CardView videoCardView;

    public final VideoView videoView;

    /**
     * Parameters follow bind's local names, but several fields are named differently: hint2 and
     * hint3 are stored as hint2Layout and hint3Layout, removeWatermark as removeWatermarkButton,
     * and txtHint1 as hint1Text. Callers must use the field names.
     */
    private PreresultLayoutBinding(ConstraintLayout constraintLayout, LinearLayoutCompat hint1,
            LinearLayoutCompat hint2, LinearLayoutCompat hint3, Button removeWatermark,
            TextView txtHint1, TextView txtHint2, TextView txtHint3, CardView videoCardView,
            VideoView videoView) {
        this.constraintLayout = constraintLayout;
        this.hint1 = hint1;
        this.hint2Layout = hint2;
        this.hint3Layout = hint3;
        this.removeWatermarkButton = removeWatermark;
        this.hint1Text = txtHint1;
        this.txtHint2 = txtHint2;
        this.txtHint3 = txtHint3;
        this.videoCardView = videoCardView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return constraintLayout;
    }

    @NonNull
    public static PreresultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent; the
        // parent is still passed so the root gets layout params built by it.
        View root = inflater.inflate(R.layout.layout_preresult, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreresultLayoutBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one missing is reported by its id.
        int id;
        // Labelled block: success returns inside it, and each failed lookup breaks out with id
        // holding the failing view's id.
        missingId: {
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

            id = R.id.hint_3;
            LinearLayoutCompat hint3 = ViewBindings.findChildViewById(rootView, id);
            if (hint3 == null) {
                break missingId;
            }

            id = R.id.remove_watermark;
            Button removeWatermark = ViewBindings.findChildViewById(rootView, id);
            if (removeWatermark == null) {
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

            id = R.id.txt_hint_3;
            TextView txtHint3 = ViewBindings.findChildViewById(rootView, id);
            if (txtHint3 == null) {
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

            // The three hint containers share a type, and so do the three hint TextViews, so these
            // positional arguments compile even if swapped. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new PreresultLayoutBinding((ConstraintLayout) rootView, hint1, hint2, hint3,
                    removeWatermark, txtHint1, txtHint2, txtHint3, videoCardView, videoView);
        }
        // The message names the first id, in lookup order, that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
