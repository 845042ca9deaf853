/*
 * Gson model of one category entry; image_url maps to imageUrl.
 */
package com.norsalor.videomaker.model

import com.google.gson.annotations.SerializedName

data class CategoryModel(
    val id: String,
    val category: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
)
