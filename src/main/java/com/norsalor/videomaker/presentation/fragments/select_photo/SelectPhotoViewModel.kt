/*
 * Drives photo selection for a video template: it parses a template project, lets the user fill
 * each template image slot from device photos, and keeps a render copy of the project pointing at
 * cached, resized images. prepareOutput must run first, because it initializes outputCreator and
 * fills the slot lists that every other method indexes into. loadDeviceImages fills allImages from
 * MediaStore, and buildFolderList and filterByFolder turn it into tappable tiles. A tile tap leads
 * to addImages, a crop, and then updateImage, which writes the result into the slot at the current
 * state index and advances that index.
 */
package com.norsalor.videomaker.presentation.fragments.select_photo

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContentResolverCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import app.base.BaseViewModel
import com.norsalor.videomaker.R
import com.norsalor.videomaker.presentation.adapters.data.PhotoItem as FolderTab
import com.norsalor.videomaker.presentation.adapters.data.MediaCardItem as ImageItem
import java.io.File
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.norsalor.videomaker.logging.Logger as EventReporter
import com.norsalor.videomaker.presentation.fragments.select_photo.PhotoSelectorContract.State as SelectState
import com.norsalor.videomaker.presentation.fragments.select_photo.PhotoSelectorContract.ImageToCrop as SelectedImage
import project.ProjectFileReader
import project.ProjectParser
import project.OutputFormat
import project.OutputPathBuilder
import project.ItemCommand
import project.copy
import template.PushEventFactory
import template.WatermarkCopier

