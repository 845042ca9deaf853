/*
 * Drives a swipeable video-template screen: it fetches categories and videos from UserService into
 * SwipeMainState and, when a video is tapped, makes sure that video's template folder exists on
 * disk before emitting TemplateReady. showVideos seeds the list and starts loadCategories, which
 * calls loadVideos when no videos are present yet. Category clicks and onCategorySelected also
 * reload videos for a category. A tap on a video goes through checkTemplate, which either reuses
 * an existing folder under dataDir or downloads a zip next to it through DownloadManager. The
 * shared destinationFolder field carries the target from startDownload to the download callback,
 * where the archive is unpacked and the state is updated, while download percent is published
 * separately through progress().
 */
package com.norsalor.videomaker.presentation.mainScreens.swipeMain

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import app.base.BaseViewModel
import app.base.ViewModelInterface
import com.coolerfall.download.DownloadCallback as DownloadListener
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.Priority as DownloadPriority
import com.coolerfall.download.DownloadRequest
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.mainScreens.swipeMain.SwipeMainContract.Effect as SwipeEffect
import com.norsalor.videomaker.presentation.mainScreens.swipeMain.SwipeMainContract.State as SwipeMainState
import app.storage.NetworkChecker
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.model.CategoryModel
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.model.is200
import com.norsalor.videomaker.retrofit.UserService
import com.norsalor.videomaker.retrofit.getVideo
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

/**
 * dataDir is the root for every template folder, and both isInsideDataDir and the zip extraction
 * check paths against it or its children.
 */
