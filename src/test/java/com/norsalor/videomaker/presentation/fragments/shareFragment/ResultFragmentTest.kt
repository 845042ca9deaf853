/*
 * Tests the result screen against a saved video. saveVideo writes a clip with ffmpeg into the
 * movies folder and registers it in the fake MediaStore, and the GO_ON_ALBUM launch extra then
 * leads through the album to the result screen. The tests check the ACTION_SEND intent each share
 * button starts, the guard against a second tap, and the toast when an app is missing. They also
 * open a suggested template from the server, remove the watermark through a purchase that triggers
 * a fresh render, and check the notice an empty album shows. Shares are read from Robolectric's
 * record of started activities.
 */
package com.norsalor.videomaker.presentation.fragments.shareFragment

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.FakeMediaStore
import com.norsalor.videomaker.R
import com.norsalor.videomaker.openTemplate
import com.norsalor.videomaker.pickPhoto
import com.norsalor.videomaker.putPhotos
import com.norsalor.videomaker.tapUse
import com.norsalor.videomaker.unpackTemplate
import com.android.billingclient.api.BillingClient
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResultFragmentTest {
    @get:Rule val robot = AppRobot()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A 2 s clip from Debian's ffmpeg, put where the render's copy lands (Movies/<app_name>) and
     * into the MediaStore with the row VideoSaver inserts for it.
     */
    private fun saveVideo(): Uri {
        // The fake store is installed first, as putPhotos does, before any MediaStore row is
        // written.
        FakeMediaStore.install()
        val appName = app.getString(R.string.app_name)
        val clip = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "$appName/clip.mp4")
        clip.parentFile!!.mkdirs()
        // A 2 s red 320x240 clip from ffmpeg's colour source; -y overwrites any earlier file, and
        // check fails the test if ffmpeg exits with an error.
        val ffmpeg = ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=red:s=320x240:d=2", clip.path)
            .inheritIO().start()
        check(ffmpeg.waitFor() == 0)
        val row = ContentValues().apply {
            put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/$appName/")
            put(MediaStore.Video.Media.DISPLAY_NAME, clip.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        }
        // The id parsed from the inserted row is appended to EXTERNAL_CONTENT_URI, so the returned
        // Uri is the same one the share intents' EXTRA_STREAM must equal.
        val inserted = app.contentResolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), row)!!
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(inserted))
    }

    /**
     * Registers a package named after each share type's packageName, so the package manager
     * reports only those apps as installed; the Facebook check in the second test relies on it
     * staying absent.
     */
    private fun install(vararg targets: ShareContract.ShareType) = targets.forEach {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it.packageName })
    }

    /** The album as the splash opens it for the GO_ON_ALBUM extra. */
    private fun openAlbum(): RecyclerView {
        // GO_ON_ALBUM makes the launch go on to the album after the splash rather than to the
        // library.
        robot.launch(bundleOf("GO_ON_ALBUM" to true))
        robot.passSplash()
        robot.waitForDestination(R.id.albumFragment)
        return robot.view(R.id.rv_video_list) as RecyclerView
    }

    private fun openResultFromAlbum() {
        val album = openAlbum()
        // Exactly one child means the album has picked up the single video from saveVideo.
        robot.waitFor("the saved video in the album") { album.childCount == 1 }
        album.getChildAt(0).performClick()
        robot.waitForDestination(R.id.saveVideoFragment)
        robot.waitFor("the share buttons") { robot.visible(R.id.whatsapp) }
        // What the way here started (the splash's permission prompt) is not the user's share.
        shadowOf(robot.activity).clearNextStartedActivities()
    }

    @Test
    fun savedVideoOpensFromTheAlbumAndIsSharedToEachApp() {
        val video = saveVideo()
        install(ShareContract.ShareType.FACEBOOK, ShareContract.ShareType.INSTAGRAM, ShareContract.ShareType.WHATSAPP)
        openResultFromAlbum()

        // Each button is paired with the package its send intent must target, and every intent
        // must stream the Uri from saveVideo.
        mapOf(R.id.facebook to "com.facebook.katana", R.id.insta to "com.instagram.android", R.id.whatsapp to "com.whatsapp")
            .forEach { (button, app) ->
                robot.tap(button)
                // nextStartedActivity removes and returns the oldest recorded start, so each tap
                // is checked against its own intent.
                val sent = shadowOf(robot.activity).nextStartedActivity
                assertEquals(Intent.ACTION_SEND, sent.action)
                assertEquals(app, sent.`package`)
                assertEquals(video, sent.getParcelableExtra(Intent.EXTRA_STREAM))
            }
        // "more" starts a chooser whose EXTRA_INTENT wraps the same send intent with the same
        // stream.
        robot.tap(R.id.more)
        val chooser = shadowOf(robot.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(video, sent.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun aSecondShareWithinTwoSecondsIsIgnoredAndAMissingAppIsNamed() {
        saveVideo()
        install(ShareContract.ShareType.WHATSAPP)
        openResultFromAlbum()

        // Two taps in a row: only the first may start an activity.
        robot.tap(R.id.whatsapp)
        robot.tap(R.id.whatsapp)
        assertEquals("com.whatsapp", shadowOf(robot.activity).nextStartedActivity.`package`)
        // Nothing left in the record proves the second tap was ignored.
        assertNull(shadowOf(robot.activity).nextStartedActivity)

        // Facebook was not installed in this test, so no activity starts and the toast names it
        // instead.
        robot.tap(R.id.facebook)
        assertNull(shadowOf(robot.activity).nextStartedActivity)
        assertEquals(app.getString(R.string.facebook_not_installed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSuggestedTemplateFromTheServerOpensItsPreview() {
        saveVideo()
        openResultFromAlbum()
        val list = robot.view(R.id.rvResult) as RecyclerView
        // Position 0 holds the video itself, so more than one item means at least one suggestion
        // has arrived.
        robot.waitFor("the suggested templates") { list.adapter!!.itemCount > 1 }
        // Below the video, which fills the screen.
        list.scrollToPosition(1)
        robot.waitFor("the first suggestion") { list.findViewHolderForAdapterPosition(1) != null }
        // performClick returns true only if the thumbnail has a click listener; a suggestion's tap
        // must lead to the template's video list.
        check(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.video_thumb).performClick())
        robot.waitForDestination(R.id.videoListFragment)
    }

    /** A render of an unpaid user offers to remove the watermark; a purchase renders it again without. */
    @Test
    fun removingTheWatermarkGoesThroughThePaywallAndRendersAgainWithoutIt() {
        putPhotos()
        unpackTemplate("beach.zip")
        robot.openTemplate("Beach")
        robot.tapUse()
        robot.waitForDestination(R.id.selectPhotoFragment)
        robot.pickPhoto(0)
        robot.pickPhoto(1)
        // Allows up to 120 s because this path runs a full render, and a second one follows below.
        robot.waitForDestination(R.id.saveVideoFragment, 120_000)
        robot.waitFor("the watermark offer") { robot.visible(R.id.remove_watermark) }
        // The last RenderViewModel log line is the ffmpeg command; watermark.gif in it shows an
        // unpaid render carries the watermark.
        assertTrue("/watermark.gif" in lastRender())

        robot.tap(R.id.remove_watermark)
        robot.waitForDestination(R.id.trialPaywall)
        // FROM_DESTINATION tells the paywall that the watermark offer on the result screen opened
        // it.
        assertEquals("RESULT_WATERMARK", robot.activity.navController.currentBackStackEntry!!.arguments!!.getString("FROM_DESTINATION"))
        robot.tap(R.id.section_week)
        robot.tap(R.id.subscribe_button)
        BillingClient.completePurchaseForTest(app.getString(R.string.weekly_sub))

        // The default of true makes a missing WATERMARK argument count as still watermarked, so
        // the wait ends only on the new render's result screen.
        robot.waitFor("the render without the watermark", 120_000) {
            robot.destination == R.id.saveVideoFragment &&
                robot.activity.navController.currentBackStackEntry!!.arguments!!.getBoolean("WATERMARK", true).not()
        }
        // The re-render's command uses the empty watermark image instead.
        assertTrue("/watermark_empty.gif" in lastRender())
        // The logged arguments are separated by commas, so this matches the -q:v option with the
        // value 1 in the paid render's command.
        assertTrue("-q:v, 1," in lastRender())
        robot.waitFor("the share buttons") { robot.visible(R.id.whatsapp) }
        // Once the render is paid for, the offer to remove the watermark is gone.
        assertFalse(robot.visible(R.id.remove_watermark))
    }

    /** The ffmpeg command of the last render, as the render logs it. */
    private fun lastRender() = ShadowLog.getLogsForTag("RenderViewModel").last().msg

    @Test
    fun anEmptyAlbumSaysSo() {
        val album = openAlbum()
        // With no video saved, the album shows its notice and has no rows.
        robot.waitFor("the empty album notice") { robot.visible(R.id.tv_no_videos) }
        assertTrue("No videos yet" in robot.texts())
        assertEquals(0, album.childCount)
    }
}
