/*
 * Shows category rows in a RecyclerView, each with a gradient chosen by its position and an
 * indicator view on one selected position. The owner submits CategoryItem lists and moves the
 * highlight through selectElement; taps pass the bound position to the item's callback and log an
 * analytics event.
 */
package com.norsalor.videomaker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.ItemCategoryBinding
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import org.json.JSONObject

class NewCategoryAdapter:
    ListAdapter<CategoryItem, NewCategoryAdapter.ViewHolder>(Diff()) {
    /**
     * A row index, not an item id, so the highlight stays at this index when a reordered list is
     * submitted.
     */
    private var selectedElement = 0

    fun selectElement(pos: Int) {
        // Skipping the same position avoids needless rebinds; otherwise the old and new rows are
        // both rebound so each redraws its indicator.
        if (pos == selectedElement) return
        val prevPos = selectedElement
        selectedElement = pos
        notifyItemChanged(prevPos)
        notifyItemChanged(selectedElement)
    }

    override fun onBindViewHolder(myViewHolder: ViewHolder, position: Int) {
        val item = getItem(position)

        with(myViewHolder.binding) {
            root.setBackgroundResource(getBackground(position))
            catTitle.text = item.name
            view.isVisible = position == selectedElement
            root.setOnClickListener {
                // Tapping does not move the highlight here; the owner must call selectElement.
                item.onClick.invoke(position)
                AmplitudeLogger.logEvent(
                    AmplitudeEvents.MAIN_CATEGORY,
                    JSONObject().put("category", item.name)
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCategoryBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    /**
     * Position 7 gives 7 % 6 = 1, so gradient2.
     */
    private fun getBackground(position: Int) = when(position % 6) {
        0 -> R.drawable.gradient1
        1 -> R.drawable.gradient2
        2 -> R.drawable.gradient3
        3 -> R.drawable.gradient4
        4 -> R.drawable.gradient5
        else -> R.drawable.gradient6
    }

    class ViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    class Diff: DiffUtil.ItemCallback<CategoryItem>() {
        override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
            // Other fields such as onClick are ignored, so changing only them does not rebind the
            // row.
            return oldItem.image == newItem.image && oldItem.name == newItem.name
        }

    }
}
