package ui.home

import app.base.UiState
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.model.VideoModel

/**
 * categories is replaced as a whole through setState, never changed in place.
 */
data class VideoListState(
    val categories: MutableList<CategoryItem> = mutableListOf(),
    val videos: List<VideoModel> = emptyList(),
    val selectedCategory: String = "Latest",
    val selectedPosition: Int = 0,
): UiState
