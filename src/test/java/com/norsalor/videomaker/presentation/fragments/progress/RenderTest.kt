/*
 * Runs the photo-to-video render end to end with the real ffmpeg. Photos are written into the fake
 * gallery, the Beach template is unpacked beforehand or bought and downloaded, and two photos are
 * picked. The tests then inspect the saved video's MediaStore row and its size and length through
 * ffprobe, the folder the download hands to the picker, and the failure path when a photo is not a
 * JPEG.
 */
package com.norsalor.videomaker.presentation.fragments.progress

import android.provider.MediaStore
import com.android.billingclient.api.BillingClient
import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.R
import com.norsalor.videomaker.dataDir
import com.norsalor.videomaker.openTemplate
import com.norsalor.videomaker.pickPhoto
import com.norsalor.videomaker.probe
import com.norsalor.videomaker.putPhotos
import com.norsalor.videomaker.tapUse
import com.norsalor.videomaker.unpackTemplate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RenderTest {
    @get:Rule val robot = AppRobot()

    /**
     * Lists every external video row as (file path, relative folder, pending flag); the sequence
     * ends when the cursor has no more rows, and use closes the cursor.
     */
    private fun videoRows() = robot.activity.contentResolver.query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.RELATIVE_PATH, MediaStore.Video.Media.IS_PENDING),
        null, null, null
    )!!.use { generateSequence { if (it.moveToNext()) Triple(it.getString(0), it.getString(1), it.getInt(2)) else null }.toList() }

    /**
     * Unpacking beach.zip first makes the template count as downloaded, so "Use" goes straight to
     * the picker; two picks fill its slots and start the render.
     */
    private fun pickTwoPhotosForBeach() {
        unpackTemplate("beach.zip")
        robot.openTemplate("Beach")
        robot.tapUse()
        robot.waitForDestination(R.id.selectPhotoFragment)
        robot.pickPhoto(0)
        robot.pickPhoto(1)
        robot.waitForDestination(R.id.progress)
    }

    /** The picked photos become the template's video, saved to the gallery, and the result screen opens on it. */
    @Test
    fun theRenderedVideoIsSavedToTheGalleryAndShownOnTheResultScreen() {
        putPhotos()
        pickTwoPhotosForBeach()

        // Allows up to 60 s because the render runs ffmpeg for real.
        robot.waitForDestination(R.id.saveVideoFragment, 60_000)
        // VIDEO_URL points at the render's output inside the template folder, not at the gallery
        // copy checked below.
        val video = File(robot.activity.navController.currentBackStackEntry!!.arguments!!.getString("VIDEO_URL")!!)
        assertEquals(File(dataDir, "Beach/preview/video.mp4"), video)
        // single() fails unless exactly one video row exists; a pending flag of 0 means the save
        // completed.
        val (saved, folder, pending) = videoRows().single()
        assertEquals("Movies/Video Maker/", folder)
        assertEquals(0, pending)
        assertTrue(saved.endsWith(".mp4"))
        val (width, height, duration) = probe(File(saved)).split(",")
        assertEquals("320,240", "$width,$height")
        // The 4.0 s length is accepted within 0.1 s.
        assertEquals(4.0, duration.toDouble(), 0.1)
    }

    /** "Use for free" and a purchase on the paywall: the progress screen downloads the template, then the picker opens on it. */
    @Test
    fun aPaidTemplateIsDownloadedOnTheProgressScreen() {
        robot.openTemplate("Beach")
        // With no onboarding config set and no purchase yet, "Use for free" leads to the trial
        // paywall.
        robot.tapUse(R.id.useNowFree)
        robot.waitForDestination(R.id.trialPaywall)
        robot.tap(R.id.subscribe_button)
        BillingClient.completePurchaseForTest(robot.activity.getString(R.string.weekly_sub))
        robot.waitForDestination(R.id.progress)

        robot.waitForDestination(R.id.selectPhotoFragment)
        val folder = File(dataDir, "Beach")
        // PATH must be the template's own folder, and python.json existing there shows the
        // download was unpacked.
        assertEquals(folder.absolutePath, robot.activity.navController.currentBackStackEntry!!.arguments!!.getString("PATH"))
        assertTrue(File(folder, "python.json").isFile)
    }

    /** A photo ffmpeg cannot read fails the render: the failure message, back on the picker, nothing saved. */
    @Test
    fun aBrokenPhotoReachesTheRenderFailure() {
        // putPhotos returns the newest photo last and the gallery lists it first, so pickPhoto(0)
        // takes this broken file.
        putPhotos().last().writeText("not a JPEG")
        pickTwoPhotosForBeach()

        // On failure the app comes back to the picker, so waiting for it also waits for the render
        // to give up.
        robot.waitForDestination(R.id.selectPhotoFragment, 60_000)
        assertEquals(robot.activity.getString(R.string.on_failure_render_message), ShadowToast.getTextOfLatestToast())
        // No video row means nothing reached the gallery.
        assertTrue(videoRows().isEmpty())
    }
}
