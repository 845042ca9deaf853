/*
 * Enumerates the push kinds a MessageModel can carry: REG_1 through REG_27, VIDEO_1, VIDEO_2 and
 * DISCOUNT.
 */
package com.norsalor.videomaker.pushes.content

enum class PushType {
    REG_1, REG_2, REG_3, REG_4, REG_5, REG_6, REG_7, REG_8, REG_9, REG_10, REG_11, REG_12,
    REG_13, REG_14, REG_15, REG_16, REG_17, REG_18, REG_19, REG_20, REG_21, REG_22, REG_23,
    REG_24, REG_25, REG_26, REG_27, VIDEO_1, VIDEO_2, DISCOUNT
}
