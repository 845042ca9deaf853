/*
 * Gson model of one video entry; Serializable allows Java object serialization.
 */
package com.norsalor.videomaker.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The four media links are nullable, mutable and mapped from snake_case JSON keys.
 */
data class VideoModel(
    val id: String = "",
    val title: String = "",
    val category: String = "",
    @SerializedName("video_thumb")
    var videoThumb: String? = null,
    @SerializedName("video_link")
    var videoLink: String? = null,
    @SerializedName("video_zip")
    var videoZip: String? = null,
    @SerializedName("video_gif")
    var videoGif: String? = null
) : Serializable
