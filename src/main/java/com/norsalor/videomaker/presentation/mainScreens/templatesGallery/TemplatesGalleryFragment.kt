/*
 * Shows template categories as tabs over a list of templates, and turns a tapped template into a
 * download that ends in the photo picker. The fragment redraws from each emission of
 * viewModel.state and reacts to the one-off effects on viewModel.events. A row tap passes the
 * template's zip and title to showRestore. Downloading shows the dialog; Idle hides it, opens the
 * picker on the state's folder and clears the selection. Categories are fetched only while the
 * state holds none.
 */
package com.norsalor.videomaker.presentation.mainScreens.templatesGallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.base.EditorStateViewModel
import app.base.Progressive
import app.binding.FragmentTemplatesGalleryBinding
import app.dialog.DownloadingDialogFragment
import app.ui.adapter.VideoListAdapter
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.mainScreens.onDownloadCanceled
import com.norsalor.videomaker.presentation.mainScreens.openPhotoPicker
import com.norsalor.videomaker.presentation.mainScreens.showCategories
import com.norsalor.videomaker.presentation.mainScreens.showDownloading
import com.norsalor.videomaker.presentation.mainScreens.templatesGallery.TemplatesGalleryContract.Effect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Category tabs over a list of templates, without ads: a template downloads here and opens in the
 * photo picker.
 */
class TemplatesGalleryFragment : BaseBindingFragment<FragmentTemplatesGalleryBinding>(), Progressive {

    private val viewModel: TemplatesGalleryViewModel by viewModel()
    private val editorState: EditorStateViewModel by activityViewModel()
    /**
     * One dialog instance lives as long as the fragment and is passed to every showDownloading
     * call, both to show it and to hide it.
     */
    private val downloadingDialog = DownloadingDialogFragment()

    override val progress get() = viewModel.progress

    override fun createBinding(inflater: LayoutInflater) = FragmentTemplatesGalleryBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click callback gets Any?; rows must be VideoModel with a non-null videoZip, or the
        // cast or the !! throws.
        val videoAdapter = VideoListAdapter(requireActivity(), this, editorState) { video: Any? ->
            (video as VideoModel).let { viewModel.showRestore(it.videoZip!!, it.title) }
        }
        binding.rvVideos.layoutManager = LinearLayoutManager(requireContext())
        binding.rvVideos.adapter = videoAdapter
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        onDownloadCanceled { viewModel.cancelDownload() }

        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and start again, with a new adapter, on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.tabCategories.showCategories(state.categories.map { it.title }, state.selectedCategory, viewModel::onCategoryClick)
                videoAdapter.submitList(state.videos)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { effect ->
                when (effect) {
                    Effect.Downloading -> showDownloading(downloadingDialog, true)
                    // Idle comes once the template's folder is unpacked.
                    Effect.Idle -> {
                        showDownloading(downloadingDialog, false)
                        // state.value is read when Idle arrives, so folder must already be set by
                        // then.
                        openPhotoPicker(viewModel.state.value.folder)
                        // The selection is cleared only after the picker has been opened on the
                        // folder.
                        viewModel.clearSelection()
                    }
                }
            }
        }
        // The view model is scoped to the fragment, so when the user returns to this screen it
        // still holds its categories and no new fetch is made.
        if (viewModel.state.value.categories.isEmpty()) viewModel.refreshCategories()
    }
}
