/*
 * Walks the library as a user does: after the splash, tapping the Birthday category must leave
 * only its templates on screen, a refresh fired by hand must not duplicate the sections, and
 * tapping "Use" must open the video list.
 */
package com.norsalor.videomaker.presentation.fragments.library

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    @get:Rule
    val robot = AppRobot()

    @Test
    fun aCategoryShowsItsTemplatesRefreshKeepsOneOfEachAndATapOpensThePreview() {
        robot.launch()
        robot.passSplash()
        robot.waitFor("the categories") { "Birthday" in robot.texts() }

        robot.tapText("Birthday")
        robot.waitFor("the birthday templates") { robot.texts().containsAll(listOf("Balloons", "Confetti")) && "Mountains" !in robot.texts() }

        (robot.view(R.id.swiperefreshLayout) as SwipeRefreshLayout).let { refresh ->
            refresh.isRefreshing = true
            // SwipeRefreshLayout has no public call that fires its listener, so the test reads the
            // private mListener field by reflection and calls onRefresh itself, after setting
            // isRefreshing as a swipe would; getDeclaredField throws NoSuchFieldException if that
            // field is absent.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        robot.waitFor("the refresh") { !(robot.view(R.id.swiperefreshLayout) as SwipeRefreshLayout).isRefreshing }
        // "Latest" shown exactly once proves the refresh replaced the list rather than appending a
        // second copy.
        assertEquals(1, robot.texts().count { it == "Latest" })

        robot.tapText("Use")
        // Onboarding SHOW_DEFAULT (the app's default) sends a template tap to the video list.
        robot.waitForDestination(R.id.videoListFragment)
    }
}
