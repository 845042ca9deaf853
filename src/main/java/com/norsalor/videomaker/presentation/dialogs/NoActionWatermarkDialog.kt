/*
 * Watermark dialog that reports the user's choice to its host through fragment results under the
 * NO_ACTION_WATERMARK_DIALOG_RESULT key. Closing, cancelling or dismissing posts DISMISSED, while
 * the remove button posts REMOVE and leaves the dialog open. The window gets rounded corners and a
 * 40% dim.
 */
package com.norsalor.videomaker.presentation.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.DialogNoActionWatermarkBinding
import com.norsalor.videomaker.presentation.base.BindingDialog

class NoActionWatermarkDialog : BindingDialog<DialogNoActionWatermarkBinding>() {

    override fun inflate(inflater: LayoutInflater) =
        DialogNoActionWatermarkBinding.inflate(inflater)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The rounded-corners resource set next replaces this transparent background, so it is the
        // one shown.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
        dialog.window?.setDimAmount(0.4f)

        return dialog
    }

    /**
     * Back press or an outside touch goes through onCancel rather than the overridden dismiss, so
     * the DISMISSED result is posted here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(
            "NO_ACTION_WATERMARK_DIALOG_RESULT",
            bundleOf("NO_ACTION_WATERMARK_DIALOG_RESULT" to "NO_ACTION_WATERMARK_DIALOG_DISMISSED"),
        )
    }

    override fun dismiss() {
        super.dismiss()
        setFragmentResult(
            "NO_ACTION_WATERMARK_DIALOG_RESULT",
            bundleOf("NO_ACTION_WATERMARK_DIALOG_RESULT" to "NO_ACTION_WATERMARK_DIALOG_DISMISSED"),
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            dismiss()
        }
        // Posts REMOVE but does not dismiss the dialog.
        binding.removeWatermark.setOnClickListener {
            setFragmentResult(
                "NO_ACTION_WATERMARK_DIALOG_RESULT",
                bundleOf("NO_ACTION_WATERMARK_DIALOG_RESULT" to "NO_ACTION_WATERMARK_DIALOG_REMOVE"),
            )
        }
    }

}
