package com.norsalor.videomaker

import android.Manifest
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.CardAdapter
import app.gallery.PhotoAdapter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.zip.ZipInputStream

/**
 * Steps of the main path that the template, photo and render tests share: from the launcher
 * through the library to a template's preview.
 */
fun AppRobot.openTemplate(title: String) {
    launch()
    passSplash()
    waitForDestination(R.id.libraryFragment)
    waitFor("the template $title") { texts().contains(title) }
    val name = activity.findViewById<RecyclerView>(R.id.rv_all_videos).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.video_name).text == title }
    }
    check(name.findViewById<View>(R.id.video_thumb).performClick())
    waitForDestination(R.id.videoListFragment)
}

/** Taps "Use" (or the button [id]) on the preview page shown. */
fun AppRobot.tapUse(id: Int = R.id.useNow) {
    val pager = activity.findViewById<RecyclerView>(R.id.recyclerview).layoutManager as LinearLayoutManager
    waitFor("the preview page") { pager.findFirstCompletelyVisibleItemPosition() >= 0 }
    val page = pager.findViewByPosition(pager.findFirstCompletelyVisibleItemPosition())!!
    check(page.findViewById<View>(id).performClick())
    settle(100)
}

/** The app's data folder, where templates are unpacked. */
val dataDir: File get() = RuntimeEnvironment.getApplication().dataDir

/** Unpacks a template zip of the server's data into the data folder, as an earlier download did. */
fun unpackTemplate(zipName: String) {
    ZipInputStream(File("stubs/templateserver/data", zipName).inputStream()).use { zip ->
        generateSequence { zip.nextEntry }.filterNot { it.isDirectory }.forEach { entry ->
            File(dataDir, entry.name).apply { parentFile.mkdirs() }.outputStream().use { zip.copyTo(it) }
        }
    }
}

/**
 * Three photos in the device's gallery (320x240 JPEGs written by ffmpeg, in "Camera", the newest
 * last) on mounted storage, readable by the app.
 */
fun putPhotos(): List<File> {
    FakeMediaStore.install()
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
    return listOf("red", "green", "blue").mapIndexed { index, color ->
        val photo = File(folder, "$color.jpg")
        val ffmpeg = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=$color:s=320x240", "-frames:v", "1", "-y", photo.path)
            .inheritIO().start()
        check(ffmpeg.waitFor() == 0) { "ffmpeg could not write $photo" }
        FakeMediaStore.addImage(photo, "Camera", 1_700_000_000L + index)
        photo
    }
}

/** Taps the photo at [position] of the picker's gallery and waits until a slot's card shows it. */
fun AppRobot.pickPhoto(position: Int) {
    val gallery = activity.findViewById<RecyclerView>(R.id.gallery_table)
    waitFor("photo $position in the gallery") { gallery.findViewHolderForAdapterPosition(position) != null }
    val photo = (gallery.adapter as PhotoAdapter).currentList[position].path
    check(gallery.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.idImage).performClick())
    val cards = activity.findViewById<RecyclerView>(R.id.rvImages).adapter as CardAdapter
    waitFor("$photo in a slot") { cards.currentList.any { it.item.source == photo } }
}

/** Runs ffprobe on [video]: "width,height,duration" of its first video stream. */
fun probe(video: File): String {
    val ffprobe = ProcessBuilder(
        "ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
        "-of", "csv=p=0", video.path
    ).start()
    val lines = ffprobe.inputStream.bufferedReader().readLines()
    check(ffprobe.waitFor() == 0) { "ffprobe could not read $video" }
    return lines.joinToString(",")
}
