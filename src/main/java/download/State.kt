package download

import state.AppState
import java.io.File
import project.Project

/**
 * Every field has a default, so State() is a valid empty starting state.
 */
data class State(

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
