package com.norsalor.videomaker.presentation.fragments.select_photo

import android.net.Uri
import com.norsalor.videomaker.ffmpeg.Project
import com.norsalor.videomaker.presentation.adapters.data.GalleryItem
import com.norsalor.videomaker.presentation.adapters.data.ImageListItem
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState
import java.io.File

interface PhotoSelectorContract {
    data class State(
        val selectingIndex: Int = 0,
        val galleryDirectories: Set<String> = setOf(),
        var project: Project? = null,
        var preview: Project? = null,
        val fileDirectory: File? = null,
    ) : ViewState

    sealed interface Effect : ViewSideEffect {
        data class SelectingImage(val index: Int, val isMultiple: Boolean, val items: List<ImageListItem>) : Effect
        data class PickImage(val uri: Uri) : Effect
        data class ShowImages(val items: List<ImageListItem>, val galleryItems: List<GalleryItem>) : Effect
        data class CroppingImage(val index: Int, val imageToCrop: ImageToCrop) : Effect
        data class CroppingImageList(val images: List<ImageToCrop>) : Effect
        /**
         * A singleton with no details, so every error is emitted as the same value.
         */
        object Error : Effect
    }

    data class ImageToCrop(val width: Int, val height: Int, val uri: Uri)
}