internal class SelectPhotoViewModel(
    private val dataDirectory: File,
    private val resources: Resources
) : BaseViewModel<SelectState>() {

    /**
     * Template image slots as parsed from the project; updateImage replaces a slot's source with
     * the picked image path.
     */
    private val imageItems = mutableListOf<ItemCommand>()
    /**
     * Becomes true once prepareOutput has parsed the project and filled the slot lists.
     */
    private val stateFlow = MutableLiveData(false)
    /**
     * Assigned only in prepareOutput, so calling updateImage earlier fails on the uninitialized
     * property.
     */
    private lateinit var outputCreator: OutputPathBuilder
    /**
     * Slots of the render project; after updateImage a slot's source is the cached, resized file
     * instead of the original.
     */
    private val pickedItems = mutableListOf<ItemCommand>()
    /**
     * One card per template slot, kept index-aligned with imageItems and pickedItems.
     */
    private val gridItems = mutableListOf<ImageItem>()
    private val folderTabs = mutableListOf<FolderTab>()
    private val allImages = mutableListOf<Pair<String, String>>() // image path, folder name

    fun getState2(): LiveData<Boolean> = stateFlow

    /**
     * Does nothing unless position is valid in all three slot lists, so lists that are not yet
     * filled are tolerated.
     */
    fun updateImage(image: String, position: Int) {
        if (position < imageItems.size &&
            position < pickedItems.size &&
            position < gridItems.size
        ) {
            Analytics.logEvent(AnalyticsEvent.PHOTOSELECT_DONE)
            viewModelScope.launch {
                imageItems[position] = imageItems[position].copy(source = image)
                // Each call builds a fresh cache path, and the picked image is written there at
                // the slot's own width and height.
                val outputPath = outputCreator.buildOutputPath(OutputFormat.CACHE_IMAGE)
                val imageItem = pickedItems[position]
                PushEventFactory.cacheImage(
                    os = image,
                    imgWidth = imageItem.width,
                    imgHeight = imageItem.height,
                    output = outputPath
                )
                pickedItems[position] = imageItem.copy(source = outputPath)
                gridItems[position] =
                    gridItems[position].copy(item = imageItems[position])
                sendAction { SelectPhotoEvent.ShowImages(gridItems, folderTabs) }
            }
            // The advance sits outside the launched block, so it does not wait for caching; with 3
            // slots, index 0 moves to 1 and index 2 stays at 2.
            if (getState().value!!.index < imageItems.size - 1)
                setState { copy(index = index + 1) }
        }
    }

    /**
     * One URI with a selected slot index is cropped for that slot alone; anything else, including
     * an empty list, is cropped as a batch.
     */
    fun addImages(imagesUri: List<Uri>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val value = getState().value!!
            if (imagesUri.size == 1 && value.index >= 0) {
                enqueueImageUpdate(imagesUri.first(), value.index)
            } else {
                sendAction {
                    // Extra URIs beyond the slot count are dropped: 5 URIs with 3 slots give 3
                    // crop targets, each carrying that slot's width and height.
                    val output = imagesUri.take(imageItems.size).mapIndexed { index, uri ->
                        SelectedImage(imageItems[index].width, imageItems[index].height, uri)
                    }
                    SelectPhotoEvent.CroppingImageList(output)
                }
            }
        }
    }

    /**
     * Sets the directory state and outputCreator synchronously, then does file I/O and parsing on
     * the IO dispatcher.
     */
    fun prepareOutput(fileDirectory: File) {
        setState { copy(directory = fileDirectory) }
        val outputDirectory = dataDirectory.absolutePath
        // Keeps the text before the first colon, so "A:B" gives "A"; without a colon the whole app
        // name is used.
        val projectName = resources.getString(R.string.app_name).substringBefore(':')
        outputCreator = OutputPathBuilder(outputDirectory, projectName, fileDirectory.name)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val emptyWatermark = "watermark_empty.gif"
                val watermarkEmptyPath = "$dataDirectory/$emptyWatermark"
                WatermarkCopier.copyWatermark(
                    resources,
                    R.raw.watermark_empty,
                    dataDirectory.absolutePath,
                    emptyWatermark
                )
                WatermarkCopier.copyWatermark(
                    resources,
                    R.raw.watermark,
                    dataDirectory.absolutePath,
                    "watermark.gif"
                )
                val json = ProjectFileReader("$fileDirectory/python.json").readJson()
                val output = outputCreator.buildOutputPath(OutputFormat.VIDEO)
                val project = ProjectParser.parseProject(
                    json,
                    fileDirectory.absolutePath,
                    watermarkEmptyPath,
                    emptyWatermark,
                    output,
                    "1" // the quality of parseProject's Kotlin default; the render sets its own
                )

                // The slot lists are only appended to, so a second call adds the template's images
                // again after the existing ones.
                imageItems.addAll(project.images)
                stateFlow.postValue(true)
                setState { copy(project = project.copy(images = imageItems)) }
                // Reads back the project just set so the render project starts with the same
                // slots, then swaps its image list for pickedItems.
                getState().value!!.project?.let { currentProject ->
                    currentProject.images?.let {
                        pickedItems.addAll(it)
                    }
                    setState {
                        copy(
                            renderProject = currentProject.copy(
                                suffix = currentProject.suffix,
                                images = pickedItems
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                EventReporter.log("WRONG_TEMPLATE")
                sendAction { SelectPhotoEvent.SelectPhotoDismiss.INSTANCE }
            }
        }
    }

    /**
     * Runs the query on the calling thread; if storage is not mounted, allImages is left empty.
     */
    fun loadDeviceImages(contentResolver: ContentResolver) {
        allImages.clear()
        val states = Environment.getExternalStorageState()
        if (states == Environment.MEDIA_MOUNTED) {
            val projection = arrayOf(
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
            )
            ContentResolverCompat.query(
                contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC",
                null as android.os.CancellationSignal? // core also has a query taking its own CancellationSignal
            )?.use { cursor ->
                for (i in 0 until cursor.count) {
                    cursor.moveToPosition(i)
                    val dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val folderNameIndex =
                        cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    val folderName = cursor.getString(folderNameIndex)
                    val path = cursor.getString(dataIndex)
                    // Rows missing a path or folder name are skipped; every kept row also adds its
                    // folder name to the state's folders.
                    if (folderName != null && path != null) {
                        allImages.add(path to folderName)
                        setState { copy(folders = folders + folderName) }
                    }
                }
            }
        }
    }

    fun buildFolderList() {
        // Slot cards are built only once, so repeated calls keep the cards already updated by
        // updateImage.
        if (gridItems.isEmpty()) {
            imageItems.forEachIndexed { index, f ->
                gridItems.add(ImageItem(
                    item = f,
                    onClick = {
                        sendAction {
                            // The click reports its captured slot index together with the shared
                            // card list.
                            SelectPhotoEvent.SelectingImage(
                                index,
                                false,
                                gridItems
                            )
                        }
                    }
                ))
            }
        }
        // Tiles are rebuilt from the full image list on every call, undoing any earlier folder
        // filter.
        folderTabs.clear()
        folderTabs.addAll(allImages.map {
            FolderTab(
                path = it.first,
                onClick = {
                    val uri = Uri.parse(Paths.get(it.first).toUri().toString())
                    sendAction { SelectPhotoEvent.PickImage(uri) }
                }
            )
        })
        sendAction { SelectPhotoEvent.ShowImages(gridItems, folderTabs) }
    }

    fun setCurrentPosition(position: Int) {
        setState { copy(index = position) }
    }

    /**
     * allStr is the label meaning no filter; any other value keeps only images whose folder name
     * matches exactly.
     */
    fun filterByFolder(directory: String, allStr: String) {
        val images = if (directory == allStr) {
            allImages
        } else {
            allImages.filter { it.second == directory }
        }
        folderTabs.clear()
        folderTabs.addAll(images.map {
            FolderTab(
                path = it.first,
                onClick = {
                    val uri = Uri.parse(Paths.get(it.first).toUri().toString())
                    sendAction { SelectPhotoEvent.PickImage(uri) }
                }
            )
        })
        sendAction { SelectPhotoEvent.ShowImages(gridItems, folderTabs) }
    }

    override fun createInitialState(): SelectState {
        return SelectState()
    }

    private fun enqueueImageUpdate(uri: Uri, index: Int) {
        // An index outside the slot list sends nothing, so the pick is silently ignored.
        if (index < imageItems.size) sendAction {
            SelectPhotoEvent.CroppingImage(
                index,
                SelectedImage(
                    imageItems[index].width,
                    imageItems[index].height,
                    uri
                )
            )
        }
    }
}
