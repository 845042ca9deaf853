/*
 * Binds the no-internet dialog layout, a retry button and a description under a ConstraintLayout
 * root. The one-argument inflate builds the tree without a parent and delegates to the
 * three-argument form, which inflates and passes the root to bind. bind checks both children
 * before building the binding.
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

import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoInternetDialogBinding implements ViewBinding {

    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    private final ConstraintLayout rootView;

    private NoInternetDialogBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Button retryButton,
                                    @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree, which suits use as dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, and attaching is left to the flag below. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoInternetDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // buttonRetry is checked before description. If both are missing, the exception names
        // buttonRetry only, since id holds the first failed lookup.
        missingId: {
            id = R.id.buttonRetry;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs after both lookups succeed.
            return new NoInternetDialogBinding((ConstraintLayout) rootView, retryButton,
                    descriptionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
