/*
 * Displays Bitmap resources in the ImageView; setResource casts, so a resource of another type
 * throws ClassCastException, while null clears the image.
 */
package app.imagetarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends AnimatableImageTarget {

    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        setBitmap((Bitmap) resource);
    }

    protected void setBitmap(Bitmap bitmap) {
        ((ImageView) a).setImageBitmap(bitmap);
    }
}
