/*
 * Handles the main screen: it fetches categories and then videos from a remote service into view
 * state, lists local video files, and downloads and unpacks zip archives of templates. Startup
 * runs init, then loadCategories, then loadVideos, which ends with an AllDataReady or CatChanged
 * effect. openFile treats an existing folder named by the title under dataDir as ready. Otherwise
 * it queues a download of title.zip whose callback unzips into dataDir and publishes the folder.
 * The mutable destinationFolder and fileDownloadingId are shared between downloadFile, the
 * callback and cancelDownload, so only one download is tracked at a time.
 */
package com.norsalor.videomaker.presentation.mainScreens.main

import android.os.Environment
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.model.CategoryModel
import com.norsalor.videomaker.model.is200
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.base.BaseViewModel
import com.norsalor.videomaker.presentation.base.Progressive
import com.norsalor.videomaker.presentation.mainScreens.main.MainScreenContract.Effect
import com.norsalor.videomaker.retrofit.UserService
import com.norsalor.videomaker.retrofit.getVideo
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MainScreenViewModel(
    private val service: UserService,
    private val networkChecker: NetworkChecker,
    private val appName: String,
    private val downloadManager: DownloadManager,
    private val dataDir: File
) : BaseViewModel<MainScreenContract.State, MainScreenContract.Effect>(), Progressive {
    private var downloadStart: Long = 0
    /**
     * Holds the id returned by downloadManager.add so cancelDownload can target it; it stays 0
     * until a download has been queued.
     */
    private var fileDownloadingId: Int = 0
    /**
     * Holds a percentage from 0 to 100, written only by the download callback's onProgress.
     */
    private val _loadProgress = MutableStateFlow(0)
    override val progress: StateFlow<Int>
        get() = _loadProgress.asStateFlow()

    /**
     * Reading this before downloadFile assigns it throws IllegalStateException, which
     * cancelDownload relies on catching.
     */
    private var destinationFolder: File by Delegates.notNull()
    override fun setInitialState(): MainScreenContract.State {
        return MainScreenContract.State()
    }

    private val callback = object : DownloadCallback {
        override fun onStart(downloadId: Int, totalBytes: Long) {
            downloadStart = System.currentTimeMillis()
        }

        // filePath points at the .zip beside the destination. Extraction goes into its parent
        // (dataDir), so the archive's top-level folder named after the title becomes the
        // destination. When unzip returns null, no state or effect is emitted.
        override fun onSuccess(downloadId: Int, filePath: String) {
            unzip(File(filePath), destinationFolder) ?: return
            setState { copy(destinationFolder = this@MainScreenViewModel.destinationFolder) }
            setEffect { Effect.DestinationExists }
        }

        override fun onRetry(downloadId: Int) {}

        // For example, 512 of 2048 bytes gives 51200 / 2048 = 25. The zero check skips the update
        // when the total size is unknown, avoiding division by zero.
        override fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {
            if (totalBytes != 0L)
                _loadProgress.value = ((bytesWritten * 100) / totalBytes).toInt()

            Log.d("Debug141", "onProgress: ${_loadProgress.value}%")
        }

        override fun onFailure(downloadId: Int, statusCode: Int, errMsg: String) {
        }
    }


    fun init() {
        io { loadCategories() }
    }

    /**
     * The default category is read from state at call time, so callers set selectedCategory first.
     * Each call replaces the video list with the requested page rather than appending. It returns
     * silently when offline, on an exception or on a non-200 response.
     */
    private fun loadVideos(
        category: String = viewState.value.selectedCategory,
        page: Int = 1,
        changeCategory: Boolean = false
    ) = io {
        if (!networkChecker.isConnected()) return@io
        val response = try {
            service.getVideo(category, page)
        } catch (e: Exception) {
            return@io
        }
        if (response.is200()) {
            setState {
                copy(
                    videos = response.body()!!.items,
                    selectedCategory = category
                )
            }
            Log.d(
                "Debug911",
                "onResponse: ${category} - vidSizeInCat = ${viewState.value.videos.size}"
            )

            if (changeCategory) setEffect { Effect.CatChanged }
            else setEffect { Effect.AllDataReady }
        }
    }

    /**
     * Sends a JSON body with the "app" key set to the package name. On a 200 response it maps the
     * items to UI items and then starts loadVideos. That call launches its own coroutine, so this
     * function returns before the videos arrive.
     */
    private suspend fun loadCategories() = withContext(Dispatchers.IO) {
        if (!networkChecker.isConnected()) return@withContext

        val response = try {
            val json = JsonObject()
            json.addProperty("app", MyApplication.instance.packageName)
             service.getAllCategory(json)
        } catch (e: Exception) {
            return@withContext
        }
        if (response.is200()) {
            setState {
                copy(
                    categories = response.body()!!.items.toUI(),
                )
            }
            loadVideos()
        }

    }

    /**
     * A null category name is shown as "Latest". The selection lambda reads viewState whenever it
     * is invoked, so the highlight follows the current selectedCategory rather than the one at
     * mapping time.
     */
    private fun List<CategoryModel>.toUI(): List<CategoryItem> {
        return this.map { data ->
            CategoryItem(data.id, data.category ?: "Latest", data.imageUrl) {
                data.category == viewState.value.selectedCategory
            }
        }
    }

    /**
     * With no categories yet, the full startup chain is repeated. Otherwise only the videos of the
     * current category are reloaded, with the CatChanged effect.
     */
    fun refresh() = io {
        if (viewState.value.categories.isEmpty()) loadCategories()
        else loadVideos(changeCategory = true)
    }

    fun getAlbumList() {
        viewModelScope.launch {
            setState { copy(albums = getAlbum()) }
        }
    }

    /**
     * Creates the Movies/appName folder when absent. It collects regular files whose name contains
     * ".mp4" and whose length exceeds 1024 bytes, so a 1000-byte clip is skipped. The effect is
     * emitted before the caller stores the list in state.
     */
    private fun getAlbum(): ArrayList<String> {

        val direct =
            File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES
                ),
                appName//here you can change your sub folder name.
            )

        if (!direct.exists()) {
            direct.mkdirs()
        }

        val files = File(direct.path)
        if (!files.exists()) files.mkdirs()

        val filePath: String = files.path

        val pathOfAllImages = ArrayList<String>()
        val fileList = File(filePath).listFiles()
        fileList?.let { files1 ->
            files1.forEach { file ->
                if (file.isFile) {
                    val name = file.name
                    if (name.contains(".mp4") && File(file.path.toString()).length() > 1024)
                        pathOfAllImages.add(file.path)
                }
            }
        }
        setEffect { Effect.AlbumVideosLoaded }
        return pathOfAllImages
    }

    /**
     * newCatPos must be a valid index into categories, or the list access throws. The name is
     * stored first so the default argument of loadVideos picks it up.
     */
    fun changeCategory(newCatPos: Int) {
        val cat = viewState.value.categories[newCatPos]
        setState { copy(selectedCategory = cat.name) }
        loadVideos(changeCategory = true)
    }

    /**
     * The folder's existence alone counts as "already extracted"; its contents are not checked.
     */
    fun openFile(zipUrl: String, title: String) {
        val file = File(dataDir, title)
        if (file.exists()) {
            setState { copy(destinationFolder = file) }
            setEffect { Effect.DestinationExists }
        } else {
            setEffect { Effect.Download }
            downloadFile(zipUrl, file)

        }
    }

    /**
     * The archive is written to the destination path plus ".zip". It is retried up to five times
     * at two-second intervals, with progress reported each second. Exceptions while building or
     * queuing the request are swallowed.
     */
    private fun downloadFile(downloadUrl: String, destination: File) {
        try {
            this.destinationFolder = destination
            val downloadRequest = DownloadRequest.Builder()
                .url(downloadUrl) //url,
                .retryTime(5)
                .retryInterval(2, TimeUnit.SECONDS)
                .progressInterval(1, TimeUnit.SECONDS)
                .priority(Priority.HIGH)
                .allowedNetworkTypes(1)
                .destinationFilePath(destinationFolder.absolutePath + ".zip") //file path,
                .downloadCallback(callback)
                .build()
            fileDownloadingId = downloadManager.add(downloadRequest)
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Deletes the destination folder and everything under it. If no download ever set the folder,
     * the catch still cancels using the current id, which is 0 by default.
     */
    fun cancelDownload() {
        try {
            Log.d("Debug141", "cancelDownload: $destinationFolder")
            downloadManager.cancel(fileDownloadingId)
            this.destinationFolder.deleteRecursively()
        } catch (e: IllegalStateException) {
            // Handle the initialization error here
            Log.d("Debug", "destinationFolder has not been initialized yet")
            downloadManager.cancel(fileDownloadingId)

        }

    }

    /**
     * Clears the published folder so an observer can tell a later DestinationExists effect from
     * the old one.
     */
    fun clearDestination() {
        setState { copy(destinationFolder = null) }
    }

    /**
     * Extracts into the parent of targetDirectory, not into targetDirectory itself.
     * targetDirectory exists afterwards only if the archive holds entries under its name. Returns
     * targetDirectory when extraction completed. Returns null when there is no parent or
     * extraction threw.
     */
    fun unzip(zipFile: File, targetDirectory: File): File? {
        // Entries are extracted into the parent directory of the target
        targetDirectory.parentFile?.let { destDir ->
            try {
                ZipInputStream(FileInputStream(zipFile)).use { zipIn ->
                    var ze = zipIn.nextEntry
                    while (ze != null) {
                        val txtFile = File(destDir, ze.name)
                        val destPath = destDir.canonicalPath
                        val outPath = txtFile.canonicalPath
                        // Each entry is resolved canonically and must stay inside destDir. For
                        // example, "../x" under /data/app resolves to /data/x and aborts
                        // extraction, and the catch below then returns null. Files written before
                        // the abort remain.
                        if (outPath != destPath && !outPath.startsWith(destPath + File.separator)) {
                            throw SecurityException("No canonical path")
                        }
                        if (ze.isDirectory) txtFile.mkdirs()
                        else {
                            // File entries create their own parent folders, since an archive need
                            // not list directory entries before the files inside them.
                            txtFile.parentFile?.mkdirs()
                            FileOutputStream(txtFile).use { output -> zipIn.copyTo(output) }
                        }

                        ze = zipIn.nextEntry
                    }
                }
                // The archive is removed only after every entry has been extracted; after a
                // failure it stays on disk.
                zipFile.delete()
            } catch (ex: Exception) {
                Log.d("Debug141", "unzip failed: ${ex.message}")
                return null
            }
            return targetDirectory
        }
        return null
    }

}
