/*
 * A non-cancelable progress dialog that subclasses extend, showing a bar driven by the parent
 * fragment's progress flow. Once that flow reaches 100, it raises a notification using the first
 * VIDEO_PUSHES entry. A native ad is loaded into the placeholder unless the current navigation
 * destination is the template paywall. The ad container is collapsed for premium users or in that
 * flow.
 */
package com.norsalor.videomaker.presentation.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norsalor.videomaker.R
import com.norsalor.videomaker.admob.domain.NativeManager
import com.norsalor.videomaker.databinding.DialogDownloadFileBinding
import com.norsalor.videomaker.presentation.base.BindingDialog
import com.norsalor.videomaker.presentation.base.Progressive
import com.norsalor.videomaker.pushes.LyricPusher
import com.norsalor.videomaker.pushes.content.VIDEO_PUSHES
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class WaitingDialog : BindingDialog<DialogDownloadFileBinding>() {
    private val nativeManager: NativeManager by inject()
    override fun inflate(inflater: LayoutInflater) =
        DialogDownloadFileBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        with(binding) {
            // True only when the navigation controller's current destination is the
            // templatePaywall destination.
            val isTemplateFlow =
                findNavController().currentDestination == findNavController().findDestination(R.id.templatePaywall)
            root.layoutParams = root.layoutParams.apply {
                // Integer math sets the width to 90% of the screen; a 1080-pixel-wide screen gives
                // 972.
                width = resources.displayMetrics.widthPixels * 9 / 10
            }
            progressDownloadVideo.progress = 0
            lifecycleScope.launch {
                // The block reruns each time the dialog returns to STARTED, so the ad request can
                // repeat after the dialog was stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    if (!isTemplateFlow) {
                        nativeManager.showNativeWhenLoaded(flAdplaceholder)
                    }
                }
            }
            progressDownloadVideo.visibility = View.VISIBLE
            animationView.visibility = View.GONE
            // The parent fragment must implement Progressive or the cast throws; every emitted
            // value of 100 or more shows the notification again.
            lifecycleScope.launch(Dispatchers.IO) {
                (parentFragment as Progressive).progress.collect {
                    progressDownloadVideo.progress = it
                    if (it >= 100) {
                        LyricPusher().show(view.context, VIDEO_PUSHES[0], true)
                    }
                }
            }
            // No ad space for premium users or inside the template paywall flow
            if (isPremium.value || isTemplateFlow) {
                frameAdContainer.layoutParams = frameAdContainer.layoutParams.apply {
                    height = 0
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
        // The window behind the dialog is dimmed to 40%.
        dialog.window?.setDimAmount(0.4f)
        return dialog
    }
}
