/*
 * Drives the main screen by fetching categories and videos through UserService, downloading
 * template zip archives with DownloadManager, and listing saved mp4 files. State changes go
 * through reduce and one-off screen events through sendAction. loadCategories stores the
 * categories and then calls loadVideos, and selectCategory reloads the videos with refresh set.
 * downloadZip either reports an existing folder or calls startDownload, which sets
 * destinationFolder before queuing the request. The download listener and cancelDownload both read
 * that shared field later.
 */
package com.norsalor.videomaker.presentation.mainScreens.main

import android.os.Environment
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.ProgressSource
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.coolerfall.download.DownloadCallback as DownloadListener
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.Priority as DownloadPriority
import com.coolerfall.download.DownloadRequest
import com.norsalor.videomaker.presentation.mainScreens.main.MainScreenContract.Effect as MainEffect
import com.norsalor.videomaker.presentation.mainScreens.main.MainScreenContract.State as MainState
import app.storage.NetworkChecker
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.model.is200
import com.norsalor.videomaker.retrofit.UserService
import com.norsalor.videomaker.retrofit.getVideo
import com.google.gson.JsonObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    private val service: UserService,
    private val networkChecker: NetworkChecker,
    private val appName: String,
    private val downloadManager: DownloadManager,
    private val dataDir: File,
) : BaseViewModel<MainState>(), ProgressSource {

    /**
     * Holds the latest download percentage, from 0 to 100, which progressFlow exposes read-only.
     */
    private val _progress = MutableStateFlow(0)

    override fun createInitialState(): MainState = MainState()


    override val progressFlow: StateFlow<Int>
        get() = _progress.asStateFlow()

    /**
     * The notNull delegate throws IllegalStateException if this is read before startDownload
     * assigns it, and cancelDownload catches that exception.
     */
    private var destinationFolder: File by Delegates.notNull()
    /**
     * Holds the id returned by downloadManager.add, which cancelDownload passes back to the
     * manager.
     */
    private var downloadId = 0

    private var lastProgressTime: Long = 0
    private val downloadListener = object : DownloadListener {
        override fun onProgress(id: Int, downloadedBytes: Long, totalBytes: Long) {

            // Skips the update when the total size is zero, to avoid dividing by zero. For
            // example, 512 of 2048 bytes gives 25.
            if (totalBytes != 0L) {
                val percentage = downloadedBytes * 100 / totalBytes
                _progress.value = percentage.toInt()
            }

            "onProgress: ${_progress.value}%"
        }


        override fun onRetry(id: Int) {

        }

        override fun onSuccess(id: Int, filePath: String) {

            // Unpacks the archive into the parent of destinationFolder. If extraction fails, the
            // folder is deleted and no TemplateReady event is sent.
            if (extractZip(File(filePath), destinationFolder) == null) {
                destinationFolder.deleteRecursively()
                return
            }

            // The qualified this is needed because, inside reduce, an unqualified
            // destinationFolder would refer to the state's own field.
            reduce { copy(destinationFolder = this@MainViewModel.destinationFolder) }
            sendAction { MainEffect.TemplateReady }
        }

        override fun onStart(id: Int, timestamp: Long) {
            lastProgressTime = System.currentTimeMillis()
        }

        override fun onFailure(id: Int, errorCode: Int, errorMessage: String) {

        }
    }

    fun clearState() {
        // Clearing the folder stops the screen from reusing a template that has already been
        // handled.
        reduce { copy(destinationFolder = null) }
    }

    fun refreshDownloads() {
        viewModelScope.launch {
            // The scan runs in viewModelScope and, as a side effect, sends ShowLoading.
            reduce { copy(downloadedVideos = scanDownloadedVideos()) }
        }
    }

    fun loadCategories() {
        intent {
            withContext(Dispatchers.IO) {
                // With no connection, or when the request throws, this returns silently and leaves
                // the categories unchanged.
                if (!networkChecker.isConnected()) return@withContext
                val response = try {
                    val requestBody = JsonObject().apply {
                        addProperty("app", MyApplication.instance.packageName)
                    }
                    service.getAllCategory(requestBody)
                } catch (_: Exception) {
                    return@withContext
                }
                if (is200(response)) {
                    // A category with a null name gets the title "Latest". The selection lambda
                    // reads state each time it is called, so it reflects the current
                    // selectedCategory rather than the one at creation time.
                    val items = response.body()!!.items.map { category ->
                        CategoryItem(
                            id = category.id,
                            title = category.category ?: "Latest",
                            imageUrl = category.imageUrl,
                        ) {
                            category.category == state.value.selectedCategory
                        }
                    }
                    reduce {
                        copy(
                            categories = items
                        )
                    }
                    // Called with default arguments, this loads the current category at page 1
                    // with refresh false, so it ends with ShowCategories.
                    loadVideos()
                }
            }
        }
    }

    fun selectCategory(index: Int) {
        // The index must be within categories. The title, including a "Latest" fallback, becomes
        // the category name sent in the video request.
        val category = state.value.categories[index]
        reduce { copy(selectedCategory = category.title) }
        loadVideos(refresh = true)
    }

    fun cancelDownload() {
        try {
            "cancelDownload: $destinationFolder"
            // If destinationFolder was never assigned, reading it throws, and the catch still
            // cancels by downloadId.
            downloadManager.cancel(downloadId)
            destinationFolder.deleteRecursively()
        } catch (e: IllegalStateException) {
            downloadManager.cancel(downloadId)
        }
    }

    /**
     * The default arguments are evaluated at each call. The response replaces videos as a whole
     * rather than appending them.
     */
    private fun loadVideos(
        category: String = state.value.selectedCategory,
        page: Int = 1,
        refresh: Boolean = false
    ): Job = intent {
        if (!networkChecker.isConnected()) return@intent
        val response = try {
            getVideo(service, category, page)
        } catch (e: Exception) {
            return@intent
        }
        if (is200(response)) {
            val body = response.body()!!
            reduce { copy(videos = body.items, selectedCategory = category) }
            "onResponse: $category - vidSizeInCat = ${state.value.videos.size}"

            // The refresh flag picks the effect: ShowVideos after a category change,
            // ShowCategories after the initial load.
            if (refresh) {
                sendAction { MainEffect.ShowVideos }
            } else {
                sendAction { MainEffect.ShowCategories }
            }
        }
    }

    fun downloadZip(zipUrl: String, title: String) {
        // The title names a folder under dataDir. If that folder already exists, it is treated as
        // ready without checking its contents.
        val file = File(dataDir, title)
        if (file.exists()) {
            reduce { copy(destinationFolder = file) }
            sendAction { MainEffect.TemplateReady }
        } else {
            sendAction { MainEffect.TemplateDownloadStarted }
            startDownload(zipUrl, file)
        }
    }

    private fun startDownload(url: String, file: File) {
        try {
            // This is assigned before the request is built, so the listener and cancelDownload see
            // the new target. Its archive is saved beside it, for example dataDir/Wedding becomes
            // dataDir/Wedding.zip.
            destinationFolder = file
            // The request retries up to five times, two seconds apart, and reports progress once
            // per second.
            val request = DownloadRequest.Builder()
                .url(url)
                .retryTime(5)
                .retryInterval(2, TimeUnit.SECONDS)
                .progressInterval(1, TimeUnit.SECONDS)
                .priority(DownloadPriority.HIGH)
                .allowedNetworkTypes(1)
                .destinationFilePath("${destinationFolder.absolutePath}.zip")
                .downloadCallback(downloadListener)
                .build()

            downloadId = downloadManager.add(request)
        } catch (e: Exception) {
            e.message
        }
    }


    // Extracts into the parent of targetDirectory and deletes the archive on success.
    fun extractZip(zipFile: File, targetDirectory: File): File? {
        // Returns null when targetDirectory has no parent. Entries are written into that parent,
        // which is where the archive also sits.
        val directory = targetDirectory.parentFile ?: return null
        try {
            ZipInputStream(FileInputStream(zipFile)).use { zin ->
                var ze: ZipEntry? = zin.nextEntry
                while (ze != null) {
                    val file = File(directory, ze.name)
                    val dirPath = directory.canonicalPath
                    val filePath = file.canonicalPath
                    // Each entry's canonical path must equal the directory or lie inside it. An
                    // entry such as "../x" resolves outside, throws, and makes the method return
                    // null.
                    if (filePath != dirPath && !filePath.startsWith(dirPath + File.separator)) {
                        throw SecurityException("No canonical path")
                    }
                    if (ze.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        FileOutputStream(file).use { fos ->
                            zin.copyTo(fos)
                        }
                    }
                    ze = zin.nextEntry
                }
            }
            // The archive is deleted only after every entry has been written. If extraction fails
            // partway, the files already written and the archive stay in place.
            zipFile.delete()
        } catch (e: Exception) {
            // Any failure, including the path check, returns null, and onSuccess then deletes
            // destinationFolder.
            return null
        }
        // Null is returned when extraction fails.
        return targetDirectory
    }

    /**
     * Lists files in the public Movies/appName directory, creating it if missing. Only names
     * ending in .mp4 and larger than 1024 bytes are kept, and a null listFiles result gives an
     * empty list.
     */
    private fun scanDownloadedVideos(): ArrayList<String> {
        var file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES
            ),
            appName
        )

        if (!file.exists()) {
            file.mkdirs()
        }

        file.path.also { folderPath ->
            if (!File(folderPath).exists()) {
                File(folderPath).mkdirs()
            }
            file = File(folderPath)
        }

        val vidsList = ArrayList<String>()

        file.listFiles()?.forEach { file ->
            if (file.isFile && file.name.endsWith(".mp4") && File(file.path).length() > 1024) {
                vidsList.add(file.path)
            }
        }
        // ShowLoading is sent after every scan, once the list has been built.
        sendAction { MainEffect.ShowLoading }
        return vidsList
    }
}
