/*
 * Contract for a place where a loaded image is shown: it keeps its current Request, reports its
 * size through a callback, receives the resource, placeholder or error drawable, and hears start,
 * stop and destroy through LifecycleListener.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget extends LifecycleListener {

    void clearDrawable(Drawable errorDrawable);

    void showPlaceholder(Drawable placeholderDrawable);

    Request getRequest();

    void setRequest(Request request);

    void getSize(SizeReadyCallback cb);

    void removeSizeCallback(SizeReadyCallback cb);

    void displayResource(Object resource, Transition transition);

    void showError(Drawable errorDrawable);
}
