package com.norsalor.videomaker.pushes.content

import com.norsalor.videomaker.R

/**
 * Regular pushes; one is picked at random when new images appear in the media store or when the
 * user unlocks the phone.
 */
val PUSHES: List<MessageModel> = listOf(
    MessageModel(PushType.REG_1, R.drawable.push_icon_photo, R.string.push_message_reg_1, R.string.push_button_create),
    MessageModel(PushType.REG_2, R.drawable.push_icon_photo, R.string.push_message_reg_2, R.string.push_button_create),
    MessageModel(PushType.REG_3, R.drawable.push_icon_photo, R.string.push_message_reg_3, R.string.push_button_create),
    MessageModel(PushType.REG_4, R.drawable.push_icon_photo, R.string.push_message_reg_4, R.string.push_button_create),
    MessageModel(PushType.REG_5, R.drawable.push_icon_photo, R.string.push_message_reg_5, R.string.push_button_create),
    MessageModel(PushType.REG_6, R.drawable.push_icon_photo, R.string.push_message_reg_6, R.string.push_button_create),
    MessageModel(PushType.REG_7, R.drawable.push_icon_photo, R.string.push_message_reg_7, R.string.push_button_create),
    MessageModel(PushType.REG_8, R.drawable.push_icon_photo, R.string.push_message_reg_8, R.string.push_button_create),
    MessageModel(PushType.REG_9, R.drawable.push_icon_photo, R.string.push_message_reg_9, R.string.push_button_create),
    MessageModel(PushType.REG_10, R.drawable.push_icon_photo, R.string.push_message_reg_10, R.string.push_button_create),
    MessageModel(PushType.REG_11, R.drawable.push_icon_photo, R.string.push_message_reg_11, R.string.push_button_create),
    MessageModel(PushType.REG_12, R.drawable.push_icon_photo, R.string.push_message_reg_12, R.string.push_button_create),
    MessageModel(PushType.REG_13, R.drawable.push_icon_photo, R.string.push_message_reg_13, R.string.push_button_create),
    MessageModel(PushType.REG_14, R.drawable.push_icon_photo, R.string.push_message_reg_14, R.string.push_button_create),
    MessageModel(PushType.REG_15, R.drawable.push_icon_photo, R.string.push_message_reg_15, R.string.push_button_create),
    MessageModel(PushType.REG_16, R.drawable.push_icon_photo, R.string.push_message_reg_16, R.string.push_button_create),
    MessageModel(PushType.REG_17, R.drawable.push_icon_photo, R.string.push_message_reg_17, R.string.push_button_create),
    MessageModel(PushType.REG_18, R.drawable.push_icon_photo, R.string.push_message_reg_18, R.string.push_button_create),
    MessageModel(PushType.REG_19, R.drawable.push_icon_photo, R.string.push_message_reg_19, R.string.push_button_create),
    MessageModel(PushType.REG_20, R.drawable.push_icon_photo, R.string.push_message_reg_20, R.string.push_button_create),
    MessageModel(PushType.REG_21, R.drawable.push_icon_photo, R.string.push_message_reg_21, R.string.push_button_create),
    MessageModel(PushType.REG_22, R.drawable.push_icon_photo, R.string.push_message_reg_22, R.string.push_button_create),
    MessageModel(PushType.REG_23, R.drawable.push_icon_photo, R.string.push_message_reg_23, R.string.push_button_create),
    MessageModel(PushType.REG_24, R.drawable.push_icon_photo, R.string.push_message_reg_24, R.string.push_button_create),
    MessageModel(PushType.REG_25, R.drawable.push_icon_photo, R.string.push_message_reg_25, R.string.push_button_create),
    MessageModel(PushType.REG_26, R.drawable.push_icon_photo, R.string.push_message_reg_26, R.string.push_button_create),
    MessageModel(PushType.REG_27, R.drawable.push_icon_photo, R.string.push_message_reg_27, R.string.push_button_create)
)

/**
 * Video pushes; the first is shown when a video has finished rendering.
 */
val VIDEO_PUSHES: List<MessageModel> = listOf(
    MessageModel(PushType.VIDEO_1, R.drawable.push_icon_video, R.string.push_message_video_1, R.string.push_button_open),
    MessageModel(PushType.VIDEO_2, R.drawable.push_icon_video, R.string.push_message_video_2, R.string.push_button_open)
)

/**
 * The discount push, shown when the user leaves a paywall.
 */
val TRIAL_PUSH = MessageModel(PushType.DISCOUNT, R.drawable.push_icon_discount, R.string.push_message_discount, R.string.push_button_discount)
