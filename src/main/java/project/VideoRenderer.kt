package project

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg

/**
 * Runs an ffmpeg argument list, as Project.addTo builds it, through mobile-ffmpeg. render blocks
 * until ffmpeg ends, so it is called off the main thread.
 */
object VideoRenderer {

    /**
     * onProgress gets the time rendered so far in milliseconds. Returns ffmpeg's return code:
     * Config.RETURN_CODE_SUCCESS (0), Config.RETURN_CODE_CANCEL after cancel, else a failure.
     */
    fun render(command: List<String>, onProgress: (Int) -> Unit): Int {
        Config.enableStatisticsCallback { onProgress(it.time) }
        return FFmpeg.execute(command.toTypedArray())
    }

    fun cancel() {
        FFmpeg.cancel()
    }
}
