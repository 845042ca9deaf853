/*
 * Shows a tap-target hint over the photo selector, using its own storage key and a store resolved
 * through Koin. Invoke calls onDismiss straight away when the stored count has reached the base
 * threshold. The count is written only from onTargetDismissed, so an outer-circle tap just
 * dismisses the view and leaves counting and the callback to that handler.
 */
package com.norsalor.videomaker.presentation.fragments.use_case

import android.view.View

import androidx.fragment.app.Fragment

import com.norsalor.videomaker.R
import com.norsalor.videomaker.utils.SaveLoadData
import com.norsalor.videomaker.utils.ui.Utils
import com.getkeepsafe.taptargetview.TapTargetView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectorPhotoHintCase(
    private val parentFragment: Fragment,
    private val targetView: View
) : BaseHintCase(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use in invoke, so Koin must be started with a
     * SaveLoadData definition by then.
     */
    private val saveLoadData: SaveLoadData by inject()

    private var count = 0

    override fun invoke(onDismiss: () -> Unit) {
        this.count = saveLoadData.loadInt("SELECTOR_TIP_DONE_KEY")
        if (this.count >= hintShowCount) {
            onDismiss.invoke()
            return
        }
        TapTargetView.showFor(
            parentFragment.requireActivity(),
            Utils.getTapTargetButton(
                targetView, true,
                parentFragment.requireContext(), R.string.show_case_selector_title,
                R.string.show_case_selector_text, 100
            ),
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    // Forwards the tap so the real selector action runs as if the user had pressed
                    // it.
                    targetView.callOnClick()
                    onDismiss.invoke()
                }

                override fun onOuterCircleClick(view: TapTargetView?) {
                    super.onOuterCircleClick(view)
                    // dismiss leads to onTargetDismissed, which runs onDismiss.
                    view?.dismiss(true)
                }

                override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                    super.onTargetDismissed(view, userInitiated)
                    onDismiss.invoke()
                    updateTipCount()
                }
            }
        )
    }

    private fun updateTipCount() {
        ++count
        saveLoadData.saveInt("SELECTOR_TIP_DONE_KEY", count)
    }
}
