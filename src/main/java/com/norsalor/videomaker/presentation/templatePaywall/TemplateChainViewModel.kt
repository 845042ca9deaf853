/*
 * Drives a swipeable chain of video templates and fetches each one's files on tap. init turns the
 * model list into tappable recycler items and stores the current page, and onScrolled moves that
 * page and logs swipe events. A tap either reports that the template's folder already exists or
 * queues a zip download through the shared DownloadManager. The download callback publishes
 * percent progress, logs a duration bucket, unzips the archive next to its saved path and, for the
 * latest request only, puts the folder into state and emits DestinationExists. cancelDownload and
 * clearDestination undo a pending download or the stored folder.
 */
package com.norsalor.videomaker.presentation.templatePaywall

import android.util.Log
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.BaseViewModel
import com.norsalor.videomaker.presentation.base.Progressive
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
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * dataDir holds one extracted folder per template title, and downloadManager runs the zip
 * downloads whose ids this class tracks.
 */
class TemplateChainViewModel(
    private val dataDir: File,
    private val downloadManager: DownloadManager,
) : BaseViewModel<TemplateChainContract.State, TemplateChainContract.Effect>(), Progressive {
    private var isPremiumUser = false

    private val _loadProgress = MutableStateFlow(0)
    /**
     * Percent of the current download, from 0 to 100, written only by callback.onProgress; no
     * shown code resets it when a new download starts.
     */
    override val progress: StateFlow<Int>
        get() = _loadProgress.asStateFlow()

    /**
     * Id returned by downloadManager.add for the most recent request; onSuccess compares against
     * it, and cancelDownload cancels it.
     */
    private var fileDownloadingId = 0

    /**
     * Wall-clock start of the last download in milliseconds, set in onStart and subtracted in
     * onSuccess.
     */
    private var downloadStart = 0L

    // Throws IllegalStateException while unset, which cancelDownload relies on
    var destinationFolder: File by Delegates.notNull()
        private set

    override fun setInitialState(): TemplateChainContract.State {
        return TemplateChainContract.State()
    }

    fun init(position: Int, items: List<VideoModel>, isPremium: Boolean) {
        this.isPremiumUser = isPremium
        val adPosition = position / 5
        setState {
            copy(
                currentPage = position,
                items = createRecyclerItems(items),
            )
        }
    }

    fun createRecyclerItems(items: List<VideoModel>): List<HomeItem> {
        val recyclerItems: MutableList<HomeItem> = mutableListOf()
        // Each VideoModel becomes one Video item whose tap opens File(dataDir, title); videoZip is
        // read with !! only when the item is tapped, so a null there throws at that point.
        items.forEach { template ->
            recyclerItems.add(
                HomeItem.Video(
                    template,
                    onTap = { openFile(template.videoZip!!, File(dataDir, template.title)) }
                )
            )
        }
        return recyclerItems
    }

    fun onScrolled(pos: Int) {
        // Negative positions and repeats of the current page leave state unchanged, but both
        // events below are logged on every call.
        if (pos != viewState.value.currentPage && pos >= 0) {
            setState {
                copy(
                    currentPage = pos,
                )
            }

        }
        AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE_SWIPE)
        AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE)
    }

    private fun openFile(zipUrl: String, destination: File) {
        // Only existence is checked, so any folder with the template's title counts as already
        // downloaded.
        if (!destination.exists()) {
            setEffect {
                TemplateChainContract.Effect.Download
            }
            // The Download effect is emitted before the request is queued on the io dispatcher.
            io {
                downloadFile(zipUrl, destination)
            }
        } else {
            setState {
                copy(destinationFolder = destination)
            }
            setEffect {
                TemplateChainContract.Effect.DestinationExists
            }
        }
    }

    private fun downloadFile(downloadUrl: String, destination: File) {
        try {
            // Set before the request is built so that cancelDownload can delete the folder and
            // onSuccess can copy it into state. The zip goes to the same path plus .zip, so
            // dataDir/Intro downloads to dataDir/Intro.zip.
            destinationFolder = destination
            val request = DownloadRequest.Builder()
                .url(downloadUrl)
                .retryTime(5)
                .retryInterval(2, TimeUnit.SECONDS)
                .progressInterval(1, TimeUnit.SECONDS)
                .priority(Priority.HIGH)
                .allowedNetworkTypes(1)
                .destinationFilePath(destinationFolder.absolutePath + ".zip")
                .downloadCallback(callback)
                .build()
            fileDownloadingId = downloadManager.add(request)
        } catch (e: Exception) {
            e.message
        }

    }

    fun cancelDownload() {
        try {
            Log.d("Debug141", "cancelDownload: $destinationFolder")
            // Cancels by the last queued id, then removes the extracted folder; the .zip file
            // beside it is not deleted here.
            downloadManager.cancel(fileDownloadingId)
            destinationFolder.deleteRecursively()
        } catch (e: IllegalStateException) {
            Log.d("Debug", "destinationFolder has not been initialized yet")
            downloadManager.cancel(fileDownloadingId)
        }
    }

    /**
     * Only the state copy is cleared; the destinationFolder property keeps its value for
     * cancelDownload and onSuccess.
     */
    fun clearDestination() {
        setState {
            copy(
                destinationFolder = null
            )
        }
    }

    /**
     * Entries are extracted into the parent of targetDirectory, so the archive must hold a
     * top-level folder named like targetDirectory. The zip is deleted only after every entry is
     * written; on any error it stays, targetDirectory is removed and null is returned.
     */
    fun unzip(zipFile: File, targetDirectory: File): File? {
        // A target with no parent has nowhere to extract into, so null is returned before the zip
        // is opened.
        val upDir = targetDirectory.parentFile ?: return null
        try {
            ZipInputStream(FileInputStream(zipFile)).use { zi ->
                var ze: ZipEntry?
                while (zi.nextEntry.also { ze = it } != null) {
                    val newFile = File(upDir, ze!!.name)
                    // Each entry must resolve inside upDir. With upDir /data/t, the entry ../x
                    // resolves to /data/x and fails the prefix check, and the thrown exception
                    // goes to the catch below.
                    if (!newFile.canonicalPath.startsWith(upDir.canonicalPath + File.separator))
                        throw SecurityException("No canonical path")
                    if (ze!!.isDirectory) {
                        newFile.mkdirs()
                    } else {
                        // Parents are created for files too, since an archive can list a file
                        // before its directory entry or omit that entry entirely.
                        newFile.parentFile?.mkdirs()
                        // copyTo stops at the end of the current entry, which leaves the stream
                        // ready for the next nextEntry call.
                        FileOutputStream(newFile).use { fos -> zi.copyTo(fos) }
                    }
                }
            }
            zipFile.delete()
        } catch (e: Exception) {
            e.message
            targetDirectory.deleteRecursively()
            return null
        }
        return targetDirectory
    }

    private val callback = object : DownloadCallback {
        override fun onStart(downloadId: Int, totalBytes: Long) {
            downloadStart = System.currentTimeMillis()
        }

        override fun onRetry(downloadId: Int) {
        }

        override fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {
            if (totalBytes != 0L)
                // Multiplying before dividing in Long keeps the fraction, so 512 of 2048 bytes
                // gives 25. A reported total of 0 leaves the previous value in place.
                _loadProgress.value = (bytesWritten * 100 / totalBytes).toInt()
            Log.d("Debug141", "onProgress: ${_loadProgress.value}%")
        }

        override fun onSuccess(downloadId: Int, filePath: String) {
            val downloadTime=System.currentTimeMillis()-downloadStart
            // Each bucket includes its lower bound, so 4200 ms gives 3_5 and exactly 15000 ms
            // gives 15_plus.
            val trackingString=
                if (downloadTime<1000){"0_1"}
                else if(downloadTime<3000){"1_3"}
                else if(downloadTime<5000){"3_5"}
                else if(downloadTime<7000){"5_7"}
                else if(downloadTime<10000){"7_10"}
                else if(downloadTime<15000){"10_15"}
                else {"15_plus"}
            // The bucket label is appended after an underscore to the event name, producing for
            // example a name ending in _3_5.
            Logger.logToFirebase(FirebaseEvents.TEMPLATE_DOWNLOAD_TIME.low()+"_$trackingString")
            // Extracts next to the path this download was saved to; only the most recent download
            // updates the state.
            unzip(File(filePath), File(filePath.removeSuffix(".zip")))
            if (downloadId != fileDownloadingId) return
            setState {
                // The property is used rather than filePath, so state receives the folder recorded
                // by the latest downloadFile call.
                copy(destinationFolder = this@TemplateChainViewModel.destinationFolder)
            }
            setEffect { TemplateChainContract.Effect.DestinationExists }
        }

        override fun onFailure(downloadId: Int, statusCode: Int, errMsg: String) {

        }
    }
}
