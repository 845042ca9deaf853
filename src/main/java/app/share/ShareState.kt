/*
 * Immutable state for the share screen, holding the chosen items, watermark flag, output file,
 * URLs, paths and project.
 */
package app.share

import app.base.UiState
import project.Project
import java.io.File

data class ShareState(
    val items: List<Any> = emptyList(),
    val withWatermark: Boolean = true,
    val file: File? = null,
    val url: String = "",
    val saved: String = "",
    val path: String = "",
    val project: Project? = null,
) : UiState
