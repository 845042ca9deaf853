/*
 * Binds the home fork item layout: a video player, a swipe animation, a tips text and a "use now"
 * area with free and premium buttons. inflate builds the item under the given parent and passes
 * the root to bind. bind casts the root, checks the children in order and builds the binding. The
 * root itself is exposed twice, as rootLayout and through getRoot, and both refer to the same
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeForkItemBinding implements ViewBinding {

    /**
     * The same object as rootView. bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final LottieAnimationView swipeAnimFirst;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final LinearLayout useNowLayout;

    @NonNull
    public final Button useNowFreeButton;

    @NonNull
    public final Button useNowPremiumButton;

    @NonNull
    private final ConstraintLayout rootView;

    private HomeForkItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull PlayerView playerView, @NonNull LottieAnimationView swipeAnimFirst,
            @NonNull TextView tipsText, @NonNull LinearLayout useNowLayout,
            @NonNull Button useNowFreeButton, @NonNull Button useNowPremiumButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.swipeAnimFirst = swipeAnimFirst;
        this.tipsText = tipsText;
        this.useNowLayout = useNowLayout;
        this.useNowFreeButton = useNowFreeButton;
        this.useNowPremiumButton = useNowPremiumButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeForkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params without attaching. With attachToParent true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.item_home_fork, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeForkItemBinding bind(@NonNull View rootView) {
        // Unlike most bindings here, the cast happens before any lookup. A root that is not a
        // ConstraintLayout fails with a cast error even when children are also missing.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // Stops at the first missing child view and reports its id.
        int id;
        // Lookups run in the order player_view, swipeAnimFirst, tv_tips, useNow, useNowFree,
        // useNowPremium. The first null breaks out with its id. useNow is read here as a
        // LinearLayout, while HomeItemBinding reads the same id as a Button, so each layout must
        // declare the type its binding expects.
        missingId: {
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.swipeAnimFirst;
            LottieAnimationView swipeAnimFirst = ViewBindings.findChildViewById(rootView, id);
            if (swipeAnimFirst == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.useNow;
            LinearLayout useNowLayout = ViewBindings.findChildViewById(rootView, id);
            if (useNowLayout == null) {
                break missingId;
            }

            id = R.id.useNowFree;
            Button useNowFreeButton = ViewBindings.findChildViewById(rootView, id);
            if (useNowFreeButton == null) {
                break missingId;
            }

            id = R.id.useNowPremium;
            Button useNowPremiumButton = ViewBindings.findChildViewById(rootView, id);
            if (useNowPremiumButton == null) {
                break missingId;
            }

            // rootLayout is passed as both rootView and rootLayout, so getRoot and the public
            // field return one instance.
            return new HomeForkItemBinding(rootLayout, rootLayout, playerView, swipeAnimFirst,
                    tipsText, useNowLayout, useNowFreeButton, useNowPremiumButton);
        }
        // Only reached via a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
