/*
 * Scans a folder named after appName under the shared Movies directory for .mp4 files and
 * publishes their paths as album state. getAlbumList starts the work in viewModelScope. getAlbum
 * creates the folder if it is missing, filters its files, and sends AllDataReady before it returns
 * the list. shouldShowNative is true only when at least one video qualifies.
 */
package com.norsalor.videomaker.presentation.fragments.album

import android.os.Environment
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.launch

class AlbumViewModel(private val appName: String) :
    BaseViewModel<AlbumContract.State>() {


    override fun createInitialState(): AlbumContract.State = AlbumContract.State()

    fun getAlbumList() {
        viewModelScope.launch {
            setState {
                copy(
                    albumList = getAlbum(),
                    shouldShowNative = getAlbum().isNotEmpty()
                )
            }
        }
    }

    private fun getAlbum(): ArrayList<String> {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
            appName
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        val folderPath: String = file.getPath()
        val allFiles = ArrayList<String>()
        if (!File(folderPath).exists()) {
            File(folderPath).mkdirs()
        }

        // Only .mp4 files larger than 1 KB are listed
        File(folderPath).listFiles()?.let {
            for (ms in it) {
                // The name test is a substring match, so "clip.mp4.tmp" passes. A file of exactly
                // 1024 bytes fails because the size check is strictly greater than 1024.
                if (ms.isFile && ms.name.contains(".mp4") && File(ms.path!!).length() > 1024L)
                    allFiles.add(ms.path)
            }
        }
        sendAction { AlbumContract.Effect.AllDataReady }
        return allFiles
    }
}
