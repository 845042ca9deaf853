/*
 * Base for dialogs that show a progress bar fed by their parent fragment. On view creation it
 * blocks cancellation, sizes the card and resets the bar. It then collects the parent's
 * progressFlow through ProgressCollector, which writes each value into the bar.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.base.BindingFragment
import app.base.Progressive
import app.binding.DownloadFileDialogBinding
import com.norsalor.videomaker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/// displays processing UI
abstract class BaseDialogFragment : BindingFragment<DownloadFileDialogBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) =
        DownloadFileDialogBinding.inflate(inflater)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
            window?.setDimAmount(0.4f)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        // The card takes ninety percent of the screen width. On a 1080 px wide display this gives
        // 972 px, and integer division drops any fraction.
        binding.root.updateLayoutParams {
            width = resources.displayMetrics.widthPixels * 9 / 10
        }
        with(binding) {
            progressBar.progress = 0
            progressBar.visibility = View.VISIBLE
            animationView.visibility = View.GONE
        }
        // The parent fragment must implement Progressive, or the cast throws. Collection runs on
        // the main thread in the fragment's lifecycleScope and stops when that lifecycle is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            (parentFragment as Progressive).progressFlow()
                .collect(ProgressCollector(binding, view))
        }
    }
}
