/*
 * Analytics event names that callers log by their enum name, so renaming an entry renames the
 * logged event.
 */
package com.norsalor.videomaker.pushes

enum class PushEvent {
    PANEL_CLICK_1,
    PANEL_CLICK_2,

    PUSH_CLICK_TOTAL,
    PUSH_SHOWN_TOTAL,
    PUSH__CANCEL,
    PUSH__SERV_RESTART,
    PUSH__TRANSITION,
    PUSH__SERV_START_FAIL
}
