/*
 * Shows VideoModel rows, each with a cleaned-up display title and an animated GIF preview loaded
 * by Glide. A tap on the preview passes two one-second debounces, one per row holder and one for
 * the whole adapter. It then writes the tapped position, the full current list and a destination
 * folder into the shared view model before calling onClick. Unless the host fragment is
 * TemplatesGalleryFragment, an interstitial is preloaded at construction and shown first, and
 * onClick runs only after it is dismissed.
 */
package com.norsalor.videomaker.presentation.mainScreens.adapters

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsalor.videomaker.R
import com.norsalor.videomaker.admob.domain.InterManager
import com.norsalor.videomaker.databinding.ItemMainBinding
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.base.SharedViewModel
import com.norsalor.videomaker.presentation.mainScreens.templatesGallery.TemplatesGalleryFragment
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.norsalor.videomaker.utils.ui.MyAppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

class ItemMainAdapter(
    private val activity: FragmentActivity,
    private val fragment: Fragment,
    private val sharedViewModel: SharedViewModel,
    private val onClick: (item: VideoModel) -> Unit
) : ListAdapter<VideoModel, ItemMainAdapter.ViewHolder>(Diff()),
    KoinComponent {

    /**
     * Resolved lazily through Koin, so its first use is the init block below when the host is not
     * the templates gallery.
     */
    private val interManager: InterManager by inject()

    init {
        if (fragment !is TemplatesGalleryFragment) {
            interManager.loadAd()
        }
    }

    /**
     * Shared by every row, so after an accepted tap, a tap on any row within 1000 ms is dropped as
     * well.
     */
    private var mLastClickTime: Long = 0

    class ViewHolder(
        private val binding: ItemMainBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var clickPreventTime: Long = 0L

        fun onBind(video: VideoModel, onClick: () -> Unit) {
            // Example: the title "party_v2" loses its digits to become "party_v", and the next
            // line turns that into "party v"; removeLastChars later strips the "v" and leaves a
            // trailing space.
            val removeEverywhereNumbers = Regex("\\d").replace(video.title.trim { it <= ' ' }, "")
            val replaceBasicChars = removeEverywhereNumbers.replace("_", " ").replace("boo", "")
            val capitalizeText = MyAppUtils.capitalize(replaceBasicChars)
            val removeFinalWhiteSpace = capitalizeText.trim { it <= ' ' }
            val removeSingleSymbolIfWhiteSpaceFound = removeLastChars(removeFinalWhiteSpace, 1)
            binding.videoName.text = removeSingleSymbolIfWhiteSpaceFound
            Glide.with(binding.root)
                .asGif()
                .load(video.videoGif ?: "")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.bg_card)
                .centerCrop()
                .into(binding.videoThumb)
            binding.videoThumb.setOnClickListener {
                // This guard belongs to the holder, and holders are reused across binds, so the
                // timestamp carries over when the holder shows a different item.
                if (SystemClock.elapsedRealtime() - clickPreventTime < 1000) {
                    return@setOnClickListener
                }
                clickPreventTime = SystemClock.elapsedRealtime()
                onClick()
            }
        }

        // Drops the trailing chars only when the last word is a lone "v"
        private fun removeLastChars(input: String, charsToRemove: Int): String {
            val inputWithoutLastChars = if (input.length < charsToRemove) ""
            else input.substring(0, input.length - charsToRemove)
            // With no space, lastIndexOf gives -1 and lastPart is the whole string, so a title of
            // just "v" becomes empty.
            val lastPart = input.substring(input.lastIndexOf(" ") + 1)

            return if (lastPart.trim { it <= ' ' }.equals("v", ignoreCase = true)) inputWithoutLastChars else input
        }
    }

    class Diff : DiffUtil.ItemCallback<VideoModel>() {
        override fun areItemsTheSame(oldItem: VideoModel, newItem: VideoModel): Boolean {
            // Matching on id lets a row whose title changed count as updated rather than removed
            // and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: VideoModel, newItem: VideoModel): Boolean {
            // Title, videoThumb and videoGif are compared, so a change to the animation rebinds the row.
            return oldItem.title == newItem.title && oldItem.videoThumb == newItem.videoThumb &&
                oldItem.videoGif == newItem.videoGif
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMainBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(myViewHolder: ViewHolder, p1: Int) {
        val item = getItem(p1)
        myViewHolder.onBind(item) {
            // The position is read at click time rather than bind time, so it follows later list
            // changes; NO_POSITION means the holder has no valid position, and the tap is ignored.
            val pos = myViewHolder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick(pos)
        }
    }

    private fun onItemClick(pos: Int) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
        mLastClickTime = SystemClock.elapsedRealtime()
        // Shared state is filled before the ad or callback runs, so the next screen can read the
        // position, the whole list and the folder.
        sharedViewModel.setPosition(pos)
        sharedViewModel.setElements(currentList)
        val item = getItem(pos)
        // The folder name under the data directory is the raw title, not the cleaned display text.
        val file = File(sharedViewModel.getDataDir(), item.title)
        sharedViewModel.setDestinationFolder(file)
        AmplitudeLogger.logEvent(AmplitudeEvents.NEW_MAIN_PLITKA)

        // Matches the init check: only hosts that preloaded an ad show it, and the callback waits
        // for the ad to be dismissed.
        if (fragment !is TemplatesGalleryFragment) {
            interManager.showPreviewAd(activity, onAdDismiss = {
                onClick(item)
            })
        } else
            onClick(item)
    }
}
