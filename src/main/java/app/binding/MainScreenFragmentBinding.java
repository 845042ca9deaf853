/*
 * Binds the fragment_main_screen layout, rooted at a ConstraintLayout, to eight typed child views.
 * inflate, with or without a parent, builds the tree and sends the root to bind. bind resolves
 * createBtn, footer, noVideosYet, proBtn, rvAlbum, rvVideos, tabCategories and tvVideos in that
 * order and throws on the first that is absent. Otherwise it passes all of them to the private
 * constructor, whose final fields then stay fixed for the life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;
import com.google.android.material.tabs.TabLayout;

public final class MainScreenFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayoutCompat createButton;
    /**
     * The footer is itself a ConstraintLayout nested under the root ConstraintLayout; bind finds
     * it by id and does not bind any of its children separately.
     */
    public final ConstraintLayout footerLayout;
    public final LinearLayout noVideosLayout;
    public final LinearLayoutCompat proButton;
    public final RecyclerView albumList;
    public final RecyclerView videoList;
    public final TabLayout categoryTabs;
    public final TextView videosText;

    private MainScreenFragmentBinding(ConstraintLayout rootView,
            LinearLayoutCompat createButton,
            ConstraintLayout footerLayout,
            LinearLayout noVideosLayout,
            LinearLayoutCompat proButton,
            RecyclerView albumList,
            RecyclerView videoList,
            TabLayout categoryTabs,
            TextView videosText) {
        this.rootView = rootView;
        this.createButton = createButton;
        this.footerLayout = footerLayout;
        this.noVideosLayout = noVideosLayout;
        this.proButton = proButton;
        this.albumList = albumList;
        this.videoList = videoList;
        this.categoryTabs = categoryTabs;
        this.videosText = videosText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with no attach means LayoutInflater resolves no layout params from
        // a container for the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; the explicit addView below
        // does the attaching and throws NullPointerException if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenFragmentBinding bind(@NonNull View rootView) {
        // Each lookup reuses this variable, so missingId receives the id that just failed, and
        // when several are absent only the first in checking order appears in the exception.
        int id;
        id = R.id.createBtn;
        LinearLayoutCompat createButton = ViewBindings.findChildViewById(rootView, id);
        if (createButton == null) {
            throw missingId(rootView, id);
        }

        id = R.id.footer;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.noVideosYet;
        LinearLayout noVideosLayout = ViewBindings.findChildViewById(rootView, id);
        if (noVideosLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.proBtn;
        LinearLayoutCompat proButton = ViewBindings.findChildViewById(rootView, id);
        if (proButton == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rvAlbum;
        RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
        if (albumList == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rvVideos;
        RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
        if (videoList == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tabCategories;
        TabLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
        if (categoryTabs == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvVideos;
        TextView videosText = ViewBindings.findChildViewById(rootView, id);
        if (videosText == null) {
            throw missingId(rootView, id);
        }

        // Argument order matters here: createButton and proButton are both LinearLayoutCompat, and
        // albumList and videoList are both RecyclerView, so swapping either pair compiles yet
        // binds the wrong view; the cast requires a ConstraintLayout root.
        return new MainScreenFragmentBinding((ConstraintLayout) rootView, createButton, footerLayout,
                noVideosLayout, proButton, albumList, videoList, categoryTabs, videosText);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
