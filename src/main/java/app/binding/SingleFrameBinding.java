/*
 * Wraps a layout whose root is a single FrameLayout with no children to look up. Both fields refer
 * to the root itself, and there is no inflate, so callers must pass an already built view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    private final FrameLayout rootView;

    private SingleFrameBinding(@NonNull FrameLayout rootView,
                               @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleFrameBinding bind(@NonNull View rootView) {
        // Explicit null check, since no child lookup would otherwise touch rootView first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout frame = (FrameLayout) rootView;

        // rootView and frame are the same instance. A view that is not a FrameLayout throws a cast
        // error on the line above.
        return new SingleFrameBinding((FrameLayout) rootView, frame);
    }
}
