/*
 * Each test writes the main_screen_test remote config value before launching, so its flow string
 * picks the screen reached after the splash. "new_main" leads to mainScreen and "swipe_main" leads
 * to swipeMain. The test then waits for the server's lists and taps through to a template. The
 * shared helpers read the unpacked folder from the PATH argument of the destination's back stack
 * entry.
 */
package com.norsalor.videomaker.presentation.mainScreens

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.TemplateAdapter
import com.google.android.material.tabs.TabLayout
import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The main screens remote config chooses after the splash (and the two screens no route reaches):
 * each lists the template server's categories and templates, and a template tapped downloads and
 * opens the photo picker on its unpacked folder.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    @get:Rule val robot = AppRobot()

    private val categories = listOf("Latest", "Birthday", "Love", "Travel")

    private fun startWithMain(flow: String) {
        // The flow key is what the tests vary; test_variant is empty and data is an empty list.
        // The value is set before launch so it is in place when the splash chooses.
        robot.remoteConfig(R.string.main_screen_test to """{"default":{"flow":"$flow","test_variant":""},"data":[]}""")
        robot.launch()
        robot.passSplash()
    }

    /**
     * Position 0 must already be laid out, or findViewHolderForAdapterPosition returns null and
     * the !! fails. The click goes to the video_thumb inside the item, not to the item view.
     */
    private fun tapFirstTemplate(list: Int) =
        (robot.view(list) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.video_thumb).performClick()

    private fun assertPhotoPickerOpenedOn(template: String) {
        robot.waitForDestination(R.id.selectPhotoFragment)
        // PATH holds the unpacked folder; its name is the template title, so "Hearts" is unpacked
        // into a folder named Hearts that holds python.json.
        val folder = File(robot.activity.navController.currentBackStackEntry!!.arguments!!.getString("PATH")!!)
        assertEquals(template, folder.name)
        assertTrue(File(folder, "python.json").isFile)
    }

    @Test
    fun mainScreenDownloadsATemplateAndOpensThePhotoPicker() {
        startWithMain("new_main")
        assertEquals(R.id.mainScreen, robot.destination)
        // categories + "Mountains" is the four tab titles plus one Latest template title, so one
        // check covers both lists.
        robot.waitFor("the Latest templates") { robot.texts().containsAll(categories + "Mountains") }
        (robot.view(R.id.tabCategories) as TabLayout).getTabAt(2)!!.view.performClick()
        robot.waitFor("the Love templates") { "Hearts" in robot.texts() }

        tapFirstTemplate(R.id.rvVideos)
        assertPhotoPickerOpenedOn("Hearts")
    }

    @Test
    fun mainScreenAlbumStripOpensTheAlbum() {
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        // The 2048-byte file goes into Movies/<app_name> before launch, so the album strip finds
        // exactly one saved video.
        File(movies, RuntimeEnvironment.getApplication().getString(R.string.app_name)).apply { mkdirs() }.resolve("saved.mp4").writeBytes(ByteArray(2048))
        // The flag is reset first, so the assertTrue below shows that the strip click set it.
        MyApplication.albumFromMain = false
        startWithMain("new_hard_main")
        val strip = robot.view(R.id.rvAlbum) as RecyclerView
        robot.waitFor("the saved video in the strip") { strip.childCount == 1 }

        strip.getChildAt(0).performClick()
        robot.waitForDestination(R.id.albumFragment)
        assertTrue(MyApplication.albumFromMain)
    }

    @Test
    fun swipeMainDownloadsATemplateAndOpensThePhotoPicker() {
        startWithMain("swipe_main")
        assertEquals(R.id.swipeMain, robot.destination)
        val pager = robot.view(R.id.recyclerview) as RecyclerView
        // The adapter's currentList is compared in order, so the pager must hold exactly these
        // three Latest templates.
        robot.waitFor("the Latest templates") {
            (pager.adapter as TemplateAdapter).currentList.map { it.model.title } == listOf("Mountains", "Confetti", "Beach")
        }
        assertTrue(robot.texts().containsAll(categories))

        // The button belongs to the page shown first, which holds Mountains, the first Latest
        // template.
        robot.tapText("Use this template")
        assertPhotoPickerOpenedOn("Mountains")
    }
}
