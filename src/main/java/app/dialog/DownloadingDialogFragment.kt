/*
 * Downloading variant of the progress dialog that reports how long it stayed open. The time from
 * view creation to dismissal is bucketed and logged as an analytics event. If the user taps the
 * cancel card, a canceled fragment result is posted and no timing event is logged.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.norsalor.videomaker.logging.Logger as Analytics
import com.norsalor.videomaker.logging.FirebaseEvents as AnalyticsEvent
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R

class DownloadingDialogFragment : BaseDialogFragment() {
    /**
     * Set in onViewCreated and read in onDismiss to measure how long the dialog was visible.
     */
    private var startTimeMillis: Long = 0
    private var canceled = false

    private fun onCancelClicked(view: View) {
        setFragmentResult(
            "DOWNLOADING_DIALOG_RESULT",
            bundleOf("DOWNLOADING_DIALOG_RESULT" to "DOWNLOADING_DIALOG_CANCELED")
        )
        // Set before dismiss so that onDismiss, which runs during dismissal, sees it and skips the
        // timing event.
        canceled = true
        // dismiss needs the fragment to be attached to a FragmentManager.
        if (isAdded) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!canceled) {
            val duration = System.currentTimeMillis() - startTimeMillis
            // The buckets are half-open ranges in milliseconds. For example, 4200 ms fails the
            // first two tests and matches below 5000, so 3_5 is appended to the event name.
            val range = when {
                duration < 1000 -> "0_1"
                duration < 3000 -> "1_3"
                duration < 5000 -> "3_5"
                duration < 7000 -> "5_7"
                duration < 10000 -> "7_10"
                duration < 15000 -> "10_15"
                else -> "15_plus"
            }
            Analytics.logEvent("${AnalyticsEvent.TEMPLATE_UNZIPPED_TIME.eventName}_$range")
        }
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this dialog reports the screen again.
        MyApplication.setCurrentScreen("loading")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimeMillis = System.currentTimeMillis()
        binding.titleText.text = getString(R.string.downloading)
        binding.downloadingText.text = getString(R.string.downloading_text)
        binding.cancelCard.setOnClickListener { onCancelClicked(it) }
    }
}
