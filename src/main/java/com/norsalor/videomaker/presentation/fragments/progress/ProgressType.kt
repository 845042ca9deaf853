/*
 * The kinds of progress work; ProgressContract.State defaults to DOWNLOAD.
 */
package com.norsalor.videomaker.presentation.fragments.progress

enum class ProgressType { DOWNLOAD, RENDER, REMOVE_WATERMARK, PREPARE_TEMPLATES, PRERENDER }
