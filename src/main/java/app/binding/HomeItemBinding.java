/*
 * Binds the home item layout: a video player, two swipe animations, a preview title, a tips text
 * and two "use now" buttons. inflate builds the item under the parent and passes the root to bind.
 * bind casts the root, then checks seven children in a fixed order. The root is stored as both
 * rootView and rootLayout, so the field and getRoot return the same instance. The fields are set
 * once, so they stay bound to the tree that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemBinding implements ViewBinding {

    /**
     * Holds the same object as rootView. It is exposed as a public field in addition to getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final LottieAnimationView swipeAnim;

    @NonNull
    public final LottieAnimationView swipeAnimFirst;

    @NonNull
    public final TextView previewTitleText;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final Button useNowButton;

    @NonNull
    public final Button useNowLongButton;

    @NonNull
    private final ConstraintLayout rootView;

    private HomeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull PlayerView playerView, @NonNull LottieAnimationView swipeAnim,
            @NonNull LottieAnimationView swipeAnimFirst, @NonNull TextView previewTitleText,
            @NonNull TextView tipsText, @NonNull Button useNowButton,
            @NonNull Button useNowLongButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.swipeAnim = swipeAnim;
        this.swipeAnimFirst = swipeAnimFirst;
        this.previewTitleText = previewTitleText;
        this.tipsText = tipsText;
        this.useNowButton = useNowButton;
        this.useNowLongButton = useNowLongButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attaching follows the flag. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup. A root that is not a ConstraintLayout fails with a
        // cast error before any missing-view check runs.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // Stops at the first missing child view and reports its id.
        int id;
        // Order: player_view, swipeAnim, swipeAnimFirst, templatePreviewTitle, tv_tips, useNow,
        // useNowLong. id is updated before each lookup, so the exception names the first absent
        // view. For example, if both swipe animations are missing, only swipeAnim is reported.
        missingId: {
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.swipeAnim;
            LottieAnimationView swipeAnim = ViewBindings.findChildViewById(rootView, id);
            if (swipeAnim == null) {
                break missingId;
            }

            id = R.id.swipeAnimFirst;
            LottieAnimationView swipeAnimFirst = ViewBindings.findChildViewById(rootView, id);
            if (swipeAnimFirst == null) {
                break missingId;
            }

            id = R.id.templatePreviewTitle;
            TextView previewTitleText = ViewBindings.findChildViewById(rootView, id);
            if (previewTitleText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.useNow;
            // The same id is read as a LinearLayout in HomeForkItemBinding. Here it must be a
            // Button, or assigning the found view fails with a cast error.
            Button useNowButton = ViewBindings.findChildViewById(rootView, id);
            if (useNowButton == null) {
                break missingId;
            }

            id = R.id.useNowLong;
            Button useNowLongButton = ViewBindings.findChildViewById(rootView, id);
            if (useNowLongButton == null) {
                break missingId;
            }

            // rootLayout fills both the rootView and rootLayout slots.
            return new HomeItemBinding(rootLayout, rootLayout, playerView, swipeAnim,
                    swipeAnimFirst, previewTitleText, tipsText, useNowButton, useNowLongButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
