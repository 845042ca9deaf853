package download

import app.base.ViewState as AppState
import java.io.File
import project.Project
import com.norsalor.videomaker.presentation.fragments.progress.ProgressType as RenderType

/**
 * Every field has a default, so DownloadState() is a valid empty starting state.
 */
data class DownloadState(

    val type: RenderType = RenderType.DOWNLOAD,
    val videoZip: String = "",
    val videoTitle: String = "",
    val project: Project? = null,
    val savedUrl: String = "",
    val videoUrl: String = "",
    val withWatermark: Boolean = true,
    val videoDoneUri: String = "",
    val destinationFolder: File? = null

) : AppState
