/*
 * Shows a loaded resource in an ImageView and, when the resource is an Animatable, starts it and
 * keeps it in step with lifecycle calls. Subclasses supply setResource for their resource type.
 * Every display path goes through setResourceAndAnimate or updateAnimation, so the animatable
 * field follows the latest resource passed in. onStart and onStop then restart or pause it.
 */
package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.imagetarget.i_2;
import u8.b_2;

public abstract class AnimatableImageTarget extends i_2 implements b_2.a_2 {
    /**
     * Holds the current resource when it is Animatable, otherwise null; onStart and onStop act
     * only on this.
     */
    private Animatable animatable;

    public AnimatableImageTarget(ImageView view) {
        super(view);
    }

    protected abstract void setResource(Object resource);

    private void updateAnimation(Object resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    private void setResourceAndAnimate(Object resource) {
        setResource(resource);
        updateAnimation(resource);
    }

    @Override
    public void displayResource(Object resource, b_2 transition) {
        // When a transition is given and its a call returns true, the resource is not set here and
        // only the animation is started; otherwise the resource is set first.
        if (transition == null || !transition.a(resource, this)) {
            setResourceAndAnimate(resource);
        } else {
            updateAnimation(resource);
        }
    }

    @Override
    public void showError(Drawable errorDrawable) {
        super.showError(errorDrawable);
        setResourceAndAnimate(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void showPlaceholder(Drawable placeholderDrawable) {
        super.showPlaceholder(placeholderDrawable);
        if (animatable != null) {
            animatable.stop();
        }
        // Passing null drops the stored animatable, and setDrawable runs afterwards so the
        // placeholder is what stays visible.
        setResourceAndAnimate(null);
        setDrawable(placeholderDrawable);
    }

    @Override
    public void clearDrawable(Drawable errorDrawable) {
        super.clearDrawable(errorDrawable);
        if (animatable != null) {
            animatable.stop();
        }
        setResourceAndAnimate(null);
        setDrawable(errorDrawable);
    }

    public void setDrawable(Drawable drawable) {
        ((ImageView) a).setImageDrawable(drawable);
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }
}
