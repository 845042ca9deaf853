/*
 * Gives empty bodies for the placeholder, error, clear and destroy callbacks, so subclasses
 * override only those they use; the other contract methods stay abstract.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

public abstract class EmptyImageTarget implements ImageTarget {

    @Override
    public void showPlaceholder(Drawable placeholderDrawable) {

    }

    @Override
    public void showError(Drawable errorDrawable) {

    }

    @Override
    public void clearDrawable(Drawable errorDrawable) {

    }

    @Override
    public void onDestroy() {

    }
}
