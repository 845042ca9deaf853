/*
 * Backs a photo-selection screen for a video template. init reads the template folder's JSON into
 * a project and keeps two lists of slot commands: images for the full render and previewImages for
 * a preview copy. getPaths collects device photos from MediaStore, which setAdapters and
 * getDirImages turn into gallery items, optionally filtered by folder. Chosen photos are sent out
 * as crop effects sized to each slot. onImageCropped then writes the result back, makes a resized
 * preview file and moves selectingIndex forward. init must run before the others, since
 * outputCreator is lateinit and every other method reads images.
 */
package com.norsalor.videomaker.presentation.fragments.select_photo

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContentResolverCompat
import androidx.lifecycle.viewModelScope
import com.norsalor.videomaker.R
import com.norsalor.videomaker.ffmpeg.ImageScale
import com.norsalor.videomaker.ffmpeg.ItemCommand
import com.norsalor.videomaker.ffmpeg.JsonParser
import com.norsalor.videomaker.ffmpeg.Output
import com.norsalor.videomaker.ffmpeg.OutputCreator
import com.norsalor.videomaker.ffmpeg.RawToSDCard
import com.norsalor.videomaker.ffmpeg.toProject
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.presentation.adapters.data.GalleryItem
import com.norsalor.videomaker.presentation.adapters.data.ImageListItem
import com.norsalor.videomaker.presentation.base.BaseViewModel
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.nio.file.Paths

class PhotoSelectorViewModel(private val dataDirectory: File, private val resources: Resources) : BaseViewModel<PhotoSelectorContract.State, PhotoSelectorContract.Effect>() {

    private lateinit var outputCreator: OutputCreator
    /**
     * Slot commands for the render; a slot's list position is the index used by list items, crop
     * effects and onImageCropped.
     */
    private val images = mutableListOf<ItemCommand>()
    /**
     * Holds the same slots as images, but each path points to a copy resized for preview once that
     * slot is cropped.
     */
    private val previewImages = mutableListOf<ItemCommand>()
    private val imagesItems = mutableListOf<ImageListItem>()
    private val galleryItems = mutableListOf<GalleryItem>()
    /**
     * Each pair is (file path, bucket folder name), newest first, as getPaths fills it.
     */
    private val imagePaths = mutableListOf<Pair<String, String>>()

    override fun setInitialState(): PhotoSelectorContract.State {
        return PhotoSelectorContract.State()
    }

