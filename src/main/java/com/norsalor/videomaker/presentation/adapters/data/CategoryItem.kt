package com.norsalor.videomaker.presentation.adapters.data

/**
 * onClick receives the adapter position. The image is optional and defaults to null.
 */
data class CategoryItem(
    val id: String,
    val title: String,
    val imageUrl: String? = null,
    val onClick: (Int) -> Unit = {},
    /** Read by the screens that mark the selected category by name rather than by position. */
    val isSelected: () -> Boolean = { false },
) {
    /** The form the library screen builds. */
    constructor(
        categoryID: String,
        categoryName: String,
        categoryImgUrl: String?,
        onCatClick: (Int) -> Unit,
    ) : this(categoryID, categoryName, categoryImgUrl, onClick = onCatClick)

    /** The form the modal template's view model builds. */
    constructor(
        id: String,
        name: String,
        preview: String?,
        isSelected: () -> Boolean,
    ) : this(id, name, preview, {}, isSelected)

    val name get() = title

    val image get() = imageUrl
}
