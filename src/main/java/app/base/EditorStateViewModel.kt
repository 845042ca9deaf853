package app.base

import java.io.File
import project.Project

/**
 * Each setter replaces one field through a copy of the current PreviewUiState and leaves every
 * other field as it was.
 */
class EditorStateViewModel(val file: File? = null) : BaseViewModel<PreviewUiState>() {

    override fun createInitialState(): PreviewUiState = PreviewUiState()

    fun setFolder(folder: File) {
        setState { copy(folder = folder) }
    }

    fun setQuality(quality: String) {
        setState { copy(quality = quality) }
    }

    fun setCategory(category: String) {
        setState { copy(category = category) }
    }

    fun setItems(items: List<Any>) {
        setState { copy(items = items) }
    }

    fun setPosition(position: Int) {
        setState { copy(position = position) }
    }

    fun setPath(path: String) {
        setState { copy(path = path) }
    }

    fun setProject(project: Project) {
        setState { copy(project = project) }
    }
}
