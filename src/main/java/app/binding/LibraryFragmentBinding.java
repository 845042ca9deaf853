/*
 * Holds typed references to the children of the fragment_library layout, whose root is a
 * RelativeLayout. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves each id in the order the fields are declared, throws on the first that is missing, and
 * wraps the banner child in its own BannerBinding. The instance exposes the root through getRoot
 * and each child as a public final field, set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalor.videomaker.R;

public final class LibraryFragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Two separate animation views are bound: this one from R.id.animationView and
     * animationViewAlt from R.id.animation_view, two ids whose names differ only in case and an
     * underscore.
     */
    public final LottieAnimationView animationView;
    public final LottieAnimationView animationViewAlt;
    /**
     * Holds the BannerBinding built from the banner child view, not the view itself.
     */
    public final BannerBinding banner;
    public final FrameLayout loadingFrame;
    public final LinearLayout albumLayout;
    public final LinearLayout adsLayout;
    public final LinearLayout libraryLayout;
    public final LinearLayout noDataLayout;
    public final LinearLayout progressLayout;

    public final LottieAnimationView noDataAnimation;
    public final ImageButton premiumButton;
    public final ProgressBar loadMoreProgress;
    public final RecyclerView allCategoryList;
    public final RecyclerView allVideosList;
    public final ImageButton settingsButton;
    public final RecyclerView subCategoryList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView libraryText;

    private LibraryFragmentBinding(RelativeLayout rootView,
            LottieAnimationView animationView,
            LottieAnimationView animationViewAlt,
            BannerBinding banner,
            FrameLayout loadingFrame,
            LinearLayout albumLayout,
            LinearLayout adsLayout,
            LinearLayout libraryLayout,
            LinearLayout noDataLayout,
            LinearLayout progressLayout,
            LottieAnimationView noDataAnimation,
            ImageButton premiumButton,
            ProgressBar loadMoreProgress,
            RecyclerView allCategoryList,
            RecyclerView allVideosList,
            ImageButton settingsButton,
            RecyclerView subCategoryList,
            SwipeRefreshLayout swipeRefresh,
            TextView libraryText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.animationViewAlt = animationViewAlt;
        this.banner = banner;
        this.loadingFrame = loadingFrame;
        this.albumLayout = albumLayout;
        this.adsLayout = adsLayout;
        this.libraryLayout = libraryLayout;
        this.noDataLayout = noDataLayout;
        this.progressLayout = progressLayout;
        this.noDataAnimation = noDataAnimation;
        this.premiumButton = premiumButton;
        this.loadMoreProgress = loadMoreProgress;
        this.allCategoryList = allCategoryList;
        this.allVideosList = allVideosList;
        this.settingsButton = settingsButton;
        this.subCategoryList = subCategoryList;
        this.swipeRefresh = swipeRefresh;
        this.libraryText = libraryText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, LayoutInflater gives the root no layout params from a
        // parent; the three-argument form is needed when a container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibraryFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so a non-null parent only provides layout params; attaching is
        // done by the explicit addView below, which throws NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibraryFragmentBinding bind(@NonNull View rootView) {
        // The same id variable is reassigned before each lookup, so a failure reports the id just
        // tried; lookups run in field order, and a layout missing several ids reports only the
        // earliest.
        int id;
        id = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.animation_view;
        LottieAnimationView animationViewAlt = ViewBindings.findChildViewById(rootView, id);
        if (animationViewAlt == null) {
            throw missingId(rootView, id);
        }

        id = R.id.banner;
        // The banner is first found as a plain View so its presence is checked here with this
        // class's missingId; only then is it passed to BannerBinding.bind, whose result is stored
        // in the banner field.
        View bannerView = ViewBindings.findChildViewById(rootView, id);
        if (bannerView == null) {
            throw missingId(rootView, id);
        }
        BannerBinding banner = BannerBinding.bind(bannerView);

        id = R.id.frame_loading;
        FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
        if (loadingFrame == null) {
            throw missingId(rootView, id);
        }

        id = R.id.goAlbum;
        LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
        if (albumLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.lay_ads;
        LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
        if (adsLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.library;
        LinearLayout libraryLayout = ViewBindings.findChildViewById(rootView, id);
        if (libraryLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_no_data_available;
        LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
        if (noDataLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_progressbar;
        LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
        if (progressLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.lottiAnimationNodata;
        LottieAnimationView noDataAnimation = ViewBindings.findChildViewById(rootView, id);
        if (noDataAnimation == null) {
            throw missingId(rootView, id);
        }

        id = R.id.premium;
        ImageButton premiumButton = ViewBindings.findChildViewById(rootView, id);
        if (premiumButton == null) {
            throw missingId(rootView, id);
        }

        id = R.id.progress_load_more;
        ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
        if (loadMoreProgress == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rv_all_category;
        RecyclerView allCategoryList = ViewBindings.findChildViewById(rootView, id);
        if (allCategoryList == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rv_all_videos;
        RecyclerView allVideosList = ViewBindings.findChildViewById(rootView, id);
        if (allVideosList == null) {
            throw missingId(rootView, id);
        }

        id = R.id.settings;
        ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
        if (settingsButton == null) {
            throw missingId(rootView, id);
        }

        id = R.id.sub_category;
        RecyclerView subCategoryList = ViewBindings.findChildViewById(rootView, id);
        if (subCategoryList == null) {
            throw missingId(rootView, id);
        }

        id = R.id.swiperefreshLayout;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
            throw missingId(rootView, id);
        }

        id = R.id.textLibrary;
        TextView libraryText = ViewBindings.findChildViewById(rootView, id);
        if (libraryText == null) {
            throw missingId(rootView, id);
        }

        // Reached only when every lookup above succeeded. The argument order must match the
        // constructor's parameter order: several arguments share a type (five LinearLayouts in a
        // row, three RecyclerViews, two ImageButtons, three LottieAnimationViews), so a swap would
        // compile but bind the wrong view.
        return new LibraryFragmentBinding((RelativeLayout) rootView, animationView, animationViewAlt, banner,
                loadingFrame, albumLayout, adsLayout, libraryLayout, noDataLayout, progressLayout,
                noDataAnimation, premiumButton, loadMoreProgress, allCategoryList, allVideosList,
                settingsButton, subCategoryList, swipeRefresh, libraryText);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View rootView, int id) {
        // getResourceName returns the full name in package:type/entry form, so the message
        // identifies exactly which id the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
