/*
 * Drives a template gallery: it loads categories and then videos from UserService in coroutines,
 * publishes them through setState, and fetches template archives with DownloadManager.
 * refreshCategories calls fetchCategories, which fills the categories and then calls loadVideos
 * for the current selection. showRestore reuses a folder under dataDir named after the title, or
 * starts a download whose listener reports progress, unzips the archive and publishes the folder.
 * startDownload sets destinationFolder and downloadId, and cancelDownload reads them.
 */
package com.norsalor.videomaker.presentation.mainScreens.templatesGallery

import app.base.BaseViewModel
import app.base.ProgressProvider
import app.storage.NetworkChecker
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.model.CategoryModel
import com.norsalor.videomaker.model.is200
import com.norsalor.videomaker.retrofit.UserService
import com.norsalor.videomaker.retrofit.getVideo
import com.google.gson.JsonObject
import com.coolerfall.download.DownloadCallback as DownloadListener
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.Priority as DownloadPriority
import com.coolerfall.download.DownloadRequest
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import com.norsalor.videomaker.presentation.mainScreens.templatesGallery.TemplatesGalleryContract.Effect as TemplatesGalleryEffect
import com.norsalor.videomaker.presentation.mainScreens.templatesGallery.TemplatesGalleryContract.State as TemplatesGalleryState

