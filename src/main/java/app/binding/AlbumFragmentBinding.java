/*
 * Gives typed access to the views of the album fragment layout, so callers can skip repeated id
 * lookups. An instance comes from inflate, which builds the layout and hands the new tree to bind,
 * or from bind alone on a tree that is already built. bind is the only caller of the private
 * constructor, so every field is checked for null before it is set. Each field is set once and
 * points into the tree returned by getRoot, so the binding stays valid only while that tree is in
 * use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumFragmentBinding implements ViewBinding {

    @NonNull
    public final Button backButton;

    @NonNull
    public final FrameLayout adPlaceholder;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView videoList;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final TextView adText;

    @NonNull
    public final LinearLayout noVideosLayout;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so the only way to get an instance is through bind, which has already found all
     * eight views.
     */
    private AlbumFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
            @NonNull FrameLayout adPlaceholder, @NonNull LinearLayout adContainer,
            @NonNull ImageView backImage, @NonNull RecyclerView videoList,
            @NonNull RelativeLayout topBar, @NonNull TextView adText,
            @NonNull LinearLayout noVideosLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.adPlaceholder = adPlaceholder;
        this.adContainer = adContainer;
        this.backImage = backImage;
        this.videoList = videoList;
        this.topBar = topBar;
        this.adText = adText;
        this.noVideosLayout = noVideosLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // own layout attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create matching layout params, but attach is
        // false so that adding happens below, under the caller's flag. When attachToParent is
        // true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each step sets id before its lookup, so when a break leaves the block, id still holds
        // the view that was not found. For example, if btnBack is found but fl_adplaceholder is
        // not, the second break runs and the exception names fl_adplaceholder, even if later views
        // are also absent.
        missingId: {
            id = R.id.btnBack;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (adPlaceholder == null) {
                break missingId;
            }

            id = R.id.frame_ad_container;
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.rv_video_list;
            RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
            if (videoList == null) {
                break missingId;
            }

            id = R.id.top_bar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvAd;
            TextView adText = ViewBindings.findChildViewById(rootView, id);
            if (adText == null) {
                break missingId;
            }

            id = R.id.tv_no_videos;
            LinearLayout noVideosLayout = ViewBindings.findChildViewById(rootView, id);
            if (noVideosLayout == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed. A tree that lacks a view
            // therefore gets the missing-view error, while a complete tree whose root is not a
            // ConstraintLayout gets a cast error.
            return new AlbumFragmentBinding((ConstraintLayout) rootView, backButton, adPlaceholder,
                    adContainer, backImage, videoList, topBar, adText, noVideosLayout);
        }
        // Converts the numeric id into its resource name so the exception message shows a readable
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
