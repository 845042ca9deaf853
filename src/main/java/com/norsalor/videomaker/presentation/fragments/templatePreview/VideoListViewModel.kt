/*
 * Turns video models into list items whose click either reuses a template folder already on disk
 * or downloads its zip and extracts it. While a download runs, its progress goes out through the
 * progress flow as a percentage. On success the archive is unzipped, the folder is published in
 * state, and DestinationExists is emitted. downloadFile must run before the callback or
 * cancelDownload reads destinationFolder, which the three share along with fileDownloadingId.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview

import android.util.Log

import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.BaseViewModel
import com.norsalor.videomaker.presentation.base.Progressive
import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewContract.Effect
import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewContract.State
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.coolerfall.download.DownloadCallback
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.DownloadRequest
import com.coolerfall.download.Priority

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

import kotlin.properties.Delegates

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VideoListViewModel(
    private val dataDir: File,
    private val downloadManager: DownloadManager
) : BaseViewModel<State, Effect>(), Progressive {

    private var isPremiumUser: Boolean = false

    override fun setInitialState(): State {
        return State()
    }

    /**
     * Replaces the page and the whole item list, taking position as the starting page.
     */
    fun init(position: Int, items: List<VideoModel>, isPremium: Boolean) {
        this.isPremiumUser = isPremium
        val index = position / 5
        setState {
            copy(
                currentPage = position,
                items = createRecyclerItems(items)
            )
        }
    }

    /**
     * Each click lambda captures its own model, so the target folder is dataDir joined with that
     * model's title; a null videoZip throws only when that item is clicked.
     */
    private fun createRecyclerItems(filesList: List<VideoModel>): List<HomeItem> {
        val items = ArrayList<HomeItem>()
        filesList.forEach { item ->
            items.add(
                HomeItem.Video(item) {
                    openFile(
                        item.videoZip!!,
                        File(dataDir, item.title)
                    )
                }
            )
        }
        return items
    }

    fun onScrolled(pos: Int) {
        // Negative or unchanged positions leave state alone, but both analytics events below are
        // logged on every call.
        if (pos != viewState.value.currentPage && pos >= 0) {
            setState {
                copy(
                    currentPage = pos
                )
            }
        }

        AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE_SWIPE)
        AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE)

    }

    private fun openFile(zipUrl: String, destination: File) {
        // The folder's existence alone counts as downloaded; its contents are not inspected.
        if (destination.exists()) {
            setState { copy(destination = destination) }
            setEffect { Effect.DestinationExists }
        } else {

            setEffect { Effect.Download }

            downloadFile(
                zipUrl,
                destination
            )
        }
    }

    /**
     * Set by downloadFile; reading it before then throws IllegalStateException, which
     * cancelDownload catches.
     */
    private var destinationFolder: File by Delegates.notNull()
    /**
     * Stays 0 until the first request is queued.
     */
    private var fileDownloadingId: Int = 0
    private var downloadStart = 0L
    private val _loadProgress = MutableStateFlow(0)
    override val progress: StateFlow<Int>
        get() = _loadProgress.asStateFlow()

    private val callback = object : DownloadCallback {
        override fun onStart(downloadId: Int, totalBytes: Long) {
            // This start time feeds the duration bucket logged in onSuccess.
            downloadStart = System.currentTimeMillis()
            _loadProgress.value = 0
        }

        override fun onRetry(downloadId: Int) {
        }

        override fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {
            if (totalBytes != 0L)
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                // 51200 / 2048 = 25. A zero total leaves the last value in place.
                _loadProgress.value = ((bytesWritten * 100) / totalBytes).toInt()
            Log.d("Debug141", "onProgress: ${_loadProgress.value}%")
        }

        override fun onSuccess(downloadId: Int, filePath: String) {
            // Elapsed milliseconds fall into the first bucket they are under, so 4200 ms gives the
            // suffix 3_5, and anything from 15000 up gives 15_plus.
            val diff =  System.currentTimeMillis() - downloadStart
            Logger.logToFirebase(
                FirebaseEvents.TEMPLATE_DOWNLOAD_TIME.low()+"_"+
                        when {
                            diff < 1000 -> "0_1"
                            diff < 3000 -> "1_3"
                            diff < 5000 -> "3_5"
                            diff < 7000 -> "5_7"
                            diff < 10000 -> "7_10"
                            diff < 15000 -> "10_15"
                            else -> "15_plus"
                        }
            )

            // Extracts into the folder from the latest downloadFile call; on failure no state or
            // effect is published.
            val extracted = unzip(
                File(filePath),
                destinationFolder
            ) ?: return
            setState { copy(destination = extracted) }
            setEffect { Effect.DestinationExists }
        }

        override fun onFailure(downloadId: Int, statusCode: Int, errMsg: String) {

        }
    }

    /**
     * The archive is saved beside the folder at its path plus .zip, so data/Intro gives
     * data/Intro.zip. Exceptions from queueing are caught and dropped.
     */
    private fun downloadFile(downloadUrl: String, destination: File) {
        try {
            destinationFolder = destination
            fileDownloadingId = downloadManager.add(DownloadRequest.Builder()
                .url(downloadUrl)
                .retryTime(5)
                .retryInterval(2, TimeUnit.SECONDS)
                .progressInterval(1, TimeUnit.SECONDS)
                .priority(Priority.HIGH)
                .allowedNetworkTypes(1)
                .destinationFilePath("${destinationFolder.absolutePath}.zip")
                .downloadCallback(callback)
                .build())
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Also removes any extracted folder. If no download was ever started, the delegate throws, and
     * the catch still cancels id 0.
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

    fun clearDestination() {
        setState { copy(destination = null) }
    }

    /**ZIP **/
    fun unzip(
        zipFile: File, targetDirectory: File
    ): File? {

        // Entries are resolved against this parent, so without one nothing can be placed and null
        // is returned.
        val parentFile = targetDirectory.parentFile ?: return null

        // An unreadable archive returns null before anything is created.
        val zipIn = try {
            ZipInputStream(FileInputStream(zipFile))
        } catch (e: Exception) {
            return null
        }

        try {
            zipIn.use { zis ->
                var zipEntry = zis.nextEntry
                while (null != zipEntry) {
                    // Names include the target folder's own name: with target data/Intro, entry
                    // Intro/a.mp4 lands in data/Intro/a.mp4.
                    val file = File(parentFile, zipEntry.name)
                    // This rejects entries whose resolved path falls outside targetDirectory; the
                    // throw is caught below and null is returned.
                    val targetPath = targetDirectory.canonicalPath
                    if (file.canonicalPath != targetPath &&
                        !file.canonicalPath.startsWith(targetPath + File.separator)) {
                        throw SecurityException("No canonical path")
                    }
                    // Directory entries are made directly; file entries first create their parent
                    // folders in case no directory entry came before them.
                    if (zipEntry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        FileOutputStream(file).use { fos -> zis.copyTo(fos) }
                    }
                    zipEntry = zis.nextEntry
                }
            }
            // The archive is deleted only after every entry has been written.
            zipFile.delete()
        } catch (e: Exception) {
            // Any failure, including the path check, removes the partly filled folder and returns
            // null.
            targetDirectory.deleteRecursively()
            return null
        }

        return targetDirectory
    }
}