class TemplatesGalleryViewModel(
    private val service: UserService,
    private val networkChecker: NetworkChecker,
    private val downloadManager: DownloadManager,
    private val dataDir: File
) : BaseViewModel<TemplatesGalleryState>(), ProgressProvider {

    override fun createInitialState(): TemplatesGalleryState = TemplatesGalleryState()

    /**
     * Holds a percentage from 0 to 100, written by onProgress and exposed read-only through
     * progress.
     */
    private val downloadProgress = MutableStateFlow(0)
    override val progress: StateFlow<Int>
        get() = downloadProgress.asStateFlow()
    /**
     * Reading this before startDownload assigns it throws IllegalStateException, and
     * cancelDownload relies on that.
     */
    private var destinationFolder: File by Delegates.notNull()

    private var downloadId: Int = 0
    private var lastProgressTime: Long = 0L

    private val downloadListener = object : DownloadListener {
        override fun onRetry(downloadId: Int) {}
        override fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {
            // The zero check avoids dividing by zero when the size is unknown. Multiplying before
            // dividing keeps whole-number precision: 512 of 2048 bytes gives 51200 / 2048 = 25.
            if (totalBytes != 0L) downloadProgress.value = (bytesWritten * 100 / totalBytes).toInt()
        }

        override fun onFailure(downloadId: Int, errCode: Int, errMsg: String) {}
        override fun onStart(downloadId: Int, remainMillis: Long) {
            lastProgressTime = System.currentTimeMillis()
        }

        override fun onSuccess(downloadId: Int, filePath: String) {
            // The path is the one startDownload built from the folder plus ".zip", so removing the
            // suffix gives that folder back; for example, dataDir/Intro.zip becomes dataDir/Intro.
            val folder = File(filePath.removeSuffix(".zip"))
            unzip(File(filePath), folder)
            setState { copy(folder = folder) }
            emitEffect { TemplatesGalleryEffect.Idle }
        }
    }

    fun cancelDownload() {
        try {
            // The read comes first so that, when no download was ever started, the delegate throws
            // before anything is deleted. The catch branch then still cancels the current
            // downloadId.
            val folder = destinationFolder
            downloadManager.cancel(downloadId)
            folder.deleteRecursively()
        } catch (ignored: IllegalStateException) {
            downloadManager.cancel(downloadId)
        }
    }

    fun onCategoryClick(index: Int) {
        // Indexes straight into the list, so an index outside the loaded categories throws.
        val item = state.value.categories[index]
        setState { copy(selectedCategory = item.title) }
        loadVideos(showReady = true)
    }

    fun showRestore(zipUrl: String, title: String) {
        // The title-named folder serves as a cache: if it already exists, no download is made.
        val folder = File(dataDir, title)
        when {
            folder.exists() -> {
                setState { copy(folder = folder) }
                emitEffect { TemplatesGalleryEffect.Idle }
            }

            else -> {
                emitEffect { TemplatesGalleryEffect.Downloading }
                startDownload(zipUrl, folder)
            }

        }
    }

    fun clearSelection() {
        setState { copy(folder = null) }
    }

    fun refreshCategories() {
        launchIn(this) { fetchCategories() }
    }

    private fun startDownload(url: String, destination: File) {
        try {
            // The archive is saved as a sibling file, the folder path plus ".zip", which onSuccess
            // strips back off. If building or adding the request throws, the exception is
            // swallowed and downloadId keeps its old value.
            destinationFolder = destination
            // The request retries up to 5 times, 2 seconds apart, and reports progress once per
            // second.
            val request = DownloadRequest.Builder()
                .url(url)
                .retryTime(5)
                .retryInterval(2, TimeUnit.SECONDS)
                .progressInterval(1, TimeUnit.SECONDS)
                .priority(DownloadPriority.HIGH)
                .allowedNetworkTypes(1)
                .destinationFilePath(
                    destinationFolder.absolutePath + ".zip"
                )
                .downloadCallback(downloadListener)
                .build()
            downloadId = downloadManager.add(request)
        } catch (e: Exception) {
        }
    }

    private suspend fun fetchCategories() {
        withContext(Dispatchers.IO) {
            // Being offline, getting an exception or getting a non-200 response each leave the
            // state untouched, with no effect emitted.
            if (!networkChecker.isOnline()) return@withContext
            val params = JsonObject().apply {
                addProperty("app", MyApplication.instance.packageName)
            }

            val res = try {
                service.getAllCategory(params)
            } catch (e: Exception) {
                return@withContext
            }

            if (!res.is200()) return@withContext

            // The body is asserted non-null only after the 200 check.
            setState { copy(categories = res.body()!!.items.mapCategories().toMutableList()) }

            // Called with its defaults, this loads page 1 of the current selectedCategory and ends
            // with ShowIdle.
            loadVideos()
        }
    }

    /**
     * The default category is read from the state at call time, not when the view model is
     * created.
     */
    private fun loadVideos(
        category: String = state.value.selectedCategory,
        page: Int = 1,
        showReady: Boolean = false
    ): Job = launchIn(this) {
        if (!networkChecker.isOnline()) return@launchIn

        val res = try {
            getVideo(service, category, page)
        } catch (e: Exception) {
            return@launchIn
        }

        if (!res.is200()) return@launchIn

        setState {
            copy(
                videos = res.body()!!.items,
                selectedCategory = category,
            )
        }

        if (showReady) emitEffect { TemplatesGalleryEffect.ShowReady }
        else emitEffect { TemplatesGalleryEffect.ShowIdle }
    }

    /**
     * A model with a null category is shown as "Latest". Its click handler reloads only when that
     * category differs from the current selection.
     */
    private fun List<CategoryModel>.mapCategories() = map { model ->
        CategoryItem(
            id = model.id,
            title = model.category ?: "Latest",
            imageUrl = model.imageUrl,
            onClick = { position ->
                if (model.category != state.value.selectedCategory) {
                    launchIn(this@TemplatesGalleryViewModel) {
                        setState { copy(selectedIndex = position) }
                        // A null category falls back to the current selection, so a "Latest" item
                        // reloads the selected category.
                        loadVideos(model.category ?: state.value.selectedCategory, showReady = true)
                    }
                }
            }
        )
    }

    // Entries are extracted next to the target directory, into its parent folder.
    fun unzip(zipFile: File, targetDirectory: File): File? {
        // Entries go into the parent of targetDirectory, so the archive is expected to hold a
        // top-level folder named like the target. Returns null when there is no parent or
        // extraction fails.
        val destinationPath = targetDirectory.parentFile ?: return null
        // If the archive cannot be opened, this returns targetDirectory without deleting anything.
        val zis = try {
            ZipInputStream(FileInputStream(zipFile))
        } catch (e: Exception) {
            return targetDirectory
        }
        try {
            zis.use {
                var zipEntry = zis.nextEntry
                while (zipEntry != null) {
                    val newFile = File(destinationPath, zipEntry.name)
                    // Canonical paths resolve ".." segments and symbolic links, so the prefix test
                    // compares real locations.
                    val destinationFilePath = newFile.canonicalPath
                    val destinationDirPath = destinationPath.canonicalPath
                    // An entry whose canonical path falls outside the parent folder, such as
                    // "../x", aborts the whole extraction; the exception is caught below, the
                    // target directory is deleted and the zip is kept.
                    if (destinationFilePath != destinationDirPath &&
                        !destinationFilePath.startsWith(destinationDirPath + File.separator)
                    ) {
                        throw SecurityException("No canonical path")
                    }
                    if (zipEntry.isDirectory) {
                        newFile.mkdirs()
                    } else {
                        newFile.parentFile?.mkdirs()
                        // ZipInputStream signals end of stream at the end of each entry, so copyTo
                        // copies only the current entry's bytes.
                        FileOutputStream(newFile).use { fos -> zis.copyTo(fos) }
                    }
                    zipEntry = zis.nextEntry
                }
            }
            // The archive is deleted only after every entry has been extracted. On failure it
            // stays on disk.
            zipFile.delete()
        } catch (e: Exception) {
            targetDirectory.deleteRecursively()
            return null
        }
        return targetDirectory
    }
}
