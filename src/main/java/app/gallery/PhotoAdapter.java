/*
 * Shows gallery photos by file path through a ListAdapter that diffs on path. Each bind loads the
 * file if it exists and clears the image otherwise. The first row also creates a SelectorTip
 * anchored on its image. When that tip is dismissed, DismissHandler calls the onHintDismiss
 * function given to the constructor. A tap on a photo logs an analytics event and then runs the
 * item's own callback.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger;
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents;
import app.binding.ItemImageGalleryBinding;
import com.norsalor.videomaker.presentation.adapters.data.PhotoItem;
import app.tips.SelectorTip;

import com.norsalor.videomaker.R;
import com.bumptech.glide.Glide;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoAdapter extends ListAdapter<PhotoItem, PhotoAdapter.PhotoViewHolder> {
    @NonNull
    private final Fragment fragment;
    @NonNull
    private final Function0 onHintDismiss;

    public PhotoAdapter(@NonNull Fragment fragment, @NonNull Function0 onHintDismiss) {
        super(new PhotoDiffCallback());
        this.fragment = fragment;
        this.onHintDismiss = onHintDismiss;
    }

    // The hint is only shown on the first item.
    private final void showHint(PhotoViewHolder holder, int position) {
        if (position != 0) {
            return;
        }
        // checkNotNull throws a NullPointerException if the row layout has no idImage view, rather
        // than passing null to the tip.
        ImageView imageView = (ImageView)holder.itemView.findViewById(R.id.idImage);
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNull(imageView);
        (new SelectorTip(fragment, imageView))
                .showIfNeeded(new DismissHandler());
    }

    public void bindPhoto(@NonNull PhotoViewHolder holder, int position) {
        PhotoItem item = this.getItem(position);
        holder.bind(item);

        // Runs on every bind of position 0, including rebinds after scrolling back, so each one
        // builds a new tip; whether it appears is left to showIfNeeded.
        this.showHint(holder, position);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageGalleryBinding binding = ItemImageGalleryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        this.bindPhoto(holder, position);
    }

    @NonNull
    public final Function0 getOnHintDismiss() {
        return this.onHintDismiss;
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ItemImageGalleryBinding binding;

        public PhotoViewHolder(@NonNull ItemImageGalleryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NonNull PhotoItem item) {
            ItemImageGalleryBinding itemBinding = this.binding;
            File file = new File(item.getPath());
            boolean exists = file.exists();
            // A missing file clears the view instead of loading, so a recycled holder does not
            // keep showing the previous photo.
            if (exists) {
                Glide.with(itemBinding.getRoot())
                        .load(file)
                        .into(itemBinding.image);
            } else {
                Glide.with(itemBinding.getRoot()).clear(itemBinding.image);
            }

            // The listener is on the image view, not the whole row, so only taps on the image
            // count.
            itemBinding.image.setOnClickListener((v) -> onPhotoClick(item));
        }

        private static final void onPhotoClick(PhotoItem item) {
            // The event is logged before the callback runs, so it is recorded even if the callback
            // throws.
            AmplitudeLogger.INSTANCE.logEvent(AmplitudeEvents.PHOTOSELECT_MEDIA, null);
            item.getOnClick().invoke();
        }
    }

    public static final class PhotoDiffCallback extends DiffUtil.ItemCallback<PhotoItem> {
        @Override
        public boolean areContentsTheSame(@NonNull PhotoItem oldItem, @NonNull PhotoItem newItem) {
            return contentsMatch(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull PhotoItem oldItem, @NonNull PhotoItem newItem) {
            return isSameItem(oldItem, newItem);
        }

        /**
         * Contents and identity both compare only the path, so an item whose other fields change
         * but whose path stays the same is not rebound. For example, a new onClick on an unchanged
         * path leaves the old listener in place.
         */
        public boolean contentsMatch(@NonNull PhotoItem oldItem, @NonNull PhotoItem newItem) {
            return Intrinsics.areEqual(oldItem.getPath(), newItem.getPath());
        }

        public boolean isSameItem(@NonNull PhotoItem oldItem, @NonNull PhotoItem newItem) {
            return Intrinsics.areEqual(oldItem.getPath(), newItem.getPath());
        }
    }

    // Forwards the hint's dismissal to onHintDismiss.
    private final class DismissHandler extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            dismiss();
            return Unit.INSTANCE;
        }

        public final void dismiss() {
            PhotoAdapter.this.getOnHintDismiss().invoke();
        }

        DismissHandler() {
            // The Lambda superclass takes the arity, and 0 matches Function0.
            super(0);
        }
    }
}
