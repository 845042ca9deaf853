/*
 * Holds the editor's preview state as a single PreviewUiState. Each setter replaces one field
 * through setState and copy, and leaves all other fields unchanged.
 */
package app.base

import com.norsalor.videomaker.model.VideoModel
import java.io.File
import project.Project

class EditorStateViewModel(val file: File? = null) : BaseViewModel<PreviewUiState>() {

    override fun createInitialState(): PreviewUiState = PreviewUiState()

    fun setFolder(folder: File) {
        setState { copy(destinationFolder = folder) }
    }

    fun setQuality(quality: String) {
        setState { copy(quality = quality) }
    }

    fun setCategory(category: String) {
        setState { copy(currentCategory = category) }
    }

    fun setItems(items: List<Any>) {
        // Items that are not VideoModel are dropped, so a mixed list keeps only its videos, and an
        // empty list clears elements.
        setState { copy(elements = items.filterIsInstance<VideoModel>()) }
    }

    fun setPosition(position: Int) {
        setState { copy(currentPosition = position) }
    }

    fun setPath(path: String) {
        setState { copy(videoWithWatermark = path) }
    }

    fun setProject(project: Project) {
        setState { copy(currentProject = project) }
    }
}
