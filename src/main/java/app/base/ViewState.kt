package app.base

/**
 * Marker of a screen state held by a BaseViewModel. UiState is the same marker.
 */
interface ViewState

typealias UiState = ViewState

/**
 * Marker of a one-off event a BaseViewModel sends to its screen.
 */
interface ViewEvent

/**
 * The editor state shared by the screens that work on one template (EditorStateViewModel).
 */
typealias PreviewUiState = com.norsalor.videomaker.presentation.base.State
