/*
 * Defines the share screen's contract: an immutable State that the view model replaces by copy, a
 * single AllDataReady effect, and the share targets.
 */
package com.norsalor.videomaker.presentation.fragments.shareFragment

import com.norsalor.videomaker.R
import project.Project
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState
import java.io.File

sealed interface ShareContract {
    data class State(
        val items: List<VideoModel> = emptyList(),
        val withWatermark: Boolean = true,
        val file: File? = null,
        val url: String = "",
        val saved: String = "",
        val path: String = "",
        val project: Project? = null
    ) : ViewState

    sealed interface Effect : ViewSideEffect {
        object AllDataReady : Effect
    }

    /**
     * Each target pairs an app package name with a string resource for its not-installed message;
     * DEFAULT has neither, so callers must handle both nulls.
     */
    enum class ShareType(val packageName: String?, val error: Int?) {
        FACEBOOK("com.facebook.katana", R.string.facebook_not_installed),
        INSTAGRAM("com.instagram.android", R.string.instagram_not_installed),
        WHATSAPP("com.whatsapp", R.string.whatsapp_not_installed),
        DEFAULT(null, null),
    }
}
