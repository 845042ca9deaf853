package com.norsalor.videomaker.presentation.fragments.select_photo

import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.R
import com.norsalor.videomaker.dataDir
import com.norsalor.videomaker.openTemplate
import com.norsalor.videomaker.pickPhoto
import com.norsalor.videomaker.putPhotos
import com.norsalor.videomaker.tapUse
import com.norsalor.videomaker.unpackTemplate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import project.Project
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SelectPhotoTest {
    @get:Rule val robot = AppRobot()

    /** The strongest colour channel of a picture, read back through ffmpeg. */
    private fun colorOf(picture: File): String {
        val ffmpeg = ProcessBuilder("ffmpeg", "-v", "error", "-i", picture.path, "-vf", "scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start()
        val rgb = ffmpeg.inputStream.readBytes().map { it.toInt() and 0xff }
        check(ffmpeg.waitFor() == 0 && rgb.size == 3) { "ffmpeg could not read $picture" }
        return listOf("red", "green", "blue")[rgb.indexOf(rgb.max())]
    }

    /**
     * The gallery lists the newest photo first; the two picked for the two slots of a downloaded
     * template start the render of their cached copies, in slot order.
     */
    @Test
    fun pickingAPhotoForEverySlotStartsTheRenderWithTheCachedPhotos() {
        putPhotos()
        unpackTemplate("beach.zip")
        robot.openTemplate("Beach")
        robot.tapUse()
        robot.waitForDestination(R.id.selectPhotoFragment)

        robot.pickPhoto(0)
        robot.pickPhoto(1)

        robot.waitForDestination(R.id.progress)
        val project = robot.activity.navController.currentBackStackEntry!!.arguments!!.getSerializable("PROJECT") as Project
        val pictures = project.images.map { File(it.source) }
        pictures.forEach { assertEquals(File(dataDir, "cache/Beach/image"), it.parentFile) }
        assertEquals(listOf("blue", "green"), pictures.map(::colorOf))
    }

    /** A template whose python.json does not parse closes the picker, back to its preview. */
    @Test
    fun aBrokenTemplateClosesThePicker() {
        putPhotos()
        unpackTemplate("beach.zip")
        File(dataDir, "Beach/python.json").writeText("{\"video\": {}}")
        robot.openTemplate("Beach")
        val visited = mutableListOf<Int>()
        robot.activity.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        robot.tapUse()

        robot.waitFor("the picker to open and close") {
            visited == listOf(R.id.videoListFragment, R.id.selectPhotoFragment, R.id.videoListFragment)
        }
    }
}
