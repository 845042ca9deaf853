package app.imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import app.imagetarget.g_2;
import u8.b_2;

/**
 * Receives load results for one view, plus Glide lifecycle callbacks through LifecycleListener.
 */
public interface ImageTarget extends LifecycleListener {

    void clearDrawable(Drawable errorDrawable);

    void showPlaceholder(Drawable placeholderDrawable);

    s8.c_2 getRequest();

    void setRequest(s8.c_2 request);

    void getSize(g_2 cb);

    void removeSizeCallback(g_2 cb);

    void displayResource(Object resource, b_2 transition);

    void showError(Drawable errorDrawable);
}
