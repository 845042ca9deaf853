/*
 * Gson envelope whose msg array deserializes into the video list.
 */
package com.norsalor.videomaker.model

import com.google.gson.annotations.SerializedName

data class VideoResponse(
    @SerializedName("msg")
    val items: List<VideoModel>,
    override val code: String,
) : IResponse
