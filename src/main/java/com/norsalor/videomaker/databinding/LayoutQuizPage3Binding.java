/*
 * Wraps an inflated quiz-page layout and gives typed access to its eight required child views: six
 * RelativeLayout tabs and two TextViews. A caller gets an instance from inflate, which inflates
 * the layout and hands its root to bind, or from bind directly on a view tree inflated elsewhere.
 * bind resolves every id before it calls the private constructor, so a constructed binding has no
 * null field. getRoot returns the same ConstraintLayout the children were found under.
 */
package com.norsalor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class LayoutQuizPage3Binding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout tab1;

    @NonNull
    public final RelativeLayout tab2;

    @NonNull
    public final RelativeLayout tab3;

    @NonNull
    public final RelativeLayout tab4;

    @NonNull
    public final RelativeLayout tab5;

    @NonNull
    public final RelativeLayout tab6;

    @NonNull
    public final TextView tvPage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private LayoutQuizPage3Binding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout tab1,
            @NonNull RelativeLayout tab2, @NonNull RelativeLayout tab3, @NonNull RelativeLayout tab4,
            @NonNull RelativeLayout tab5, @NonNull RelativeLayout tab6, @NonNull TextView tvPage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
        this.tvPage = tvPage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuizPage3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuizPage3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, because an attached inflate returns the parent instead
        // of the layout root, and bind would then search the wrong view; a non-null parent still
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.layout_quiz_page_3, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuizPage3Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below. The return inside
        // is reached only when all eight views were found, and checking stops at the first missing
        // id.
        missingId: {
            id = R.id.tab1;
            RelativeLayout tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            RelativeLayout tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab3;
            RelativeLayout tab3 = ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tab4;
            RelativeLayout tab4 = ViewBindings.findChildViewById(rootView, id);
            if (tab4 == null) {
                break missingId;
            }

            id = R.id.tab5;
            RelativeLayout tab5 = ViewBindings.findChildViewById(rootView, id);
            if (tab5 == null) {
                break missingId;
            }

            id = R.id.tab6;
            RelativeLayout tab6 = ViewBindings.findChildViewById(rootView, id);
            if (tab6 == null) {
                break missingId;
            }

            id = R.id.tv_page;
            TextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type fails here with ClassCastException.
            return new LayoutQuizPage3Binding((ConstraintLayout) rootView, tab1, tab2, tab3, tab4, tab5, tab6, tvPage,
                    tvTitle);
        }
        // Example: if tab1 through tab5 resolve but tab6 does not, id still holds R.id.tab6 and
        // the message ends with its full resource name in package:id/tab6 form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
