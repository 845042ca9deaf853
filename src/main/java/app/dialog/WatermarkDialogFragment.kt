/*
 * Rounded dialog that reports the user's choice through the NO_ACTION_WATERMARK_DIALOG_RESULT
 * fragment result. Closing it posts DISMISSED, whether by the close image, a dismiss call, a back
 * press or an outside tap. The remove button posts REMOVE without closing the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.BindingFragment
import app.binding.NoActionWatermarkDialogBinding
import com.norsalor.videomaker.R

class WatermarkDialogFragment :
  BindingFragment<NoActionWatermarkDialogBinding>() {

  override fun inflateBinding(inflater: LayoutInflater) =
    NoActionWatermarkDialogBinding.inflate(inflater)

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState)
      .apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
        window?.setDimAmount(0.4f)
      }
  }

  override fun dismiss() {
    // The result is posted after dismissal starts, and any caller of dismiss, not only the close
    // image, triggers it.
    super.dismiss()
    setFragmentResult(
      "NO_ACTION_WATERMARK_DIALOG_RESULT",
      bundleOf("NO_ACTION_WATERMARK_DIALOG_RESULT" to
        "NO_ACTION_WATERMARK_DIALOG_DISMISSED")
    )
  }

  /**
   * A cancel by back press or outside tap comes through here rather than through dismiss, so the
   * same DISMISSED value is posted here too and the listener sees both exits alike.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    setFragmentResult(
      "NO_ACTION_WATERMARK_DIALOG_RESULT",
      bundleOf("NO_ACTION_WATERMARK_DIALOG_RESULT" to
        "NO_ACTION_WATERMARK_DIALOG_DISMISSED")
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.run {
      closeImage.setOnClickListener(::onCloseClicked)
      removeWatermarkButton.setOnClickListener(::onRemoveClicked)
    }
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }

  /**
   * This does not dismiss the dialog. With a listener active, it receives REMOVE, and a later
   * close then sends DISMISSED under the same key.
   */
  private fun onRemoveClicked(view: View) {
    setFragmentResult(
      "NO_ACTION_WATERMARK_DIALOG_RESULT",
      bundleOf("NO_ACTION_WATERMARK_DIALOG_RESULT" to
        "NO_ACTION_WATERMARK_DIALOG_REMOVE")
    )
  }
}
