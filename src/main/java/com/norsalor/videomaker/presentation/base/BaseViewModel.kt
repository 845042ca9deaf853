package com.norsalor.videomaker.presentation.base

import kotlinx.coroutines.flow.Flow

/**
 * The other version's view model base under the main version's names: setInitialState is
 * createInitialState, setEffect is sendAction, effect is events.
 */
abstract class BaseViewModel<UiState : ViewState, Effect : ViewSideEffect> :
    app.base.BaseViewModel<UiState>() {

    abstract fun setInitialState(): UiState

    override fun createInitialState(): UiState = setInitialState()

    @Suppress("UNCHECKED_CAST")
    val effect: Flow<Effect> get() = events as Flow<Effect>

    protected fun setEffect(builder: () -> Effect) = sendAction(builder)
}
