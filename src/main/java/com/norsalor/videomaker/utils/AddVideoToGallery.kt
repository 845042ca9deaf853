/*
 * Publishes an existing video file to the shared Movies collection through MediaStore and returns
 * the path under Movies where it was saved. On Android Q and later it inserts a pending row with a
 * relative path, copies the bytes through a write descriptor, then clears the pending flag. On
 * older versions it creates the target file on disk and stores its absolute path in the row before
 * copying.
 */
package com.norsalor.videomaker.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object AddVideoToGallery {
    /**
     * Returns "" when the insert yields no row or the source cannot be copied into it. Every other
     * handled outcome, including the other caught exceptions, returns resultPath.
     */
    fun addVideo(path: String, parent: String, name: String, resolver: ContentResolver): String {
        val collection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val parentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        val videoDetails = ContentValues()
        // On Q and later the result path is only computed and never created here, and IS_PENDING 1
        // hides the row from other apps until the copy ends; for example, parent Clips and name
        // a.mp4 give the Movies directory plus /Clips/a.mp4 in both branches.
        val resultPath: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            videoDetails.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/$parent/")
            videoDetails.put(MediaStore.Video.Media.TITLE, name)
            videoDetails.put(MediaStore.Video.Media.IS_PENDING, 1)
            File("${parentDir.toString()}/$parent/$name").absolutePath
        } else {
            val saveDir = File("${parentDir.toString()}/$parent")
            saveDir.mkdirs()
            val file = File(saveDir, name)
            try {
                // A failed create is only logged; the insert and the copy still run.
                file.createNewFile()
            } catch (e: IOException) {
                Log.e("createNewFile", "CreateNewFile failed. reason: ${e.message}")
            }
            videoDetails.put(MediaStore.Video.Media.DATA, file.absolutePath)
            file.absolutePath
        }

        videoDetails.put(MediaStore.Video.Media.DISPLAY_NAME, name)
        videoDetails.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so 1,700,000,000,123 ms
        // gives 1,700,000,000 for DATE_ADDED.
        videoDetails.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        videoDetails.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
        var video: Uri? = null
        try {
            video = resolver.insert(collection, videoDetails) ?: return ""
            resolver.openFileDescriptor(video, "w").use {
                // A null descriptor returns the path without copying or clearing the pending flag.
                if (it == null) return resultPath
                val output = FileOutputStream(it.fileDescriptor)
                FileInputStream(path).use { input -> input.copyTo(output) }
                // Cleared so that the update writes only IS_PENDING 0 and leaves the other columns
                // as they were inserted.
                videoDetails.clear()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoDetails.put(MediaStore.Video.Media.IS_PENDING, 0)
                    resolver.update(video, videoDetails, null, null)
                }
            }
            return resultPath
        } catch (e: SecurityException) {
            return resultPath
        } catch (e: IllegalArgumentException) {
            return resultPath
        } catch (e: FileNotFoundException) {
            // The source or the new row could not be opened: the empty pending row goes.
            video?.let { resolver.delete(it, null, null) }
            return ""
        }
    }
}
