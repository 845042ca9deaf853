/*
 * Opens settings from the library's button, taps the privacy policy link in its text, checks that
 * the in-app web viewer loaded the privacy URL from R.string.link_privacy, and that back returns
 * to settings.
 */
package com.norsalor.videomaker.presentation.fragments.settings

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val robot = AppRobot()

    @Test
    fun settingsOpenFromTheLibraryAndTheirLinksOpenInTheViewer() {
        robot.launch()
        robot.passSplash()
        robot.tap(R.id.settings)
        robot.waitForDestination(R.id.settingsFragment)

        // The policy text must hold exactly one ClickableSpan, or single() fails; calling its
        // onClick does what a tap on the link would.
        val policy = robot.view(R.id.policy_text) as TextView
        (policy.text as Spanned).getSpans(0, policy.text.length, ClickableSpan::class.java).single().onClick(policy)
        robot.waitFor("the viewer") { robot.visible(R.id.web_view) }
        val web = robot.activity.findViewById<WebView>(R.id.web_view)
        // lastLoadedUrl is the last URL the shadow WebView recorded being loaded.
        assertEquals(robot.activity.getString(R.string.link_privacy), shadowOf(web).lastLoadedUrl)

        robot.activity.onBackPressedDispatcher.onBackPressed()
        robot.waitForDestination(R.id.settingsFragment)
    }
}
