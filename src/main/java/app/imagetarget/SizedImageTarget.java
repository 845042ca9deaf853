/*
 * Target with a fixed size chosen at construction: getSize answers at once with that width and
 * height, so no callback is kept and removeSizeCallback has nothing to undo. It stores the current
 * Request and leaves the display and lifecycle callbacks empty for subclasses.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

public abstract class SizedImageTarget implements ImageTarget {
    private final int height;
    private final int width;

    private Request request;

    public SizedImageTarget() {
        // Integer.MIN_VALUE for both equals Glide's Target.SIZE_ORIGINAL, which asks for the image
        // at its own size.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedImageTarget(int width, int height) {
        // For example, 100 by 0 fails this check and throws, while 100 by 200 passes.
        if (Util.isValidDimensions(width, height)) {
            this.width = width;
            this.height = height;
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height);
    }

    @Override
    public void showError(Drawable errorDrawable) {

    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        callback.onSizeReady(this.width, this.height);
    }

    @Override
    public final void removeSizeCallback(SizeReadyCallback callback) {
    }

    @Override
    public void clearDrawable(Drawable errorDrawable) {

    }
}
