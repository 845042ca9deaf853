/*
 * Drives the app through the AppRobot rule to check the splash. On a first launch, the policy
 * prompt shows two links, and tapping Start leads to the library, which lists the template
 * server's categories and the Latest templates. Within one test, later launches keep the accepted
 * policy and go straight to the library. A launch with no active network stays on the splash
 * behind a showing ActionDialogFragment.
 */
package com.norsalor.videomaker.presentation.fragments.splash

import android.content.Context
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.ActionDialogFragment
import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstStartTest {

    @get:Rule
    val robot = AppRobot()

    @Test
    fun theFirstStartAcceptsThePolicyAndOpensTheLibraryWithItsCategories() {
        robot.launch()
        robot.waitFor("the policy") { robot.visible(R.id.btnStart) }
        val policy = robot.view(R.id.tvPrivacyPolicy) as TextView
        // The cast fails unless the policy text is a Spanned; getSpans over the whole length
        // counts every ClickableSpan, so exactly two links must be present.
        val links = (policy.text as Spanned).getSpans(0, policy.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)

        robot.tap(R.id.btnStart)

        // Accepting the policy is the only step between the prompt and the library, so reaching
        // libraryFragment here shows the tap was taken.
        robot.waitForDestination(R.id.libraryFragment, 60_000)
        robot.waitFor("the categories") { robot.texts().containsAll(listOf("Latest", "Birthday", "Love", "Travel")) }
        robot.waitFor("the latest templates") { robot.texts().containsAll(listOf("Mountains", "Confetti", "Beach")) }
    }

    @Test
    fun laterStartsSkipThePolicyAndOfflineStartsAskForTheInternetFirst() {
        robot.launch()
        robot.passSplash()

        // Second start, accepted policy: no prompt, straight on to the library.
        robot.launch()
        robot.waitForDestination(R.id.libraryFragment, 60_000)
        assertFalse(robot.visible(R.id.btnStart))

        // Offline: the no-internet dialog comes before anything else.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network only after the two online launches keeps just the third
        // launch offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        robot.launch()
        // The dialog is checked without a wait condition, so settle gives it time to appear first.
        robot.settle(500)
        // The dialog is looked for among the child fragments of the primary navigation fragment;
        // the !! fails the test if there is none.
        val dialogs = robot.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        assertTrue(dialogs.any { it is ActionDialogFragment && (it as DialogFragment).dialog?.isShowing == true })
        // Staying on splashFragment shows the offline dialog blocks navigation instead of only
        // showing over the library.
        assertEquals(R.id.splashFragment, robot.destination)
    }
}
