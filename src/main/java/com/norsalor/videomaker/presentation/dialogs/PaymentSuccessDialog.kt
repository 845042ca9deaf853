/*
 * Payment-success dialog with rounded corners and a 40% dim whose only wired control, the close
 * button, dismisses it and posts a PAYMENT_SUCCESS_DIALOG_DISMISSED result for the host.
 */
package com.norsalor.videomaker.presentation.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.DialogPaymentSuccessBinding
import com.norsalor.videomaker.presentation.base.BindingDialog

class PaymentSuccessDialog : BindingDialog<DialogPaymentSuccessBinding>() {

    override fun inflate(inflater: LayoutInflater) =
        DialogPaymentSuccessBinding.inflate(inflater)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applied first and then replaced by the rounded-corners resource on the next line.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
        dialog.window?.setDimAmount(0.4f)
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            dismiss()
            // Host listeners registered for PAYMENT_SUCCESS_DIALOG_RESULT receive a bundle entry
            // of the same name holding the DISMISSED value.
            setFragmentResult(
                "PAYMENT_SUCCESS_DIALOG_RESULT",
                bundleOf("PAYMENT_SUCCESS_DIALOG_RESULT" to "PAYMENT_SUCCESS_DIALOG_DISMISSED")
            )
        }
    }
}
