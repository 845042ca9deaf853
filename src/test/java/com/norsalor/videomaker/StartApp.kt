package com.norsalor.videomaker

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`), not a test: starts the template
 * server, runs MainActivity under Robolectric as the launcher would, and shows what the screen
 * holds on the splash and on the first screen after it (texts, and a screenshot in
 * target/screens/).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @get:Rule
    val robot = AppRobot()

    @Test
    fun start() {
        robot.launch()
        robot.waitFor("the splash") { robot.visible(R.id.btnStart) }
        show("splash")
        robot.passSplash()
        robot.settle(3000)
        show(robot.activity.navController.currentDestination?.label.toString())
    }

    private fun show(name: String) {
        println("== $name")
        robot.texts().forEach { println("  $it") }
        val root = robot.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }
}
