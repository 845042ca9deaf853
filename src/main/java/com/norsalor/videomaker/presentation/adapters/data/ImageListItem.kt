/*
 * Holds a selectable ItemCommand; media and isSelected merely read item and selected.
 */
package com.norsalor.videomaker.presentation.adapters.data

import project.ItemCommand

data class MediaCardItem(
    var item: ItemCommand,
    var selected: Boolean = false,
    val onClick: () -> Unit
) {
    val media get() = item

    val isSelected get() = selected
}
