package template

import com.arthenica.mobileffmpeg.FFmpeg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes the cached copies of picked photos that the render reads.
 */
object PushEventFactory {

    /**
     * Scales the image file os to imgWidth x imgHeight, the size of its template slot, and writes
     * it as a JPEG to output; runs ffmpeg off the main thread and returns its return code.
     */
    suspend fun cacheImage(os: String, imgWidth: Int, imgHeight: Int, output: String): Int =
        withContext(Dispatchers.IO) {
            FFmpeg.execute(
                arrayOf("-i", os, "-vf", "scale=$imgWidth:$imgHeight", "-frames:v", "1", "-q:v", "2", "-y", output)
            )
        }
}
