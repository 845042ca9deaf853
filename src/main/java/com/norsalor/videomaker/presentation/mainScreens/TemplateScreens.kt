package com.norsalor.videomaker.presentation.mainScreens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.dialog.DownloadingDialogFragment
import com.google.android.material.tabs.TabLayout
import com.norsalor.videomaker.R
import java.io.File

// What the template screens share: the category tabs, the download dialog and the way on to the
// photo picker once a template's folder is unpacked.

/** Fills the tabs once, marking the selected category, then reports each tab chosen by index. */
internal fun TabLayout.showCategories(titles: List<String>, selected: String, onSelect: (Int) -> Unit) {
    if (tabCount > 0 || titles.isEmpty()) return
    titles.forEach { addTab(newTab().setText(it), it == selected) }
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = onSelect(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    })
}

internal fun Fragment.showDownloading(dialog: DownloadingDialogFragment, show: Boolean) {
    if (show && !dialog.isAdded) dialog.showNow(childFragmentManager, null)
    if (!show && dialog.isAdded) dialog.dismissAllowingStateLoss()
}

/** The dialog's Cancel button answers with this result. */
internal fun Fragment.onDownloadCanceled(cancel: () -> Unit) =
    childFragmentManager.setFragmentResultListener("DOWNLOADING_DIALOG_RESULT", viewLifecycleOwner) { _, _ -> cancel() }

internal fun Fragment.openPhotoPicker(folder: File?) =
    findNavController().navigate(R.id.action_template_to_photo, bundleOf("PATH" to folder?.absolutePath))
