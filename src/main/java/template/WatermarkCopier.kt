package template

import android.content.res.Resources
import java.io.File

/**
 * Writes raw resources (the watermark GIFs) into a folder, where ffmpeg can read them.
 */
object WatermarkCopier {

    /**
     * Copies raw resource rawId to directory/fileName, replacing an older copy.
     */
    fun copyWatermark(resources: Resources, rawId: Int, directory: String, fileName: String) {
        File(directory).mkdirs()
        resources.openRawResource(rawId).use { input ->
            File(directory, fileName).outputStream().use { input.copyTo(it) }
        }
    }
}
