/*
 * Lists media cards through a ListAdapter, so CardDiffCallback diffs each newly submitted list
 * against the current one. Each bind loads the media path with Glide, draws a selected or
 * unselected background, and routes clicks to the item's own callback. The adapter holds no
 * selection state of its own, so selection changes arrive as new items.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BigImgListItemBinding;
import com.norsalor.videomaker.presentation.adapters.data.MediaCardItem;

import com.norsalor.videomaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

public final class CardAdapter extends ListAdapter<MediaCardItem, CardAdapter.CardViewHolder> {
    public CardAdapter() {
        super(new CardDiffCallback());
    }

    public void bindCard(@NonNull CardAdapter.CardViewHolder holder, int position) {
        MediaCardItem item = this.getItem(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public CardAdapter.CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BigImgListItemBinding binding = BigImgListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CardAdapter.CardViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull CardAdapter.CardViewHolder holder, int position) {
        this.bindCard(holder, position);
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        private final BigImgListItemBinding binding;

        public CardViewHolder(@NonNull BigImgListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NonNull MediaCardItem item) {
            BigImgListItemBinding itemBinding = this.binding;
            Glide.with(itemBinding.getRoot())
                    .load(item.getMedia().getPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(itemBinding.galleryImage);
            // The background is set in both branches on every bind, so a recycled holder never
            // keeps the previous card's selection look.
            if (item.isSelected()) {
                this.binding.backgroundLayout.setBackgroundResource(R.drawable.image_selected_card);
            } else {
                this.binding.backgroundLayout.setBackgroundResource(R.drawable.image_unselected_card);
            }
            // Click handling is delegated to the item, so what a tap does is decided where the
            // items are built.
            itemBinding.getRoot().setOnClickListener((v) -> onCardClick(item));
        }

        private static final void onCardClick(MediaCardItem item) {
            item.getOnClick().invoke();
        }
    }

    public static final class CardDiffCallback extends DiffUtil.ItemCallback<MediaCardItem> {
        @Override
        public boolean areContentsTheSame(@NonNull MediaCardItem oldItem, @NonNull MediaCardItem newItem) {
            return contentsMatch(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull MediaCardItem oldItem, @NonNull MediaCardItem newItem) {
            return isSameItem(oldItem, newItem);
        }

        public boolean contentsMatch(@NonNull MediaCardItem oldItem, @NonNull MediaCardItem newItem) {
            // Only the media object is compared; selection is left out because isSameItem already
            // separates items that differ in selection.
            return Intrinsics.areEqual(oldItem.getMedia(), newItem.getMedia());
        }

        public boolean isSameItem(@NonNull MediaCardItem oldItem, @NonNull MediaCardItem newItem) {
            // Selection is part of identity. For the same path with selection going from false to
            // true this returns false, so DiffUtil handles the card as a removal plus an insertion
            // and binds a fresh row instead of reporting a change.
            return Intrinsics.areEqual(oldItem.getMedia().getPath(), newItem.getMedia().getPath()) && oldItem.isSelected() == newItem.isSelected();
        }
    }
}
