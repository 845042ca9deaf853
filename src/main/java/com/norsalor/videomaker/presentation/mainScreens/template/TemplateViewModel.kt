/*
 * Drives a template-browsing screen: it fetches categories and paged video lists from the remote
 * service and turns them into clickable items, and a click either reuses an already extracted
 * template folder under dataDir or downloads that template's zip and extracts it. Screen data
 * changes go through setState on TemplateState, one-off signals go through sendAction, and
 * download progress in percent is exposed separately through adState. Only one download is tracked
 * at a time, through downloadId and destinationFolder; startDownload sets both before enqueueing,
 * and the download callback reads them when the download succeeds.
 */
package com.norsalor.videomaker.presentation.mainScreens.template

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import app.base.BaseViewModel
import app.base.AdStateProvider as StateSource
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.model.is200
import com.norsalor.videomaker.retrofit.UserService
import com.norsalor.videomaker.retrofit.getVideo
import com.google.gson.JsonObject
import com.coolerfall.download.DownloadCallback as DownloadListener
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.Priority as DownloadPriority
import com.coolerfall.download.DownloadRequest
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.mainScreens.template.ModalTemplateContract.Effect as TemplateEffect
import app.storage.NetworkChecker
import com.norsalor.videomaker.logging.Logger as EventLogEntry
import com.norsalor.videomaker.logging.FirebaseEvents as TrackingEvent
import com.norsalor.videomaker.presentation.mainScreens.template.ModalTemplateContract.State as TemplateState
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class TemplateViewModel(
    private val dataDir: File,
    private val downloadManager: DownloadManager,
    private val service: UserService,
    private val networkChecker: NetworkChecker,
) : BaseViewModel<TemplateState>(), StateSource {

    /**
     * Whole-percent progress of the running download, written only by onProgress; nothing here
     * resets it between downloads.
     */
    private val stateFlow = MutableStateFlow(0)

    /**
     * Reading this before the first startDownload throws IllegalStateException, and cancelDownload
     * relies on that.
     */
    private var destinationFolder: File by Delegates.notNull()

    private var appendMode = false

    /**
     * Id returned by downloadManager.add for the latest request, or 0 before any download;
     * onSuccess ignores callbacks whose id differs.
     */
    private var downloadId = 0

    override val adState get() = stateFlow.asStateFlow()

    override fun createInitialState() = TemplateState()

    fun cancelDownload() {
        try {
            // Throws before the first download; the catch still cancels it
            val folder = destinationFolder
            downloadManager.cancel(downloadId)
            // Removes only the extraction folder; the sibling "<folder>.zip" that the download
            // writes is left in place.
            folder.deleteRecursively()
        } catch (e: IllegalStateException) {
            downloadManager.cancel(downloadId)
        }
    }

    /**
     * An index outside categories throws. The category is stored first because loadVideos reads
     * its default category from state when it is called.
     */
    fun selectCategory(i: Int) {
        val item = state.value.categories[i]
        setState {
            copy(category = item.name)
        }
        loadVideos(showList = true)
    }

    /**
     * Clears only the selection in state; no files are deleted.
     */
    fun clearSelection() {
        setState {
            copy(destinationFolder = null)
        }
    }

    fun showVideos(index: Int, append: Boolean, elements: List<VideoModel>, category: String) {
        appendMode = append
        val videoList = elements.map {
            HomeItem.Video(it) {
                Analytics.log(AnalyticsEvent.TEMPLATE_CLICK)
                // videoZip!! throws at click time if the model has no zip URL; the template folder
                // is named after the title under dataDir.
                playOrDownload(it.videoZip!!, File(dataDir, it.title))
            }
        }
        setState {
            copy(
                currentIndex = index,
                videos = videoList,
                category = category
            )
        }
        // Categories are refreshed after the given list is shown; loadCategories then skips
        // loadVideos because videos is no longer empty.
        launchIn {
            loadCategories()
        }
    }

    fun onPageSwiped(i: Int) {
        // An out-of-range index leaves currentIndex unchanged, but both analytics events are still
        // logged.
        if (i in 0..<state.value.videos.size)
            setState {
                copy(currentIndex = i)
            }
        Analytics.log(AnalyticsEvent.TEMPLATE_SWIPE)
        Analytics.log(AnalyticsEvent.TEMPLATE)
    }

    fun resetIndex() {
        setState {
            copy(
                currentIndex = 0
            )
        }
    }

    fun setScrollPosition(firstVisibleItemPosition: Int) {
        setState {
            copy(scrollPosition = firstVisibleItemPosition)
        }
    }

    /**
     * Default arguments are evaluated from state at call time. Being offline, a thrown request or
     * a non-200 result all end silently, with no state change or effect.
     */
    private fun loadVideos(
        category: String = state.value.category,
        page: Int = 1,
        showList: Boolean = false
    ) {
        launchIn {
            if (!networkChecker.isConnected()) return@launchIn
            val result = try {
                getVideo(service, category, page)
            } catch (e: Exception) {
                return@launchIn
            }
            if (result.is200) {
                val body = result.body()!!
                val videoList = body.items.map {
                    HomeItem.Video(it) {
                        Analytics.log(AnalyticsEvent.TEMPLATE_CLICK)
                        playOrDownload(it.videoZip!!, File(dataDir, it.title))
                    }
                }
                // Tests the category already in state, not the category parameter. With the
                // default argument the two match, so the first Latest page is cached once and
                // never overwritten.
                if (state.value.category == "Latest" && state.value.latestVideos.isEmpty()) {
                    setState {
                        copy(latestVideos = videoList)
                    }
                }
                setState {
                    copy(
                        currentIndex = 0,
                        videos = videoList,
                        category = category
                    )
                }
                if (showList) {
                    // The flag tells the screen whether the shown list belongs to Latest.
                    sendAction { TemplateEffect.ShowVideoList(state.value.category == "Latest") }
                } else {
                    sendAction { TemplateEffect.Empty }
                }
            }
        }
    }

    private fun playOrDownload(url: String, file: File) {
        // The title comes from the server, so the target must resolve strictly under dataDir; for
        // example, a title of "../x" resolves outside it and the click does nothing.
        if (!isStrictlyInside(dataDir, file)) return
        // An existing folder counts as downloaded; its contents are not checked.
        if (file.exists()) {
            setState {
                copy(destinationFolder = file)
            }
            sendAction { TemplateEffect.Downloaded }
        } else {
            //Download file
            sendAction { TemplateEffect.Downloading }
            startDownload(url, file)
        }
    }

    private fun startDownload(url: String, file: File) {
        try {
            // Set before enqueue so the listener and cancelDownload see this target. Only the
            // latest download is tracked; starting another cancels the previous one and
            // overwrites both fields.
            downloadManager.cancel(downloadId)
            destinationFolder = file
            downloadId = downloadManager.add(
                DownloadRequest.Builder()
                    .url(url)
                    .retryTime(5)
                    .retryInterval(2, TimeUnit.SECONDS)
                    .progressInterval(1, TimeUnit.SECONDS)
                    .priority(DownloadPriority.HIGH)
                    .allowedNetworkTypes(1)
                    .destinationFilePath("${destinationFolder.absolutePath}.zip")
                    .downloadCallback(downloadCallback)
                    .build()
            )
        } catch (e: Exception) {
            // A failure to enqueue is swallowed, and no effect follows the Downloading already
            // sent.
            e.message
        }
    }

    private fun isStrictlyInside(base: File, file: File): Boolean {
        return try {
            val basePath = base.canonicalFile.path
            val path = file.canonicalFile.path
            // The trailing separator keeps /data/app2 from matching /data/app, and base itself is
            // rejected; canonicalisation errors count as outside.
            path.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Set by whichever download calls onStart last, so the elapsed time is measured from that
     * start.
     */
    private var downloadStartTime = 0L
    private val downloadCallback = object : DownloadListener {
        override fun onFailure(id: Int, code: Int, errMsg: String) {
        }

        override fun onStart(id: Int, time: Long) {
            downloadStartTime = System.currentTimeMillis()
        }

        override fun onSuccess(id: Int, filePath: String) {
            // Only the latest download is applied; an earlier one finishing late is ignored.
            if (id != downloadId) return
            val elapsed = System.currentTimeMillis() - downloadStartTime
            // Example: an elapsed time of 4200 ms falls below 5000, giving bucket "3_5" and an
            // event named TEMPLATE_DOWNLOAD_TIME's key plus "_3_5".
            val bucket = when {
                elapsed < 1000 -> "0_1"
                elapsed < 3000 -> "1_3"
                elapsed < 5000 -> "3_5"
                elapsed < 7000 -> "5_7"
                elapsed < 10000 -> "7_10"
                elapsed < 15000 -> "10_15"
                else -> "15_plus"
            }
            val event = TrackingEvent.TEMPLATE_DOWNLOAD_TIME.key() + "_" + bucket
            EventLogEntry.log(event)
            // destinationFolder belongs to this id, since only the latest download reaches here.
            unzipTo(File(filePath), destinationFolder)
            // The zip is deleted only after a complete extraction, so a remaining zip means the
            // folder is partial and is removed.
            if (File(filePath).exists()) {
                destinationFolder.deleteRecursively()
                return
            }
            setState {
                // Qualified so that the field is read and not the TemplateState property of the
                // same name inside copy.
                copy(destinationFolder = this@TemplateViewModel.destinationFolder)
            }
            sendAction { TemplateEffect.Downloaded }
        }

        override fun onRetry(id: Int) {
        }

        override fun onProgress(id: Int, current: Long, total: Long) {
            if (total != 0L) {
                // The zero check avoids division by zero; for example, current 512 and total 2048
                // give 25.
                val i = (current * 100 / total).toInt()
                stateFlow.value = i
            }
        }
    }

    private suspend fun loadCategories() {
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher; being offline, a thrown request or a non-200 result end
            // without state change.
            if (!networkChecker.isConnected()) return@withContext
            val result = try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("app", MyApplication.getInstance().packageName)
                service.getAllCategory(jsonObject)
            } catch (e: Exception) {
                return@withContext
            }
            if (result.is200) {
                setState {
                    copy(categories = result.body()!!.items.map { model ->
                        CategoryItem(
                            id = model.id,
                            name = model.category ?: "Latest",
                            preview = model.imageUrl
                        ) {
                            (model.category ?: "Latest") == state.value.category
                        }
                    })
                }
                sendAction { TemplateEffect.ShowCategories }
                // Fetches the first page of the current category only when no videos are held yet;
                // otherwise it just emits Empty.
                if (state.value.videos.isEmpty()) {
                    loadVideos()
                } else {
                    sendAction { TemplateEffect.Empty }
                }
            }
        }
    }

    /**
     * Extracts into the parent of targetDirectory, not into targetDirectory itself, so entries
     * must carry the folder name as their leading path to land there. Returns targetDirectory even
     * if extraction failed, and null only when it has no parent.
     */
    fun unzipTo(zipFile: File, targetDirectory: File): File? {
        val rootDir = targetDirectory.parentFile ?: return null

        try {
            val fis = FileInputStream(zipFile)
            // input zipped file
            val zipInputStream = ZipInputStream(fis)

            var filePathDestination: File
            var fileDestinationCanonicalPath: String
            var rootDirCanonicalPath: String

            zipInputStream.use { zis ->
                while (true) {
                    val entry = zis.nextEntry
                    if (entry != null) {
                        filePathDestination = File(rootDir, entry.name)
                        fileDestinationCanonicalPath = filePathDestination.canonicalPath
                        // Both paths are canonicalised so that ".." segments and symlinks in an
                        // entry name are resolved before the containment test.
                        rootDirCanonicalPath = rootDir.canonicalPath
                        // Reject entries that would be written outside rootDir
                        if (fileDestinationCanonicalPath != rootDirCanonicalPath &&
                            !fileDestinationCanonicalPath.startsWith(
                                rootDirCanonicalPath.trimEnd(File.separatorChar) + File.separator
                            )
                        ) {
                            // Caught below, which stops extraction and keeps the zip; entries
                            // already written stay on disk until onSuccess deletes the folder.
                            throw SecurityException("No canonical path")
                        }
                        if (entry.isDirectory) {
                            filePathDestination.mkdirs()
                        } else {
                            // Parent folders are created on demand, since a zip need not list
                            // directory entries before the files inside them.
                            filePathDestination.parentFile?.mkdirs()
                            filePathDestination.outputStream().use {
                                // Copies only the current entry, because ZipInputStream reports
                                // end-of-stream at each entry boundary.
                                zis.copyTo(it)
                            }
                        }
                    } else {
                        break
                    }
                }
            }
            // Reached only after every entry is written, so a deleted zip marks a complete
            // extraction.
            zipFile.delete()
        } catch (ignored: Exception) {
        }

        return targetDirectory
    }
}
