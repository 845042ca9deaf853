/*
 * Shows a tap-target hint over a result view and keeps a persisted count of how often it was
 * handled, under a fixed key. Invoke reloads that count and, once it reaches the base threshold,
 * skips the hint and calls onDismiss at once. Otherwise the listener forwards target taps to the
 * real view, increments and saves the count, and reports dismissal. A flag stops an outer-circle
 * tap from being handled a second time when its own dismissal arrives.
 */
package com.norsalor.videomaker.presentation.fragments.use_case

import android.view.View

import androidx.fragment.app.Fragment

import com.norsalor.videomaker.R
import com.norsalor.videomaker.utils.SaveLoadData
import com.norsalor.videomaker.utils.ui.Utils
import com.getkeepsafe.taptargetview.TapTargetView

class ResultHintCase(
    private val parentFragment: Fragment,
    private val targetView: View
) : BaseHintCase() {

    /**
     * Built from the fragment's context at construction time, so the fragment must already be
     * attached or requireContext throws.
     */
    private val saveLoadData: SaveLoadData = SaveLoadData(parentFragment.requireContext())

    private var count: Int = 0

    override fun invoke(onDismiss: () -> Unit) {
        this.count = saveLoadData.loadInt("CASE_RESULT_TINT_SHOWN")
        if (count >= hintShowCount) {
            onDismiss.invoke()
            return
        }

        TapTargetView.showFor(
            parentFragment.requireActivity(),
            Utils.getTapTargetButton(
                targetView, true,
                parentFragment.requireContext(), R.string.tip_result_title,
                R.string.tip_result_text, 300
            ),
            object : TapTargetView.Listener() {
                // Set by an outer-circle tap so that the dismissal its dismiss call triggers
                // neither counts again nor repeats onDismiss.
                private var outerCircleHandled = false

                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    targetView.callOnClick()
                    updateTipCount()
                    onDismiss.invoke()
                }

                override fun onOuterCircleClick(view: TapTargetView?) {
                    super.onOuterCircleClick(view)
                    outerCircleHandled = true
                    updateTipCount()
                    view?.dismiss(true)
                    onDismiss.invoke()
                }

                override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                    super.onTargetDismissed(view, userInitiated)
                    if (outerCircleHandled) return
                    onDismiss.invoke()
                    updateTipCount()
                }
            }
        )
    }

    /**
     * Increments the in-memory count and persists it under the same key; for example, a stored 1
     * becomes 2.
     */
    private fun updateTipCount() {
        ++count
        saveLoadData.saveInt("CASE_RESULT_TINT_SHOWN", count)
    }

}
