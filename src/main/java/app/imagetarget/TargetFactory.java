/*
 * Picks a display target for an ImageView from the requested resource class: exactly Bitmap gets
 * BitmapImageTarget, Drawable or any subclass of it gets DrawableImageTarget, and anything else
 * throws IllegalArgumentException.
 */
package app.imagetarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.imagetarget.i_2;

public class TargetFactory {

    public i_2 createTarget(ImageView view, Class resourceType) {
        if (Bitmap.class.equals(resourceType)) {
            return new BitmapImageTarget(view);
        } else if (Drawable.class.isAssignableFrom(resourceType)) {
            return new DrawableImageTarget(view);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + resourceType + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
