package pushcontent

import com.norsalor.videomaker.pushes.content.MessageModel
import com.norsalor.videomaker.pushes.content.PUSHES
import com.norsalor.videomaker.pushes.content.TRIAL_PUSH
import com.norsalor.videomaker.pushes.content.VIDEO_PUSHES

/**
 * The push contents under the names the main version's screens read them by.
 */
object PushContentRegistry {
    /** The regular pushes, one picked at random for new images. */
    fun allContents(): List<MessageModel> = PUSHES

    /** The video pushes; the first is shown when rendering ends. */
    fun all(): List<MessageModel> = VIDEO_PUSHES

    /** The discount push shown when a paywall is left. */
    fun current(): MessageModel = TRIAL_PUSH

    fun content(): MessageModel = TRIAL_PUSH
}
