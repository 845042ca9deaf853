/*
 * Displays Drawable resources, including any subclass, in the ImageView; setResource casts, so any
 * other type throws ClassCastException and null clears the view.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageTarget extends AnimatableImageTarget {

    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        setDrawable2((Drawable) resource);
    }

    protected void setDrawable2(Drawable drawable) {
        ((ImageView) a).setImageDrawable(drawable);
    }
}
