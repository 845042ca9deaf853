/*
 * Gson envelope whose msg array deserializes into the category list.
 */
package com.norsalor.videomaker.model

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("msg")
    val items: List<CategoryModel>,
    override val code: String,
) : IResponse
