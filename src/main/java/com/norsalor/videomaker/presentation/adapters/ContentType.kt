/*
 * Two kinds of list content: VIDEO entries or NATIVE entries.
 */
package com.norsalor.videomaker.presentation.adapters

enum class ContentType {
    VIDEO,
    NATIVE
}
