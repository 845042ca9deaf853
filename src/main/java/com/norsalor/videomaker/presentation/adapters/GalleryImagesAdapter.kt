/*
 * Shows gallery images by file path in a ListAdapter. Each bind loads the file through Glide only
 * when it exists on disk. A tap logs an Amplitude photo-select event and then runs the item's
 * onClick. Rows are identified and compared by path alone.
 */
package com.norsalor.videomaker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsalor.videomaker.databinding.ItemImageGalleryBinding
import com.norsalor.videomaker.presentation.adapters.data.GalleryItem
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.bumptech.glide.Glide
import java.io.File

class GalleryImagesAdapter : ListAdapter<GalleryItem, GalleryImagesAdapter.ViewHolder>(Diff()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemImageGalleryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemImageGalleryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GalleryItem) {
            with(binding) {
                val imgFile = File(item.path)

                // For a missing path no load is made, and idImage keeps whatever drawable it
                // already had.
                if (imgFile.exists()) {
                    Glide.with(root)
                        .load(imgFile)
                        .into(idImage)
                }

                idImage.setOnClickListener {
                    // The event is logged before onClick runs, so it is recorded even if the
                    // callback navigates away or throws.
                    AmplitudeLogger.logEvent(AmplitudeEvents.PHOTOSELECT_MEDIA)
                    item.onClick.invoke()
                }
            }
        }
    }

    /**
     * Both checks compare only path. A new list with the same paths but new onClick lambdas causes
     * no rebind, so holders keep the lambda from their last bind.
     */
    class Diff : DiffUtil.ItemCallback<GalleryItem>() {
        override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem) =
            oldItem.path == newItem.path

        override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            return oldItem.path == newItem.path
        }
    }
}
