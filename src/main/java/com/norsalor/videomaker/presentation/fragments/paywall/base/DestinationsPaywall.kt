/*
 * Names the screens a paywall can be opened from; back navigation checks TEMPLATE_PREVIEW.
 */
package com.norsalor.videomaker.presentation.fragments.paywall.base

enum class DestinationsPaywall {
    LIBRARY,
    SPLASH,
    EDITOR_QUALITY,
    EDITOR_WATERMARK,
    RESULT_WATERMARK,
    TEMPLATE_PREVIEW
}
