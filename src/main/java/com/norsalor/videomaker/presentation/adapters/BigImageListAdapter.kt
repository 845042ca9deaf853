/*
 * Displays selectable images in a ListAdapter, whose DiffUtil compares each newly submitted list
 * of ImageListItem against the current one. Each bind loads item.item.source through Glide and
 * picks the selected or unselected card background. A tap runs the item's own onClick lambda, so
 * any selection logic lives with whoever builds the items.
 */
package com.norsalor.videomaker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.ItemBigImgListBinding
import com.norsalor.videomaker.presentation.adapters.data.ImageListItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BigImageListAdapter : ListAdapter<ImageListItem, BigImageListAdapter.ViewHolder>(Diff()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemBigImgListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemBigImgListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ImageListItem) {
            with(binding) {
                Glide.with(root)
                    .load(item.item.source)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(gallery)

                if (item.selected) {
                    backgroundImage.setBackgroundResource(R.drawable.image_selected_card)
                } else {
                    backgroundImage.setBackgroundResource(R.drawable.image_unselected_card)
                }

                // Setting the listener on each bind replaces the earlier one, so a recycled holder
                // runs only the lambda of the item it currently shows.
                root.setOnClickListener { item.onClick.invoke() }
            }
        }
    }

    /**
     * Identity includes selected. If item A goes from unselected to selected, areItemsTheSame
     * returns false, and DiffUtil treats the row as removed and inserted rather than changed.
     * Contents compare only item, so two lists with the same items and the same selection states
     * produce no rebind even when their onClick lambdas differ.
     */
    class Diff : DiffUtil.ItemCallback<ImageListItem>() {
        override fun areContentsTheSame(oldItem: ImageListItem, newItem: ImageListItem) =
            oldItem.item == newItem.item

        override fun areItemsTheSame(oldItem: ImageListItem, newItem: ImageListItem) =
            oldItem.item.source == newItem.item.source
                    && oldItem.selected == newItem.selected
    }
}
