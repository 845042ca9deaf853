package com.norsalor.videomaker.presentation.adapters.data

/**
 * onClick receives the adapter position. The image is optional and defaults to null.
 */
data class CategoryItem(
    val id: String,
    val name: String,
    val image: String? = null,
    val onClick: (Int) -> Unit
)
