/*
 * Drives a modal template browser: it keeps a list of video items, the current position, the
 * category list and the selected category in state, and turns a tap on an item into a ready-to-use
 * template folder under dataDir. Tapping an item resolves a folder named after the video. If the
 * folder already exists it is reported at once; otherwise its zip is queued on the
 * DownloadManager, progress is pushed to a StateFlow, and on success the zip is extracted and
 * DestinationExists is emitted. init must run first: it seeds the items and starts a background
 * category fetch, which may in turn fetch videos.
 */
package com.norsalor.videomaker.presentation.mainScreens.template

import android.util.Log
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.model.CategoryModel
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.model.is200
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.BaseViewModel
import com.norsalor.videomaker.presentation.base.Progressive
import com.norsalor.videomaker.presentation.mainScreens.template.ModalTemplateContract.Effect
import com.norsalor.videomaker.presentation.mainScreens.template.ModalTemplateContract.Effect.CatChanged
import com.norsalor.videomaker.presentation.mainScreens.template.ModalTemplateContract.Effect.CategoriesLoaded
import com.norsalor.videomaker.presentation.mainScreens.template.ModalTemplateContract.Effect.DestinationExists
import com.norsalor.videomaker.presentation.mainScreens.template.ModalTemplateContract.Effect.Download
import com.norsalor.videomaker.presentation.mainScreens.template.ModalTemplateContract.Effect.VideosLoaded
import com.norsalor.videomaker.retrofit.UserService
import com.norsalor.videomaker.retrofit.getVideo
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.norsalor.videomaker.utils.NetworkChecker
import com.coolerfall.download.DownloadCallback
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.DownloadRequest
import com.coolerfall.download.Priority
import com.google.gson.JsonObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ModalTemplateViewModel(
    private val dataDir: File,
    private val downloadManager: DownloadManager,
    private val service: UserService,
    private val networkChecker: NetworkChecker,
) : BaseViewModel<ModalTemplateContract.State, Effect>(), Progressive {

    /**
     * Percentage from 0 to 100, written only by the download callback's onProgress.
     */
    private val _loadProgress = MutableStateFlow(0)
    override val progress: StateFlow<Int>
        get() = _loadProgress.asStateFlow()
    /**
     * The notNull delegate throws IllegalStateException if this is read before downloadFile
     * assigns it, and cancelDownload relies on that exception.
     */
    var destinationFolder: File by Delegates.notNull()
        private set

    /**
     * Id returned by downloadManager.add, used later by cancelDownload; it stays 0 until a
     * download is queued.
     */
    private var fileDownloadingId: Int = 0
    private var downloadStart: Long = 0L
    private var isPremiumUser = false

    override fun setInitialState() = ModalTemplateContract.State()

    /**
     * Stores the premium flag, wraps the given videos as clickable items, and puts them into state
     * with the starting position and category before the category fetch starts off the main
     * thread.
     */
    fun init(position: Int, isPremium: Boolean, elements: List<VideoModel>, category: String) {
        isPremiumUser = isPremium
        val items = createRecyclerItems(elements)
        setState {
            copy(
                items = items,
                position = position,
                selectedCategory = category
            )
        }
        // Load categories in background
        io(this) { loadCategories() }
    }

    /**
     * Each item's click handler logs the tap, builds the destination as dataDir/title and passes
     * it on only when it stays inside dataDir. videoZip!! throws if the model has no zip URL.
     */
    private fun createRecyclerItems(items: List<VideoModel>): List<HomeItem.Video> {
        return items.map { i ->
            HomeItem.Video(i) {
                AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE_CLICK)

                val zipUrl = i.videoZip!!
                val destination = File(dataDir, i.title)
                if (!isInsideDataDir(destination)) return@Video
                openFile(zipUrl, destination)
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. With dataDir /d,
     * title "a" gives /d/a and passes, while "../x" gives /x and fails. An IOException while
     * resolving counts as outside.
     */
    private fun isInsideDataDir(file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(dataDir.canonicalPath + File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    /**
     * Remembers a position so that updateCurrentPage can restore it later.
     */
    fun updateLatest(pos: Int) {
        setState {
            copy(
                lastLatest = pos
            )
        }
    }

    /**
     * An existing folder is treated as an already extracted template, so it is handed to the UI
     * without any network call.
     */
    private fun openFile(zipUrl: String, destination: File) {
        if (destination.exists()) {
            setState {
                copy(destinationFolder = destination)
            }

            setEffect { DestinationExists }
        } else {
            // Start to download the file
            downloadFile(zipUrl, destination)
        }
    }

    // Downloads the template zip next to the destination folder
    private fun downloadFile(downloadUrl: String, destination: File) {
        // The folder is assigned before queueing because the shared callback's onSuccess extracts
        // into whatever destinationFolder holds when the download finishes. For a folder /d/a the
        // zip is written to /d/a.zip, with 5 retries 2 seconds apart and a progress report every
        // second.
        try {
            destinationFolder = destination
            fileDownloadingId =
                downloadManager.add(
                    DownloadRequest.Builder().url(downloadUrl).retryTime(5)
                        .retryInterval(2, TimeUnit.SECONDS)
                        .progressInterval(1, TimeUnit.SECONDS).priority(Priority.HIGH)
                        .allowedNetworkTypes(1)
                        .destinationFilePath(destinationFolder.absolutePath + ".zip")
                        .downloadCallback(
                            callback
                        ).build()
                )
            // The Download effect is emitted only if add did not throw; any exception is swallowed
            // and no effect follows.
            setEffect { Download }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * One callback instance serves every request, and downloadId is not read in any of its
     * methods.
     */
    private val callback: DownloadCallback = object : DownloadCallback {
        override fun onStart(downloadId: Int, totalBytes: Long) {
            downloadStart = System.currentTimeMillis() }

        override fun onRetry(downloadId: Int) {}

        override fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {
            // The check avoids division by zero when the size is unknown. For 512 of 2048 bytes
            // written, the value is 512 * 100 / 2048 = 25.
            if (totalBytes != 0L) {
                _loadProgress.value = (bytesWritten * 100 / totalBytes).toInt()
            }
            Log.d("Debug141", "onProgress: ${_loadProgress.value}%")
        }

        override fun onSuccess(downloadId: Int, filePath: String) {
            val elapsed = System.currentTimeMillis() - downloadStart

            // Buckets are lower-inclusive and upper-exclusive: 4200 ms gives "3_5", and exactly
            // 1000 ms gives "1_3".
            val elapsedTimeRange = when {
                elapsed < 1000 -> "0_1"
                elapsed < 3000 -> "1_3"
                elapsed < 5000 -> "3_5"
                elapsed < 7000 -> "5_7"
                elapsed < 10000 -> "7_10"
                elapsed < 15000 -> "10_15"
                else -> "15_plus"
            }
            Logger.logToFirebase(FirebaseEvents.TEMPLATE_DOWNLOAD_TIME.low() + "_$elapsedTimeRange")

            val zipFile = File(filePath)
            // When extraction fails, unzip has already deleted the folder, so neither state nor
            // effects change.
            if (unzip(zipFile, destinationFolder) == null) return
            setState {
                copy(destinationFolder = this@ModalTemplateViewModel.destinationFolder)
            }
            setEffect { DestinationExists }
        }

        override fun onFailure(downloadId: Int, statusCode: Int, errMsg: String) {
        }
    }

    /**
     * Cancels the queued request and deletes the extracted folder; the .zip path next to it is not
     * touched. If no download ever set destinationFolder, the read throws and only the cancel is
     * repeated.
     */
    fun cancelDownload() {
        try {
            Log.d("Debug141", "cancelDownload: $destinationFolder")
            downloadManager.cancel(fileDownloadingId)
            destinationFolder.deleteRecursively()
        } catch (e: IllegalStateException) {
            Log.d("Debug", "destinationFolder has not been initialized yet")
            downloadManager.cancel(fileDownloadingId)
        }
    }

    fun onScrolled(pos: Int) {
        // An out-of-range position is ignored, but both swipe events are still logged.
        if (pos >= 0 && pos < viewState.value.items.size) {
            setState {
                copy(position = pos)
            }
        }
        AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE_SWIPE)
        AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE)
    }

    fun clearDestination() {
        // Clears only the state copy; the destinationFolder property keeps its value.
        setState { copy(destinationFolder = null) }
    }

    /**
     * Entries are extracted into the parent of targetDirectory, not into targetDirectory itself,
     * so the archive's own paths decide where files land. Returns null when there is no parent or
     * when extraction fails; on failure targetDirectory is deleted.
     */
    fun unzip(zipFile: File, targetDirectory: File): File? {
        val tt = targetDirectory.parentFile ?: return null
        return try {
            val zis = ZipInputStream(FileInputStream(zipFile))
            zis.use { zipInputStream ->
                var zipEntry = zipInputStream.nextEntry
                while (zipEntry != null) {
                    // With target /d/a, extraction happens under /d, so an entry "a/clip.mp4"
                    // lands at /d/a/clip.mp4.
                    val newFile = File(tt, zipEntry.name)
                    val canonicalPath = newFile.canonicalPath
                    val canonicalDestinationPath: String = tt.canonicalPath

                    // Entries must stay inside the extraction folder
                    if (canonicalPath != canonicalDestinationPath &&
                        !canonicalPath.startsWith(canonicalDestinationPath + File.separator)
                    ) {
                        throw SecurityException("No canonical path")
                    } else {
                        if (zipEntry.isDirectory) {
                            newFile.mkdirs()
                        } else {
                            val parent = newFile.parentFile
                            parent?.mkdirs()

                            val fos = FileOutputStream(newFile)
                            fos.use {
                               // copyTo reads only the current entry, because ZipInputStream
                               // reports end of stream at each entry boundary. use closes only the
                               // output file and leaves the zip stream open for nextEntry.
                               zipInputStream.copyTo(fos)
                            }
                        }

                        zipEntry = zipInputStream.nextEntry
                    }
                }
            }
            // The archive is removed only after every entry is written; on failure it stays on
            // disk.
            zipFile.delete()
            targetDirectory
        } catch (e: Exception) {
            targetDirectory.deleteRecursively()
            null
        }
    }


    /**
     * Returns silently when offline, when the request throws or when the response is not 200.
     * Otherwise it publishes the categories, then either fetches videos (when none are shown) or
     * signals VideosLoaded.
     */
    private suspend fun loadCategories() {
        withContext(Dispatchers.IO) {
            if (!networkChecker.isConnected()) return@withContext
            val response = try {
                val obj = JsonObject()
                obj.addProperty("app", MyApplication.instance.packageName)
                service.getAllCategory(obj)
            } catch (e: Exception) {
                return@withContext
            }
            if (!response.is200()) return@withContext
            setState {
                // body()!! throws if a 200 response has no body.
                copy(categories = response.body()!!.items.map { it.toUI() })
            }
            setEffect { CategoriesLoaded }

            // Load videos too when none are shown yet
            if (viewState.value.items.isEmpty()) {
                loadVideos()
            } else {
                setEffect { VideosLoaded }
            }
        }
    }

    /**
     * A null category is shown as "Latest". isSelected reads the current state each time it is
     * called, so selection follows selectedCategory without rebuilding the items; it compares the
     * model's raw category value.
     */
    private fun CategoryModel.toUI(): CategoryItem {
        return CategoryItem(
            id,
            category ?: "Latest",
            imageUrl,
            isSelected = { category == viewState.value.selectedCategory }
        )
    }

    fun changeCategory(newCatPos: Int) {
        // An index outside the category list throws IndexOutOfBoundsException.
        val category = viewState.value.categories[newCatPos]
        setState {
            copy(selectedCategory = category.name)
        }
        loadVideos(changeCategory = true)
    }

    /**
     * The default category is read from state at call time. The body runs through io and returns
     * silently on no network, an exception or a non-200 reply.
     */
    private fun loadVideos(
        category: String? = viewState.value.selectedCategory,
        page: Int = 1,
        changeCategory: Boolean = false,
    ) = io(this) {
        if (!networkChecker.isConnected()) return@io


        val response = try {
            getVideo(service, category, page)
        } catch (e: Exception) {
            return@io
        }

        if (!response.is200()) return@io
        val elements = response.body()!!.items
        val items = createRecyclerItems(elements)

        // The Latest list is cached only the first time it loads while the cache is empty; later
        // loads do not refresh it.
        if (viewState.value.selectedCategory == "Latest" && viewState.value.latestVideos.isEmpty()) {
            setState {
                copy(latestVideos = items)
            }
        }

        // Each load replaces the items and resets the position to 0.
        setState {
            copy(
                items = items,
                position = 0,
                selectedCategory = category
            )
        }

        if (changeCategory) {
            // CatChanged carries true when the new category is "Latest".
            setEffect { CatChanged(category = viewState.value.selectedCategory == "Latest") }
        } else {
            setEffect { VideosLoaded }
        }
    }

    /**
     * Restores the position saved by updateLatest.
     */
    fun updateCurrentPage() {
        setState {
            copy(position = lastLatest)
        }
    }
}