    fun init(fileDirectory: File) {
        setState { copy(fileDirectory = fileDirectory) }

        outputCreator = OutputCreator(dataDirectory.absolutePath, resources.getString(R.string.app_name), fileDirectory.name)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val emptyWatermarkName = "watermark_empty.gif"
                val emptyWatermarkPath = "$dataDirectory/$emptyWatermarkName"

                // Both watermark GIFs are written into dataDirectory; the project is built with
                // the empty one's path and name.
                RawToSDCard.copy(resources, R.raw.watermark_empty, dataDirectory.absolutePath, "watermark_empty.gif")
                RawToSDCard.copy(resources, R.raw.watermark, dataDirectory.absolutePath, "watermark.gif")
                val jsonParser = JsonParser("$fileDirectory/python.json")
                val jsonObject: JSONObject = jsonParser.jsonObject
                val output = outputCreator.getOutput(Output.VIDEO)
                val path = fileDirectory.absolutePath
                val newProject = jsonObject.toProject(path, emptyWatermarkPath, emptyWatermarkName, output)

                images.apply {
                    addAll(newProject.images)
                }
                // The images list object itself goes into the state's project, so later slot
                // replacements in onImageCropped are seen through it as well.
                setState {
                    copy(
                        project = newProject.copy(
                            images = images
                        ))
                }
                // Reads back the project just set so the preview project starts with the same
                // commands, held in previewImages instead.
                val currentProject = viewState.value.project
                currentProject?.images?.let { previewImages.addAll(it) }
                currentProject?.let { project ->
                    setState {
                        copy(
                            previewProject = project.copy(
                                suffix = project.suffix,
                                images = previewImages
                            )
                        )
                    }
                }
            } catch (exc: Exception) {
                // Any failure while copying, parsing or building the project ends here and emits
                // the Error effect instead of a state.
                Logger.logToFirebase("WRONG_TEMPLATE")
                Log.d("Debug191", "Error: ${exc.message}")
                setEffect { PhotoSelectorContract.Effect.Error }
            }
        }
    }

    fun setAdapters() {
        imagesItems.apply {
            clear()
            // Each click handler captures its slot index i and passes imagesItems along with it.
            addAll(images.mapIndexed { i, command ->
                ImageListItem(
                    command = command,
                    onClick = { setEffect { PhotoSelectorContract.Effect.SelectingImage(i, false, imagesItems) } }
                )
            })
        }

        galleryItems.clear()
        galleryItems.addAll(imagePaths.map {
            GalleryItem(it.first) {
                val uri = Uri.parse(Paths.get(it.first).toUri().toString())
                setEffect { PhotoSelectorContract.Effect.PickImage(uri) }
            }
        })

        setEffect { PhotoSelectorContract.Effect.ShowImages(imagesItems, galleryItems) }
    }

    fun getPaths(contentResolver: ContentResolver) {
        imagePaths.clear()
        // When external storage is not mounted, imagePaths stays empty after the clear above.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val columns = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )
            // Sorting by DATE_MODIFIED descending puts the newest photo at index 0 of imagePaths.
            ContentResolverCompat.query(
                contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC", null
            )?.use {
                val count = it.count
                for (i in 0 until count) {
                    it.moveToPosition(i)

                    val image = it.getColumnIndex(MediaStore.Images.Media.DATA)
                    val dirName = it.getString(it.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    val path = it.getString(image)

                    // Rows lacking a path or folder name are skipped. Each kept row adds its
                    // folder to the state's set, where repeats add nothing.
                    if (dirName != null && path != null) {
                        imagePaths.add(Pair(path, dirName))
                        setState { copy(galleryDirectories = galleryDirectories.toMutableSet().apply { add(dirName) }) }
                    }
                }
            }
        }
    }

    fun getDirImages(directory: String, allStr: String) {
        var images: List<Pair<String, String>> = imagePaths
        // allStr is the label that stands for every folder; only another value filters, by exact
        // folder-name match.
        if (directory != allStr) {
            images = images.filter { it.second == directory }
        }

        galleryItems.clear()
        galleryItems.addAll(images.map {
            GalleryItem(it.first) {
                val uri = Uri.parse(Paths.get(it.first).toUri().toString())
                setEffect { PhotoSelectorContract.Effect.PickImage(uri) }
            }
        })

        setEffect { PhotoSelectorContract.Effect.ShowImages(imagesItems, galleryItems) }
    }

    fun onImageUpdated(imagesUri: List<Uri>) = viewModelScope.launch(Dispatchers.IO) {
        val state = viewState.value
        // A single URI with a chosen slot crops into that slot. Otherwise every URI is cropped in
        // batch, capped at the slot count: 5 URIs and 3 slots pair the first 3 URIs with slots 0,
        // 1 and 2.
        if (imagesUri.size == 1 && state.selectingIndex >= 0) {
            sendCrop(imagesUri.first(), state.selectingIndex)
        } else {
            setEffect {
                PhotoSelectorContract.Effect.CroppingImageList(
                    imagesUri.take(images.size).mapIndexed { i, uri ->
                        PhotoSelectorContract.ImageToCrop(images[i].width, images[i].height, uri)
                    }
                )
            }
        }
    }

    private fun sendCrop(image: Uri, index: Int) {
        // An index past the last slot emits nothing.
        if (index >= images.size) {
            return
        }

        setEffect {
            PhotoSelectorContract.Effect.CroppingImage(
                index,
                PhotoSelectorContract.ImageToCrop(images[index].width, images[index].height, image)
            )
        }
    }

    fun onImageCropped(image: String, index: Int) {
        Log.d("Debug141", "updateImage: $image, $index")
        // The index must be valid in all three parallel lists, or the call does nothing.
        if (index < images.size && index < previewImages.size && index < imagesItems.size) {
            AmplitudeLogger.logEvent(AmplitudeEvents.PHOTOSELECT_DONE)

            viewModelScope.launch {
                images[index] = images[index].copy(path = image)
                val previewCommand = previewImages[index]
                val output = outputCreator.getOutput(Output.CACHE_IMAGE)
                // Scales the cropped image to the preview slot's width and height into a fresh
                // cache output, which then becomes that slot's preview path.
                ImageScale.resizeAsync(image, previewCommand.width, previewCommand.height, output)
                previewImages[index] = previewCommand.copy(path = output)
                imagesItems[index] = imagesItems[index].copy(command = images[index])

                setEffect { PhotoSelectorContract.Effect.ShowImages(imagesItems, galleryItems) }
            }

            // Runs without waiting for the coroutine above. It moves selectingIndex to the next
            // slot but stops at the last: with 3 slots, index 2 stays 2.
            if (viewState.value.selectingIndex < images.size - 1) {
                setState { copy(selectingIndex = selectingIndex + 1) }
            }
        }
    }

    /**
     * Sets the slot that a later single-image result in onImageUpdated is cropped into.
     */
    fun setIndex(index: Int) {
        setState { copy(selectingIndex = index) }
    }
}
