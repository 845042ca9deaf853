/*
 * Downloads a template archive and unpacks it, or renders a project into a video and saves it,
 * while reporting progress to a screen. On the download path, verifyOrDownload either finishes at
 * once for an existing folder or queues a request whose listener publishes percentages and, on
 * success, unpacks the archive through resolveVideoFile. On the render path, renderVideo launches
 * a coroutine that builds a command from the project held in state, runs VideoRenderer and then
 * saves the output file. startVideoDownload must run first, since it sets fileDirectory and the
 * state fields the other calls read. Completion is signalled with ProgressCancel and failed steps
 * with ProgressRetry.
 */
package com.norsalor.videomaker.presentation.fragments.progress

import com.norsalor.videomaker.logging.Logger as Analytics
import com.norsalor.videomaker.logging.FirebaseEvents as AnalyticsEvent
import android.content.ContentResolver
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import download.DownloadState
import com.norsalor.videomaker.presentation.fragments.progress.ProgressType as RenderType
import com.coolerfall.download.DownloadCallback as DownloadListener
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.Priority as DownloadPriority
import com.coolerfall.download.DownloadRequest
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.storage.VideoSaver
import project.Project
import project.ProjectParser
import project.VideoRenderer
import project.copy

class RenderProgressViewModel(
    private val downloadManager: DownloadManager,
    private val contentResolver: ContentResolver,
    private val appName: String
) : BaseViewModel<DownloadState>() {

    /**
     * Progress as a percentage, written on the main thread by the download listener and posted
     * from a background thread by the render callback.
     */
    private val progressLiveData = MutableLiveData(0)
    val progressData: LiveData<Int> = progressLiveData

    private var downloadId: Int = 0
    /**
     * Set when a download starts; it feeds both the analytics time bucket and the three-second
     * minimum before ProgressCancel is sent.
     */
    private var startTimeMillis = 0L
    /**
     * Assigned only in startVideoDownload; renderVideoInternal reads it, so rendering before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var fileDirectory: File

    private val downloadListener = object : DownloadListener {
        override fun onStart(id: Int, startTime: Long) {
            startTimeMillis = System.currentTimeMillis()
        }

        override fun onProgress(id: Int, downloaded: Long, total: Long) {
            if (total != 0L) {
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                // 51200 / 2048 = 25. The zero check skips division when the total size is unknown.
                progressLiveData.value = ((downloaded * 100) / total).toInt()
            }
        }

        override fun onFailure(id: Int, code: Int, errMsg: String) {}

        override fun onSuccess(id: Int, filePath: String) {
            val duration = System.currentTimeMillis() - startTimeMillis
            // Buckets the elapsed time: 4200 ms fails the 1 s and 3 s checks and matches < 5000,
            // so the event name ends in "_3_5".
            val params = when {
                duration < 1 * 1000 -> "0_1"
                duration < 3 * 1000 -> "1_3"
                duration < 5 * 1000 -> "3_5"
                duration < 7 * 1000 -> "5_7"
                duration < 10 * 1000 -> "7_10"
                duration < 15 * 1000 -> "10_15"
                else -> "15_plus"
            }
            Analytics.log(AnalyticsEvent.TEMPLATE_DOWNLOAD_TIME.eventName + "_" + params)
            // Unpacking happens only when a destination folder is in state; enqueueDownload stores
            // it before queueing the request.
            state.value.destinationFolder?.let {
                resolveVideoFile(File(filePath), it)
            }
        }

        override fun onRetry(id: Int) {}
    }

    private val dateFormat = DateFormat.getDateTimeInstance()

    override fun createInitialState() = DownloadState()

    private fun beginDownload(savedUrl: String) {
        // Saves the file at savedUrl under the app name, with the current date-time plus ".mp4" as
        // the file name, and keeps the returned value as videoDoneUri.
        reduce {
            copy(
                videoDoneUri = VideoSaver.instance.saveVideo(
                    savedUrl,
                    appName,
                    dateFormat.format(System.currentTimeMillis()) + ".mp4",
                    contentResolver
                )
            )
        }
        if (VideoSaver.instance.saveFailed) sendAction { ProgressEvent.ProgressRetry.INSTANCE }
    }

    private fun enqueueDownload(url: String, folder: File) {
        try {
            reduce { copy(destinationFolder = folder) }

            // The archive sits beside the target folder, so folder /a/b downloads to /a/b.zip.
            val destination = folder.absolutePath + ".zip"

            val request = DownloadRequest.Builder()
                .url(url)
                .retryTime(5)
                .retryInterval(2, TimeUnit.SECONDS)
                .progressInterval(1, TimeUnit.SECONDS)
                .priority(DownloadPriority.HIGH)
                .allowedNetworkTypes(1)
                .destinationFilePath(destination)
                .downloadCallback(downloadListener)
                .build()

            downloadId = downloadManager.add(request)
        } catch (e: Exception) {
            e.message
            // Any exception while building or adding the request is reported to the screen as a
            // retry.
            sendAction { ProgressEvent.ProgressRetry.INSTANCE }
        }
    }

    private fun resolveVideoFile(sourceFile: File, targetDirectory: File): File? {
        // An existing folder counts as already unpacked, so extraction is skipped and only the
        // delayed ProgressCancel is sent.
        if (targetDirectory.exists()) {
            val duration = System.currentTimeMillis() - startTimeMillis
            // finish no sooner than three seconds after the download started
            if (duration < 3000) {
                viewModelScope.launch {
                    delay(3000 - duration)
                    sendAction { ProgressEvent.ProgressCancel.INSTANCE }
                }
            } else sendAction { ProgressEvent.ProgressCancel.INSTANCE }
            return targetDirectory
        }
        // Entries are resolved against the parent of the target folder; without a parent, null is
        // returned and no action is sent.
        val targetDirectoryPath = targetDirectory.parentFile ?: return null
        return try {
            val zis = ZipInputStream(FileInputStream(sourceFile))
            zis.use { input ->
                while (true) {
                    val ze: ZipEntry? = zis.nextEntry
                    if (ze == null) break
                    val file = File(targetDirectoryPath, ze.name)
                    val dirPath: String = file.canonicalPath
                    val targetDirectoryPathCP = targetDirectoryPath.canonicalPath
                    // reject entries that resolve outside the target folder
                    if (dirPath != targetDirectoryPathCP && !dirPath.startsWith(targetDirectoryPathCP + File.separator)) throw SecurityException("No canonical path")
                    if (ze.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        FileOutputStream(file).use {
                            // ZipInputStream stops at the end of the current entry, so copyTo
                            // writes exactly that entry's bytes.
                            input.copyTo(it)
                        }
                    }
                }
            }
            // The archive is deleted only after every entry is extracted. On an exception it stays
            // on disk, null is returned and the retry action is sent instead of ProgressCancel.
            sourceFile.delete()
            val duration = System.currentTimeMillis() - startTimeMillis
            // Keeps the screen up for at least three seconds: at 1200 ms elapsed, the cancel is
            // delayed by another 1800 ms.
            if (duration < 3000) {
                viewModelScope.launch {
                    delay(3000 - duration)
                    sendAction { ProgressEvent.ProgressCancel.INSTANCE }
                }
            } else sendAction { ProgressEvent.ProgressCancel.INSTANCE }
            targetDirectory
        } catch (e: Exception) {
            sendAction { ProgressEvent.ProgressRetry.INSTANCE }
            null
        }
    }

    private suspend fun renderVideoInternal(
        withWatermark: Boolean,
        quality: String,
        outputFolder: File?
    ) {
        withContext(Dispatchers.Default) {
            Analytics.log("RENDER_STARTED")
            val command = mutableListOf<String>()
            val watermarkFileName = if (withWatermark) "watermark.gif" else "watermark_empty.gif"
            // With no project, the block returns without rendering, and launchRenderCoroutine
            // still sends ProgressCancel afterwards.
            val inputProject = state.value.project ?: return@withContext
            val newSuffix = inputProject.suffix.toMutableList()
            // Index 3 of the suffix holds the quality, so the project's suffix needs at least four
            // elements.
            newSuffix[3] = quality
            var outputProject = state.value.project!!.copy(
                suffix = newSuffix,
                waterMark = ProjectParser.createImageCommand(
                    "${outputFolder?.absolutePath}/${watermarkFileName}",
                    watermarkFileName
                ),
                output = "${fileDirectory}/preview/video.mp4"
            )
            outputProject.addTo(command)
            Log.d("RenderViewModel", "command = $command")

            val result = VideoRenderer.render(command) {
                // postValue is used because this callback runs off the main thread. The divisor is
                // duration × 10: for a duration of 20, a value of 10000 gives 10000 / 200 = 50.
                progressLiveData.postValue(it / (outputProject.duration * 10).toInt())
                Log.d("render", "render: ${progressLiveData.value}")
            }
            // A failed render is not saved: the screen gets the retry action instead.
            if (result != 0) {
                Log.w("render", "Error ${result}")
                sendAction { ProgressEvent.ProgressRetry.INSTANCE }
                return@withContext
            }

            // The rendered file is saved through VideoSaver first, and then its path is recorded
            // as videoUrl.
            beginDownload(outputProject.output)
            reduce { copy(videoUrl = outputProject.output) }
        }
    }

    fun startVideoDownload(
        type: RenderType,
        videoZip: String,
        videoTitle: String,
        fileDirectory: File,
        project: Project?,
        savedUrl: String
    ) {
        // Resets progress so a new session does not start from the previous session's percentage.
        progressLiveData.value = 0
        this.fileDirectory = fileDirectory
        reduce {
            copy(
                type = type,
                videoZip = videoZip,
                videoTitle = videoTitle,
                project = project,
                savedUrl = savedUrl
            )
        }
    }

    fun cancelDownload() {
        // Cancels every request held by the manager, not only the one whose id is stored in
        // downloadId.
        downloadManager.cancelAll()
    }

    fun cancelRender() {
        VideoRenderer.cancel()
    }

    fun verifyOrDownload(destination: File) {
        if (destination.exists()) {
            // An existing destination is shown as complete, and ProgressCancel is held back until
            // three seconds after startTimeMillis.
            progressLiveData.value = 100
            val duration = System.currentTimeMillis() - startTimeMillis
            if (duration < 3000) {
                viewModelScope.launch {
                    delay(3000 - duration)
                    sendAction { ProgressEvent.ProgressCancel.INSTANCE }
                }
            } else sendAction { ProgressEvent.ProgressCancel.INSTANCE }
        } else enqueueDownload(state.value.videoZip, destination)
    }

    fun renderVideo(withWatermark: Boolean, quality: String, outputFolder: File?) {
        launchRenderCoroutine(withWatermark, quality, outputFolder)
    }

    fun launchRenderCoroutine(withWatermark: Boolean, quality: String, outputFolder: File?) {
        viewModelScope.launch {
            renderVideoInternal(withWatermark, quality, outputFolder)
            // Sent whenever renderVideoInternal returns, including after its early returns.
            sendAction { ProgressEvent.ProgressCancel.INSTANCE }
        }
    }

    fun updateOutputFile(file: File) {
        // Sets the folder that onSuccess unpacks the downloaded archive into.
        reduce { copy(destinationFolder = file) }
    }

    fun setFlag(flag: Boolean) {
        reduce { copy(withWatermark = flag) }
    }
}
