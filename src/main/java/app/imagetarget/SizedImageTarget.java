package app.imagetarget;

import android.graphics.drawable.Drawable;

import app.imagetarget.g_2;
import w8.l_2;

public abstract class SizedImageTarget implements ImageTarget {
    private final int height;
    private final int width;

    private s8.c_2 request;

    /**
     * Integer.MIN_VALUE for both sizes must pass the same check as explicit sizes.
     */
    public SizedImageTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Sizes that fail the check throw IllegalArgumentException.
     */
    public SizedImageTarget(int width, int height) {
        if (l_2.t(width, height)) {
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
    public final s8.c_2 getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(s8.c_2 request) {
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

    /**
     * Answers at once with the fixed size, so removeSizeCallback never has a pending callback to
     * cancel.
     */
    @Override
    public final void getSize(g_2 callback) {
        callback.d(this.width, this.height);
    }

    @Override
    public final void removeSizeCallback(g_2 callback) {
    }

    @Override
    public void clearDrawable(Drawable errorDrawable) {

    }
}
