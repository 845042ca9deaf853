/*
 * Declares the view state and the one-off side effects for a photo selection screen; effects carry
 * image lists, a picked Uri or crop requests built from ImageToCrop values.
 */
package com.norsalor.videomaker.presentation.fragments.select_photo

import android.net.Uri
import project.Project
import com.norsalor.videomaker.presentation.adapters.data.PhotoItem as GalleryItem
import com.norsalor.videomaker.presentation.adapters.data.MediaCardItem as ImageListItem
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState
import java.io.File

interface PhotoSelectorContract {
    data class State(
        val index: Int = 0,
        val folders: Set<String> = setOf(),
        var project: Project? = null,
        var renderProject: Project? = null,
        val directory: File? = null,
    ) : ViewState

    sealed interface Effect : ViewSideEffect {
        data class SelectingImage(val index: Int, val isMultiple: Boolean, val items: List<ImageListItem>) : Effect
        data class PickImage(val uri: Uri) : Effect
        data class ShowImages(val items: List<ImageListItem>, val galleryItems: List<GalleryItem>) : Effect
        data class CroppingImage(val index: Int, val imageToCrop: ImageToCrop) : Effect
        data class CroppingImageList(val images: List<ImageToCrop>) : Effect
        /**
         * Carries no data, so one shared instance stands for every error.
         */
        object Error : Effect
    }

    data class ImageToCrop(val width: Int, val height: Int, val uri: Uri)
}
