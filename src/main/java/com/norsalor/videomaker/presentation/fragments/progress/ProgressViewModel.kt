/*
 * Drives a progress screen that either downloads and unpacks a template archive or renders a
 * project to video with FFmpeg, reporting percent through progress and finishing with the AllDone
 * effect. init must run first, because it sets fileDirectory, which render reads, and stores the
 * template URL and project in state. For downloads, openFile either finishes at once or queues a
 * request whose callback reports percent and then unpacks the archive. downloadStart is shared by
 * the callback, openFile and unzip, so AllDone is held back until at least three seconds after the
 * download started. For renders, renderStart builds an FFmpeg command from the stored project,
 * runs it on the IO dispatcher, adds the output to the gallery and then signals AllDone.
 */
package com.norsalor.videomaker.presentation.fragments.progress

import android.content.ContentResolver
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsalor.videomaker.ffmpeg.FFMpegExecutor
import com.norsalor.videomaker.ffmpeg.Project
import com.norsalor.videomaker.ffmpeg.getWaterMark
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.presentation.base.BaseViewModel
import com.norsalor.videomaker.utils.AddVideoToGallery
import com.coolerfall.download.DownloadCallback
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.DownloadRequest
import com.coolerfall.download.Priority
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProgressViewModel(
    private val downloadManager: DownloadManager,
    private val contentResolver: ContentResolver,
    private val appName: String
) : BaseViewModel<ProgressContract.State, ProgressContract.Effect>() {

    /**
     * Percent from 0 to 100 shown on screen. render updates it with postValue because it runs on
     * the IO dispatcher.
     */
    private val _progress = MutableLiveData(0)
    val progress: LiveData<Int> = _progress
    /**
     * Epoch millis set in onStart. If no download has started it stays 0, so the elapsed time is
     * large and AllDone fires with no delay.
     */
    private var downloadStart: Long = 0
    private var fileDownloadingId: Int = 0
    /**
     * render builds its output path from this field. If init has not run first, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileDirectory: File

    override fun setInitialState(): ProgressContract.State = ProgressContract.State()

    fun init(
        type: ProgressType,
        videoZip: String,
        videoTitle: String,
        fileDirectory: File,
        project: Project?,
        savedUrl: String
    ) {
        // Each job starts at 0 percent, not at the value left by an earlier job.
        _progress.value = 0
        this.fileDirectory = fileDirectory
        setState {
            copy(
                type = type,
                videoZip = videoZip,
                videoTitle = videoTitle,
                project = project,
                savedUrl = savedUrl
            )
        }
    }

    private val downloadCallback = object : DownloadCallback {
        override fun onStart(downloadId: Int, totalBytes: Long) {
            downloadStart = System.currentTimeMillis()
        }

        override fun onProgress(downloadId: Int, progress: Long, totalBytes: Long) {
            // An unknown total of 0 is skipped to avoid dividing by zero. Example: 512 of 2048
            // bytes gives 512*100/2048 = 25. Multiplying before dividing keeps whole-number
            // precision in Long.
            if (totalBytes != 0L)
                _progress.value = (progress * 100 / totalBytes).toInt()
        }

        override fun onSuccess(downloadId: Int, filePath: String) { // Тут опредленный файл скачался
            val downloadTime = System.currentTimeMillis() - downloadStart
            // Buckets the elapsed time for the event name. Example: 4200 ms gives "3_5", which is
            // appended to the TEMPLATE_DOWNLOAD_TIME name returned by low().
            val range = when {
                downloadTime < 1000 -> "0_1"
                downloadTime < 3000 -> "1_3"
                downloadTime < 5000 -> "3_5"
                downloadTime < 7000 -> "5_7"
                downloadTime < 10000 -> "7_10"
                downloadTime < 15000 -> "10_15"
                else -> "15_plus"
            }
            Logger.logToFirebase(
                FirebaseEvents.TEMPLATE_DOWNLOAD_TIME.low() + "_$range"
            )
            // Unpacking runs only when a destination folder is stored. downloadFile stores it
            // before it enqueues the request.
            viewState.value!!.destinationFolder?.let {
                unzip(
                    File("$filePath"),
                    it
                )
            }
        }

        override fun onFailure(downloadId: Int, statusCode: Int, errMsg: String) {
        }

        override fun onRetry(downloadId: Int) {}
    }


    private val date: DateFormat = SimpleDateFormat.getDateTimeInstance()

    fun setDestinationFolder(file: File) {
        setState { copy(destinationFolder = file) }
    }

    fun setWatermark(withWatermark: Boolean) {
        setState { copy(withWatermark = withWatermark) }
    }

    /**
     * If the destination exists, the template is already there: progress jumps to 100 and AllDone
     * is delayed until three seconds have passed. Example: 1200 ms elapsed means an 1800 ms wait.
     * Otherwise the videoZip URL from state is downloaded.
     */
    fun openFile(destination: File) {
        if (destination.exists()) {
            _progress.value = 100
            val downloadTime = System.currentTimeMillis() - downloadStart
            // Keep the progress screen up for at least three seconds
            if (downloadTime < 3000) {
                viewModelScope.launch {
                    delay(3000 - downloadTime)
                    setEffect { ProgressContract.Effect.AllDone }
                }
            } else
                setEffect { ProgressContract.Effect.AllDone }
        } else
            downloadFile(viewState.value!!.videoZip, destination)
    }

    /**
     * The destination is stored so onSuccess knows where to unpack. The archive is saved next to
     * it as the destination path plus ".zip", with up to 5 retries 2 seconds apart and progress
     * every second.
     */
    private fun downloadFile(downloadUrl: String?, destination: File) {
        try {
            setState { copy(destinationFolder = destination) }

            fileDownloadingId = downloadManager.add(
                DownloadRequest.Builder()
                    .url(downloadUrl)
                    .retryTime(5)
                    .retryInterval(2, TimeUnit.SECONDS)
                    .progressInterval(1, TimeUnit.SECONDS)
                    .priority(Priority.HIGH)
                    .allowedNetworkTypes(1)
                    .destinationFilePath("${destination.absolutePath}.zip")
                    .downloadCallback(downloadCallback)
                    .build()
            )

        } catch (e: Exception) {
            e.message
        }
    }

    fun cancelDownload() {
        downloadManager.cancelAll()
    }

    /**
     * If targetDirectory already exists, nothing is extracted: AllDone is sent with the same
     * three-second minimum. Otherwise entries go into the parent of targetDirectory, and the
     * method returns null when there is no parent.
     */
    private fun unzip(zipFile: File, targetDirectory: File): File? {
        try {
            if (targetDirectory.exists()) {
                val downloadTime = System.currentTimeMillis() - downloadStart
                if (downloadTime < 3000) {
                    viewModelScope.launch {
                        delay(3000 - downloadTime)
                        setEffect { ProgressContract.Effect.AllDone }
                    }
                } else
                    setEffect { ProgressContract.Effect.AllDone }
                return targetDirectory
            }
            val dir: File = targetDirectory.parentFile ?: return null
            val zipInputStream = ZipInputStream(FileInputStream(zipFile))
            zipInputStream.use { zip ->
                generateSequence { zip.nextEntry }
                    .map {
                        val file = File(dir, it.name)
                        // Each entry's canonical path must stay inside dir. An entry such as
                        // "../x" throws SecurityException. The catch below takes it, so no AllDone
                        // is sent and files already written remain.
                        if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator))
                            throw SecurityException("No canonical path")
                        it to file
                    }
                    .forEach { (entry, file) ->
                        if (entry.isDirectory) {
                            file.mkdirs()
                        } else {
                            // Parent folders are created here because an archive may list a file
                            // before its directory entry.
                            file.parentFile?.mkdirs()
                            // copyTo reads only the current entry's bytes, because ZipInputStream
                            // ends each entry's data before the next nextEntry call.
                            FileOutputStream(file).use { fos ->
                                zip.copyTo(fos)
                            }
                        }
                    }
            }
            // The archive is removed only after every entry has been extracted.
            zipFile.delete()
            val downloadTime = System.currentTimeMillis() - downloadStart
            if (downloadTime < 3000) {
                viewModelScope.launch {
                    delay(3000 - downloadTime)
                    setEffect { ProgressContract.Effect.AllDone }
                }
            } else
                setEffect { ProgressContract.Effect.AllDone }
            return targetDirectory
        } catch (e: Exception) {
        }
        return targetDirectory
    }

    /**
     * AllDone is emitted after render returns, even when no project is stored or FFmpeg ends with
     * a nonzero code.
     */
    fun renderStart(withWatermark: Boolean, quality: String, destination: File?) {
        viewModelScope.launch {
            render(withWatermark, quality, destination)
            setEffect { ProgressContract.Effect.AllDone }
        }
    }

    private suspend fun render(withWatermark: Boolean, quality: String, destination: File?) {
        withContext(Dispatchers.IO) {
            Logger.logToFirebase("RENDER_STARTED")
            val cmds = ArrayList<String>()
            // The asset path becomes the destination path plus "/" plus this name, for example
            // ".../watermark.gif".
            val preset = if (withWatermark) "watermark.gif" else "watermark_empty.gif"
            viewState.value!!.project?.let {
                // Works on a copy so the stored project's suffix is left unchanged. Index 3 holds
                // the quality, so suffix needs at least four elements or an
                // IndexOutOfBoundsException is thrown.
                val suffix = it.suffix.toMutableList()
                suffix[3] = quality
                val project = it.copy(
                    suffix = suffix,
                    watermark = getWaterMark(
                        "${destination?.absolutePath}/$preset",
                        preset
                    ),
                    output = "$fileDirectory/preview/video.mp4"
                )
                project.toCommand(cmds)
                Log.d("Debug141", "command = $cmds")
                val returnCode = FFMpegExecutor.executeSuspend(cmds) { percent ->
                    _progress.postValue((percent / (project.duration * 10).toInt()))
                    Log.e("Debug141", "render: ${_progress.value}")
                }
                if (returnCode != 0) {
                    Log.e("Debug141", "Error $returnCode")
                }
                // Runs whatever the return code is, so the gallery entry and the output in state
                // are set after a failed render too.
                addToGallery(project.output)
                Log.d("Debug141", "render")
                setState { copy(output = project.output) }
            }
        }
    }

    fun cancelRendering() {
        FFMpegExecutor.cancelRender()
    }

    /**
     * The gallery file name is the current date and time in the default locale's format plus
     * ".mp4". The value addVideo returns is kept as galleryVideo.
     */
    private fun addToGallery(path: String) {
        setState {
            copy(
                galleryVideo =
                AddVideoToGallery.addVideo(
                    path,
                    appName,
                    date.format(System.currentTimeMillis()) + ".mp4",
                    contentResolver
                )
            )
        }
    }

    /**
     * Re-renders the stored project with the given watermark flag through the same path as
     * renderStart.
     */
    fun removeWatermark(withWatermark: Boolean, quality: String, destination: File?) {
        renderStart(withWatermark, quality, destination)
    }

}
