package com.norsalor.videomaker.presentation.base

/**
 * The contracts' markers are the main version's markers (app.base).
 */
typealias ViewState = app.base.ViewState

typealias ViewSideEffect = app.base.ViewEvent
