/*
 * Binds the fragment_modal_template layout, rooted at a ConstraintLayout, to five required
 * children. These are a TextView from btnHot, an ImageView from iv_close, a RecyclerView, a
 * TabLayout and the templatePreviewTitle TextView. inflate creates the tree and defers to bind,
 * which checks the ids in that order and throws on the first one absent. The private constructor
 * then stores the views in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;
import com.google.android.material.tabs.TabLayout;

public final class ModalTemplateFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView hotButton;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final TabLayout categoryTabs;
    public final TextView previewTitle;

    private ModalTemplateFragmentBinding(ConstraintLayout rootView,
            TextView hotButton,
            ImageView closeButton,
            RecyclerView recyclerView,
            TabLayout categoryTabs,
            TextView previewTitle) {
        this.rootView = rootView;
        this.hotButton = hotButton;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.categoryTabs = categoryTabs;
        this.previewTitle = previewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModalTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the inflated root receives no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModalTemplateFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params and attaching happens
        // by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_modal_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModalTemplateFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btnHot;
        TextView hotButton = ViewBindings.findChildViewById(rootView, id);
        if (hotButton == null) {
            throw missingId(rootView, id);
        }

        id = R.id.iv_close;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw missingId(rootView, id);
        }

        id = R.id.recyclerview;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }

        // tabCategories is the same id name the fragment_main_screen binding looks up; each
        // binding searches only under its own root, so the two lookups do not interfere.
        id = R.id.tabCategories;
        TabLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
        if (categoryTabs == null) {
            throw missingId(rootView, id);
        }

        id = R.id.templatePreviewTitle;
        TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
        if (previewTitle == null) {
            throw missingId(rootView, id);
        }

        // hotButton and previewTitle are both TextView, so their argument positions must match the
        // constructor's; every view here has already passed its null check.
        return new ModalTemplateFragmentBinding((ConstraintLayout) rootView, hotButton, closeButton,
                recyclerView, categoryTabs, previewTitle);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
