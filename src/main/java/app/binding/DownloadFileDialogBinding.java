/*
 * Binds the download progress dialog layout: an animation, a cancel card, a progress bar and three
 * text views under a RelativeLayout root. The one-argument inflate builds a detached tree and
 * delegates to the three-argument form. That form inflates and then calls bind, which checks each
 * child in a fixed order before building the binding. Callers that already have the view tree can
 * call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadFileDialogBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CardView cancelCard;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView downloadingText;

    @NonNull
    public final TextView titleText;

    @NonNull
    private final RelativeLayout rootView;

    private DownloadFileDialogBinding(@NonNull RelativeLayout rootView,
                                      @NonNull LottieAnimationView animationView,
                                      @NonNull CardView cancelCard,
                                      @NonNull ProgressBar progressBar,
                                      @NonNull TextView cancelText,
                                      @NonNull TextView downloadingText,
                                      @NonNull TextView titleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.cancelCard = cancelCard;
        this.progressBar = progressBar;
        this.cancelText = cancelText;
        this.downloadingText = downloadingText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the dialog content is built standalone, for
        // example to be set as a dialog's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadFileDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attach is always false here, and the manual addView below runs only when the flag is
        // set. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_download_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadFileDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Six lookups run in order: animationView, ll_cancel_download, progress_download_video,
        // tvCancel, tvDownloading, tv_title. id is updated before each one, so a break reports the
        // first absent view. For example, a layout missing both tvCancel and tv_title fails on
        // tvCancel.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.ll_cancel_download;
            CardView cancelCard = ViewBindings.findChildViewById(rootView, id);
            if (cancelCard == null) {
                break missingId;
            }

            id = R.id.progress_download_video;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tvDownloading;
            TextView downloadingText = ViewBindings.findChildViewById(rootView, id);
            if (downloadingText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after every child is found, so it fails only when
            // the whole tree is otherwise complete.
            return new DownloadFileDialogBinding((RelativeLayout) rootView, animationView, cancelCard,
                    progressBar, cancelText, downloadingText, titleText);
        }
        // Reached only through a break, when id holds the failed lookup's resource id. The name
        // lookup makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
