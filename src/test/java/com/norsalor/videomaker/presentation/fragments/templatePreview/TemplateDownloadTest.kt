package com.norsalor.videomaker.presentation.fragments.templatePreview

import com.norsalor.videomaker.AppRobot
import com.norsalor.videomaker.R
import com.norsalor.videomaker.openTemplate
import com.norsalor.videomaker.tapUse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import templateserver.TemplateServer
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class TemplateDownloadTest {
    @get:Rule val robot = AppRobot()

    private val dataDir: File get() = RuntimeEnvironment.getApplication().dataDir

    /** Library → preview of the tapped template → Use: the zip is fetched, unpacked and the picker opens on it. */
    @Test
    fun useDownloadsAndUnpacksTheTemplateThenOpensThePhotoPicker() {
        robot.openTemplate("Beach")
        robot.tapUse()

        robot.waitForDestination(R.id.selectPhotoFragment)
        val folder = File(dataDir, "Beach")
        assertEquals(folder.absolutePath, robot.activity.navController.currentBackStackEntry!!.arguments!!.getString("PATH"))
        assertTrue(File(folder, "python.json").isFile)
        assertFalse(File(dataDir, "Beach.zip").exists())
    }

    /** A template whose zip the server does not have: the preview closes with the failure message. */
    @Test
    fun aZipMissingOnTheServerClosesThePreviewWithTheFailureMessage() {
        serveBeachZip { it.delete() }
        useBeachAndExpectTheFailureMessage()
    }

    /** A zip cut short does not unpack: the preview closes with the failure message, and no partial folder stays. */
    @Test
    fun aZipCutShortClosesThePreviewWithTheFailureMessage() {
        serveBeachZip { it.writeBytes(it.readBytes().let { bytes -> bytes.copyOf(bytes.size / 2) }) }
        useBeachAndExpectTheFailureMessage()
    }

    private fun serveBeachZip(change: (File) -> Unit) {
        val data = Files.createTempDirectory("templates").toFile()
        File("stubs/templateserver/data").copyRecursively(data)
        change(File(data, "beach.zip"))
        robot.server.stop()
        robot.server = TemplateServer.start(data).useAsProxy()
    }

    private fun useBeachAndExpectTheFailureMessage() {
        robot.openTemplate("Beach")
        robot.tapUse()

        robot.waitForDestination(R.id.libraryFragment)
        assertEquals(robot.activity.getString(R.string.on_failure_downloading_message), ShadowToast.getTextOfLatestToast())
        assertFalse(File(dataDir, "Beach").exists())
    }
}
