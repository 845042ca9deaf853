/*
 * Immutable ViewState whose fields all have defaults, so State() is a ready starting value;
 * position() and items() just return currentPosition and elements.
 */
package com.norsalor.videomaker.presentation.base

import project.Project
import com.norsalor.videomaker.model.VideoModel
import java.io.File

data class State(
    val elements: List<VideoModel> = emptyList(),
    val currentPosition: Int = 0,
    val quality: String = "10",
    val destinationFolder: File = File(""),
    val videoWithWatermark: String = "",
    val currentCategory: String = "Latest",
    val currentProject: Project? = null,
) : ViewState {
    fun position() = currentPosition

    fun items() = elements
}