class SwipeMainViewModel(
    service: UserService,
    private val networkChecker: NetworkChecker,
    private val downloadManager: DownloadManager,
    private val dataDir: File
) : BaseViewModel<SwipeMainState>(),
    ViewModelInterface {
    /**
     * Holds the current download percent, which the callback sets and progress() exposes
     * read-only.
     */
    private val uiState = MutableStateFlow(0)

    override fun progress(): StateFlow<Int> = uiState.asStateFlow()

    private val userService = service
    /**
     * Has no value until startDownload assigns it, so reading it earlier throws
     * IllegalStateException.
     */
    private var destinationFolder: File by Delegates.notNull()
    /**
     * Stays 0 until the first request is added to the download manager.
     */
    private var downloadId: Int = 0

    private var lastUpdateTime = 0L

    override fun createInitialState(): SwipeMainState =
        SwipeMainState()

    private val downloadCallback = object : DownloadListener {
        override fun onStart(downloadId: Int, totalBytes: Long) {
            lastUpdateTime = System.currentTimeMillis()
        }

        override fun onProgress(
            downloadId: Int,
            bytesDownloaded: Long,
            totalBytes: Long
        ) {
            // The zero check avoids a Long division by zero when the size is unknown; for example,
            // 512 of 2048 bytes gives 51200 / 2048 = 25.
            if (totalBytes != 0L) uiState.value =
                ((bytesDownloaded * 100) / totalBytes).toInt()
            "onProgress: ${uiState.value}%"
        }

        override fun onSuccess(downloadId: Int, filePath: String) {
            // If extraction fails, unzipTemplate returns null and this returns early, so the state
            // keeps its old folder and no TemplateReady is sent.
            unzipTemplate(File(filePath), destinationFolder) ?: return
            reduce {
                it.copy(destinationFolder = this@SwipeMainViewModel.destinationFolder)
            }
            sendAction { SwipeEffect.TemplateReady }

        }

        override fun onFailure(downloadId: Int, errorCode: Int, errorMessage: String) {

        }

        override fun onRetry(downloadId: Int) {

        }
    }


    private fun checkTemplate(templateUrl: String, templateFolder: File) {
        // Any existing folder counts as an already unpacked template, so the download is skipped.
        if (templateFolder.exists()) {
            reduce {
                it.copy(destinationFolder = templateFolder)
            }
            sendAction { SwipeEffect.TemplateReady }
        } else {
            // The started effect is sent before the request is queued, so it reaches the UI ahead
            // of any callback.
            sendAction { SwipeEffect.TemplateDownloadStarted }
            startDownload(templateUrl, templateFolder)
        }
    }



    private fun startDownload(
        templateUrl: String,
        templateFolder: File
    ) {
        try {
            // Stored so the callback, which receives only a file path, knows where to unpack.
            destinationFolder = templateFolder
            val request = DownloadRequest.Builder()
                .url(templateUrl)
                .retryTime(5)
                .retryInterval(2, TimeUnit.SECONDS)
                .progressInterval(1, TimeUnit.SECONDS)
                .priority(DownloadPriority.HIGH)
                .allowedNetworkTypes(1)
                .destinationFilePath("${destinationFolder.absolutePath}.zip")
                .downloadCallback(downloadCallback)
                .build()


            downloadId = downloadManager.add(request)
        } catch (e: Exception) {
            e.message
        }
    }

    fun cancelDownload() {
        try {
            "cancelDownload: $destinationFolder"
            // When no download has started, reading destinationFolder throws, and the catch below
            // still cancels the current downloadId.
            downloadManager.cancel(downloadId)
            destinationFolder.deleteRecursively()
        } catch (e: IllegalStateException) {
            downloadManager.cancel(downloadId)
        }

    }

    fun onCategorySelected(index: Int) {
        // index must be within categories, otherwise the list access throws.
        val category = getState().value.categories[index]
        reduce {
            it.copy(
                selectedCategory = category.name,
                selectedIndex = 0
            )
        }
        // Runs with replaceList = true, so success ends in LoadMoreFinished rather than
        // ContentLoaded.
        loadVideos(getState().value.selectedCategory, 1, replaceList = true)

    }

    fun clearSelection() {
        reduce {
            it.copy(destinationFolder = null)
        }

    }

    fun showVideos(position: Int, latest: List<VideoModel>, category: String) {
        // An empty list leaves the current videos in place, but the category and position below
        // are still applied.
        if (latest.isNotEmpty()) {
            reduce {
                it.copy(videos = latest.toVideoItems())
            }
        }
        reduce {
            it.copy(selectedCategory = category, selectedIndex = position)
        }

        launchIn {
            loadCategories()
        }
    }

    private suspend fun loadCategories(): Unit = withContext(Dispatchers.IO) {
        // Without a connection, after an exception or on a non-200 response, it returns quietly
        // and leaves the state untouched.
        if (!networkChecker.isConnected()) return@withContext
        val response = try {
            val param = JsonObject().apply {
                addProperty("app", MyApplication.getInstance().packageName)
            }
            userService.getAllCategory(param)
        } catch (_: Exception) {
            return@withContext
        }

        if (!response.is200()) return@withContext

        reduce { it.copy(categories = response.body()!!.items.toCategoryItems()) }

        // Only one ContentLoaded is sent on success, either here or from the loadVideos call once
        // its fetch succeeds.
        if (getState().value.videos.isEmpty()) {
            loadVideos(getState().value.selectedCategory, 1, replaceList = false)
        } else {
            sendAction { SwipeEffect.ContentLoaded }
        }
    }

    /**
     * A category with a null name is titled "Latest", and clicking it reloads the currently
     * selected category. A click on the category already selected does nothing, and the index
     * argument is ignored.
     */
    private fun List<CategoryModel>.toCategoryItems(): ArrayList<CategoryItem> =
        mapTo(ArrayList()) { category ->
            CategoryItem(
                id = category.id,
                title = category.category ?: "Latest",
                imageUrl = category.imageUrl,
                onClick = { index ->
                    if (category.category == getState().value.selectedCategory) return@CategoryItem
                    launchIn {
                        reduce {
                            it.copy(selectedIndex = 0)
                        }
                        loadVideos(
                            category.category ?: getState().value.selectedCategory,
                            page = 1,
                            replaceList = true
                        )
                    }
                }
            )
        }

    private fun List<VideoModel>.toVideoItems(): ArrayList<HomeItem.Video> =
        mapTo(ArrayList()) { video ->
            HomeItem.Video(video) {
                Analytics.track(AnalyticsEvent.TEMPLATE_CLICK)
                // The folder is named after the video title, so a title like "../x" would resolve
                // outside dataDir and the click is dropped.
                val templateFolder = File(dataDir, video.title)
                if (isInsideDataDir(templateFolder)) {
                    checkTemplate(video.videoZip!!, templateFolder)
                }
            }
        }

    /**
     * The trailing separator stops a sibling such as /data/tpl2 from matching the base /data/tpl.
     * dataDir itself, for example a title of ".", is rejected because its canonical path has no
     * trailing separator.
     */
    private fun isInsideDataDir(folder: File): Boolean {
        val basePath = dataDir.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return folder.canonicalPath.startsWith(prefix)
    }

    fun onPageSwiped(index: Int) {
        // Out-of-range indices leave selectedIndex as it is, but both analytics events are still
        // tracked.
        if (index >= 0 && index < getState().value.videos.size) {
            reduce { it.copy(selectedIndex = index) }
        }
        Analytics.track(AnalyticsEvent.TEMPLATE_SWIPE)
        Analytics.track(AnalyticsEvent.TEMPLATE)
    }

    private fun loadVideos(
        category: String,
        page: Int,
        replaceList: Boolean
    ) = launchIn {
        if (!networkChecker.isConnected()) return@launchIn
        val response = try {
            userService.getVideo(category, page)
        } catch (_: Exception) {
            return@launchIn
        }

        if (!response.is200()) return@launchIn

        val fetched = response.body()!!.items.toVideoItems()

        // This checks the category that was fetched, and latestVideos is
        // filled only while it is still empty.
        if (category == "Latest" && getState().value.latestVideos.isEmpty()
        ) {
            reduce { it.copy(latestVideos = fetched) }
        }

        // videos is replaced whatever replaceList is, and replaceList only chooses which effect
        // follows. selectedCategory is set only after a successful fetch.
        reduce { it.copy(videos = fetched, selectedCategory = category) }

        if (replaceList) {
            sendAction { SwipeEffect.LoadMoreFinished }
        } else {
            sendAction { SwipeEffect.ContentLoaded }
        }
    }


    /**
     * Entries are resolved against the parent of targetDirectory, so the archive's own paths
     * decide where files land under that parent.
     */
    fun unzipTemplate(zipFile: File, targetDirectory: File): File? {
        val parentDirectory = targetDirectory.parentFile ?: return null
        return try {
            ZipInputStream(FileInputStream(zipFile)).use { zipIn ->
                var entry = zipIn.nextEntry
                while (entry != null) {
                    val entryDest = File(parentDirectory, entry.name)
                    // Reject entries that resolve outside the parent directory
                    val parentPath = parentDirectory.canonicalPath
                    if (entryDest.canonicalPath != parentPath &&
                        !entryDest.canonicalPath.startsWith(parentPath + File.separator)
                    ) {
                        throw SecurityException("No canonical path")
                    }
                    if (entry.isDirectory) {
                        entryDest.mkdirs()
                    } else {
                        entryDest.parentFile?.mkdirs()
                        FileOutputStream(entryDest).use { output ->
                            zipIn.copyTo(output)
                        }
                    }
                    entry = zipIn.nextEntry
                }
            }
            // The zip is deleted only after every entry is written; on any exception, including a
            // rejected entry, it stays on disk, targetDirectory is removed and null is returned.
            zipFile.delete()
            targetDirectory
        } catch (e: Exception) {
            targetDirectory.deleteRecursively()
            null
        }
    }

    fun clearError() {
        reduce { it.copy(selectedIndex = it.selectedIndex) }
    }

    fun setPageIndex(index: Int) {
        // Unlike onPageSwiped, no range check is applied, and pageIndex is stored apart from
        // selectedIndex.
        reduce { it.copy(pageIndex = index) }
    }
}
