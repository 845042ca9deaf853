/*
 * Shows a non-cancelable rounded dialog whose button closes it only once PermissionHelper reports
 * the permission granted, then runs a callback given at creation. create stores the callback, each
 * button click checks the permission, and onDismiss invokes the callback after the dialog has
 * closed.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base.BindingFragment
import app.binding.NoInternetDialogBinding
import app.util.PermissionHelper
import com.norsalor.videomaker.R

class ActionDialogFragment :
  BindingFragment<NoInternetDialogBinding>() {
  /**
   * Held only in this instance, not in the fragment arguments, so a fragment the system recreates
   * has null here and the safe call skips it.
   */
  private var onDismissAction: (() -> Unit)? = null

  override fun inflateBinding(inflater: LayoutInflater) =
    NoInternetDialogBinding.inflate(inflater)

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Set before the dialog is built so back presses and outside taps cannot close it, which
    // leaves the button as the only way out.
    isCancelable = false
    return super.onCreateDialog(savedInstanceState)
      .apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
        window?.setDimAmount(0.4f)
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.retryButton.setOnClickListener(::onPermissionClicked)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    onDismissAction?.invoke()
  }

  fun setOnDismissAction(onDismissAction: () -> Unit) {
    this.onDismissAction = onDismissAction
  }

  /**
   * When the check fails nothing happens and the dialog stays open, so the user can tap again
   * after granting.
   */
  private fun onPermissionClicked(view: View) {
    if (PermissionHelper.hasPermission(requireContext()))
      dismiss()
  }

  companion object {
    fun create(onDismissAction: () -> Unit): ActionDialogFragment {
      return ActionDialogFragment().apply {
        setOnDismissAction(onDismissAction)
      }
    }
  }
}
