/*
 * Lets the user pick a video template, then downloads its zip on demand and unpacks it next to the
 * app's data directory. showItems turns video models into clickable items. A click on a template
 * whose folder already exists stores that folder in state and emits Back. Otherwise it emits Next
 * and queues a download. The download listener publishes percent progress through adState, logs a
 * timing bucket, extracts the archive and stores the folder before emitting Back.
 * destinationFolder is shared by startDownload, the listener and cancelDownload, so it must be set
 * before a download is queued. Failures at any stage emit Close.
 */
package com.norsalor.videomaker.presentation.fragments.templateChain

import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.templatePaywall.TemplateChainContract.State as TemplateChainState
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.norsalor.videomaker.logging.Logger as Analytics
import com.norsalor.videomaker.logging.FirebaseEvents as AnalyticsEvent
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import app.base.AdStateProvider
import app.base.BaseViewModel
import com.coolerfall.download.DownloadCallback as DownloadListener
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.Priority as DownloadPriority
import com.coolerfall.download.DownloadRequest

class TemplateDownloadViewModel(
    private val dataDir: File,
    private val downloadManager: DownloadManager,
) : BaseViewModel<TemplateChainState>(), AdStateProvider {

    private val progressState = MutableStateFlow(0)
    /**
     * Read-only view of the download percentage, from 0 to 100, set only by onProgress.
     */
    override val adState: StateFlow<Int> get() = progressState.asStateFlow()

    /**
     * Reading this before setDestinationFolder has run throws IllegalStateException, which
     * cancelDownload relies on catching.
     */
    private var destinationFolder by Delegates.notNull<File>()
    private var multiSelect = false
    private var downloadId = 0
    private var downloadStartTime = 0L

    private fun buildItems(items: List<VideoModel>): List<HomeItem> {
        val result = ArrayList<HomeItem>()
        items.forEach { item ->
            result.add(HomeItem.Video(model = item, onClick = {
                ensureDownloaded(item.videoZip!!, File(dataDir, item.title))
            }))
        }
        return result
    }

    private fun startDownload(url: String, file: File) {
        try {
            setDestinationFolder(file)

            val request = DownloadRequest.Builder()
                .url(url)
                .retryTime(5)
                .retryInterval(2, TimeUnit.SECONDS)
                .progressInterval(1, TimeUnit.SECONDS)
                .priority(DownloadPriority.HIGH)
                .allowedNetworkTypes(1)
                .destinationFilePath(destinationFolder.absolutePath + ".zip")
                .downloadCallback(downloadListener)
                .build()

            // Only the latest request id is kept, so cancelDownload can stop just this download.
            downloadId = downloadManager.add(request)
        } catch (e: Exception) {
            val error = e.message
            sendAction { TemplateChainEvent.Close }
        }
    }

    private val downloadListener = object : DownloadListener {
        override fun onStart(id: Int, totalBytes: Long) {
            downloadStartTime = System.currentTimeMillis()
        }

        override fun onProgress(id: Int, downloadedBytes: Long, totalBytes: Long) {
            if (totalBytes != 0L) {
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                // 51200 / 2048 = 25. A zero total is skipped to avoid dividing by zero.
                progressState.value = ((downloadedBytes * 100 / totalBytes)).toInt()
            }
            val progress = "onProgress: ${progressState.value}%"
        }

        override fun onSuccess(id: Int, filePath: String) {
            val downloadTimeMillis = System.currentTimeMillis() - downloadStartTime

            // The bucket comes from the time elapsed since onStart. For example, 4200 ms falls in
            // "3_5", so the logged event is the base name plus "_3_5".
            val bucket = when {
                downloadTimeMillis < 1_000 -> "0_1"
                downloadTimeMillis < 3_000 -> "1_3"
                downloadTimeMillis < 5_000 -> "3_5"
                downloadTimeMillis < 7_000 -> "5_7"
                downloadTimeMillis < 10_000 -> "7_10"
                downloadTimeMillis < 15_000 -> "10_15"
                else -> "15_plus"
            }

            Analytics.logEvent(
                AnalyticsEvent.TEMPLATE_DOWNLOAD_TIME.value() + "_${bucket}"
            )

            val zipFile = File(filePath)
            // The partly written folder is removed because ensureDownloaded treats any existing
            // folder as already downloaded.
            if (extractZip(zipFile, destinationFolder) == null) {
                destinationFolder.deleteRecursively()
                sendAction { TemplateChainEvent.Close }
                return
            }
            reduce { it.copy(file = destinationFolder) }

            sendAction { TemplateChainEvent.Back }
        }

        override fun onRetry(id: Int) = Unit

        override fun onFailure(id: Int, errorCode: Int, errorMessage: String) {
            sendAction { TemplateChainEvent.Close }
        }
    }

    private fun ensureDownloaded(url: String, file: File) {
        // Existence alone counts as downloaded; the folder's contents are not checked.
        if (file.exists()) {
            reduce { it.copy(file = file) }
            sendAction { TemplateChainEvent.Back }
        } else {
            // Next is emitted before the download is queued, and the download is then started
            // inside launchIn.
            sendAction { TemplateChainEvent.Next }
            launchIn(this) {
                startDownload(url, file)
            }
        }
    }

    @JvmName("storeDestinationFolder")
    private fun setDestinationFolder(file: File) {
        destinationFolder = file
    }

    fun cancelDownload() {
        try {
            // Building this string reads destinationFolder, so if no download was started it
            // throws before cancel is reached.
            val msg = "cancelDownload: $destinationFolder"
            downloadManager.cancel(downloadId)
            destinationFolder.deleteRecursively()
        } catch (e: IllegalStateException) {
            // Reached when destinationFolder was never set; downloadId is then still 0, or the
            // last queued id.
            downloadManager.cancel(downloadId)
        }
    }

    fun clearState() = reduce { it.copy(file = null) }

    fun showItems(initialPos: Int, items: List<VideoModel>, multiSelect: Boolean) {
        this.multiSelect = multiSelect
        reduce { it.copy(selectedIndex = initialPos, items = buildItems(items)) }
    }

    fun selectItem(pos: Int) {
        val selectedIndex = state.value.selectedIndex
        // State changes only when the index differs, but both swipe events are logged on every
        // call.
        if (pos != selectedIndex && pos in 0..Int.MAX_VALUE) {
            reduce { it.copy(selectedIndex = pos) }
        }
        AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE_SWIPE)
        AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE)
    }

    override fun createInitialState(): TemplateChainState = TemplateChainState()

    /**
     * Entries are written into the parent of targetDirectory, not into targetDirectory itself, so
     * the archive is expected to hold a top-level folder named like the target. On success the zip
     * is deleted; on any failure, including a rejected entry, the zip is kept and null is
     * returned.
     */
    fun extractZip(zipFile: File, targetDirectory: File): File? {
        val destinationDir = targetDirectory.parentFile ?: return null
        return try {
            ZipInputStream(FileInputStream(zipFile)).use { zipIn ->
                var entry = zipIn.nextEntry
                while (entry != null) {
                    // Entry names resolve against the parent, so "Party/clip.mp4" extracted for
                    // templates/Party lands at templates/Party/clip.mp4.
                    val file = File(destinationDir, entry.name)
                    val canonicalPath = file.canonicalPath
                    val canonicalDestinationPath = destinationDir.canonicalPath
                    // Reject entries that resolve outside the destination directory
                    if (canonicalPath != canonicalDestinationPath &&
                        !canonicalPath.startsWith(canonicalDestinationPath + File.separator)
                    ) {
                        // Caught below like any other failure, so the whole extraction returns
                        // null and the zip is kept.
                        throw SecurityException("No canonical path")
                    }
                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        // Parent folders are created because an archive may list files without
                        // separate directory entries.
                        file.parentFile?.mkdirs()
                        FileOutputStream(file).use { output ->
                            zipIn.copyTo(output)
                        }
                    }
                    entry = zipIn.nextEntry
                }
            }
            // The zip is deleted only after every entry has been written.
            zipFile.delete()
            targetDirectory
        } catch (e: Exception) {
            null
        }
    }
}
