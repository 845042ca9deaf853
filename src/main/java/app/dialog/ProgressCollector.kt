/*
 * Writes each progress value from a flow into the dialog's bar. Once a value reaches 100 or more,
 * it shows a push notification built from the first registry entry.
 */
package app.dialog

import android.view.View
import app.binding.DownloadFileDialogBinding
import pushcontent.PushContentRegistry
import app.push.PushNotifier
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(
  private val binding: DownloadFileDialogBinding,
  private val view: View
) : FlowCollector<Int> {

  override suspend fun emit(value: Int) {
    binding.progressBar.progress = value
    if (value >= 100) {
        PushNotifier().showPush(view.context, PushContentRegistry.all().component1(), true)
    }
  }
}
