package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

/**
 * Typed handles to the views of banner, the banner ad slot that fragment_library and fragment_video
 * include under the id banner.
 */
public final class BannerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout bannerContainer;

    private BannerBinding(LinearLayout rootView, RelativeLayout bannerContainer) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in is the included root (it carries the include's id), so only its
     * descendants are searched.
     */
    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        int id = R.id.banner_container;
        RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
        if (bannerContainer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new BannerBinding((LinearLayout) rootView, bannerContainer);
    }
}
