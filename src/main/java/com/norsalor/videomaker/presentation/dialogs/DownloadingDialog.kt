/*
 * Shows a cancellable downloading wait dialog on top of WaitingDialog and logs how long it stayed
 * open. onViewCreated records the start time and wires the cancel button, which posts a fragment
 * result and marks the close as user-driven. onDismiss reads that flag and logs the elapsed time
 * as a bucketed event only when the button did not cause the close. onPause and onResume hide and
 * show the ad placeholder.
 */
package com.norsalor.videomaker.presentation.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.DialogDownloadFileBinding
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger

class DownloadingDialog : WaitingDialog() {

    /**
     * Set only by the cancel button; a true value makes onDismiss skip the timing log.
     */
    private var isUserCancelled = false
    private var startTime: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Record the start time when the dialog is created
        startTime = System.currentTimeMillis()

        binding.tvTitle.setText(getString(R.string.downloading))
        binding.tvDownloading.setText(getString(R.string.downloading_text))
        // The flag is set before dismiss so that onDismiss, which dismiss leads to, already sees
        // the cancel.
        binding.llCancelDownload.setOnClickListener {
            setFragmentResult(
                "DOWNLOADING_DIALOG_RESULT",
                bundleOf("DOWNLOADING_DIALOG_RESULT" to "DOWNLOADING_DIALOG_CANCELED")
            )
            isUserCancelled = true
            // Keeps dismiss from running on a fragment that is no longer attached.
            if (isAdded) {
                dismiss()
            }
        }
        // For premium users the ad container is collapsed to zero height and removed from layout.
        if ((isPremium.value)) {
            binding.frameAdContainer.apply {
                layoutParams = layoutParams.apply {
                    height = 0
                }
            }
            binding.frameAdContainer.visibility = View.GONE
        }
    }


    override fun onPause() {
        super.onPause()
        binding.flAdplaceholder.visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isUserCancelled) {
            val endTime = System.currentTimeMillis()

            // Calculate the total time the dialog was open for
            val totalDialogTimeMillis = endTime - startTime

            // Log the time in one of the predefined ranges
            when {
                totalDialogTimeMillis < 1000 -> Logger.logToFirebase(FirebaseEvents.TEMPLATE_UNZIPPED_TIME.low() + "_" + "0_1")
                totalDialogTimeMillis < 3000 -> Logger.logToFirebase(FirebaseEvents.TEMPLATE_UNZIPPED_TIME.low() + "_" + "1_3")
                totalDialogTimeMillis < 5000 -> Logger.logToFirebase(FirebaseEvents.TEMPLATE_UNZIPPED_TIME.low() + "_" + "3_5")
                totalDialogTimeMillis < 7000 -> Logger.logToFirebase(FirebaseEvents.TEMPLATE_UNZIPPED_TIME.low() + "_" + "5_7")
                totalDialogTimeMillis < 10000 -> Logger.logToFirebase(FirebaseEvents.TEMPLATE_UNZIPPED_TIME.low() + "_" + "7_10")
                totalDialogTimeMillis < 15000 -> Logger.logToFirebase(FirebaseEvents.TEMPLATE_UNZIPPED_TIME.low() + "_" + "10_15")
                else -> Logger.logToFirebase(FirebaseEvents.TEMPLATE_UNZIPPED_TIME.low() + "_" + "15_plus")
            }
        }

        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        MyApplication.setCurrentView("loading")
        binding.flAdplaceholder.visibility = View.VISIBLE
    }

}
