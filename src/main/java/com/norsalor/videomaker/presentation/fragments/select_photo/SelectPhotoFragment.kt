/*
 * Lets the user fill a template's photo slots from device images and starts the render once every
 * slot holds a picked photo. The view model first reports that it has loaded, and only then are
 * permissions requested; granting them loads images and folders, which return as ShowImages events
 * that refresh the slot strip and the gallery grid. A pick arrives as a cropping event. crop
 * snapshots the template's slot commands on its first call and hands the image to the view model,
 * and the next ShowImages runs the render check again. startRenderWhenFilled compares the current
 * slot commands with that snapshot and goes to the progress screen only when no slot still holds
 * its template command.
 */
package com.norsalor.videomaker.presentation.fragments.select_photo

import android.Manifest
import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.base.EditorStateViewModel
import app.binding.SelectPhotoFragmentBinding
import app.gallery.CardAdapter
import app.gallery.PhotoAdapter
import com.norsalor.videomaker.R
import com.norsalor.videomaker.presentation.adapters.data.MediaCardItem
import com.norsalor.videomaker.presentation.adapters.data.PhotoItem
import com.norsalor.videomaker.presentation.fragments.select_photo.PhotoSelectorContract.ImageToCrop
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.ItemCommand
import java.io.File
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent

/**
 * Fills the template's photo slots from the device's images; once every slot holds a photo the
 * render starts.
 */
class SelectPhotoFragment : BaseBindingFragment<SelectPhotoFragmentBinding>() {
    /**
     * Scoped to this fragment, so the slot state, folders and output directory last as long as
     * this screen's back-stack entry.
     */
    private val viewModel by viewModel<SelectPhotoViewModel>()
    /**
     * Shared with the activity; it receives the finished project before the render screen opens.
     */
    private val editorState by activityViewModel<EditorStateViewModel>()
    private val cardAdapter = CardAdapter()
    /**
     * Created in onViewCreated because the adapter takes this fragment as an argument.
     */
    private lateinit var photoAdapter: PhotoAdapter

    /** The template's own slot commands, before any pick replaced them. */
    private var templateImages = listOf<ItemCommand>()
    /** A pick is on its way into a slot; the render may start once it is cached. */
    private var picking = false

    override fun createBinding(inflater: LayoutInflater) = SelectPhotoFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreen(AnalyticsEvent.PHOTOSELECT)
        photoAdapter = PhotoAdapter(this) { }
        binding.rvImages.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.adapter = cardAdapter
        // Three columns of gallery thumbnails.
        binding.galleryTable.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.galleryTable.adapter = photoAdapter

        binding.ivClose.setOnClickListener { onBackClicked() }
        binding.selector.setOnClickListener { showFolders() }
        // Both continue buttons run the same check, which returns without doing anything while any
        // slot still holds a template command.
        binding.btnContinue.setOnClickListener { startRenderWhenFilled() }
        binding.btnContinueBig.setOnClickListener { startRenderWhenFilled() }

        // Permissions are asked for only after the view model reports it has loaded, and the
        // progress bar stays visible until then.
        viewModel.getState2().observe(viewLifecycleOwner) { loaded ->
            binding.progressBar.isVisible = !loaded
            if (loaded) {
                setPermissions(arrayOf(imagesPermission()))
                requestPermissions(false)
            }
        }
        observeEvents()
        // The output is prepared only while the view model has no directory, so a recreated view
        // keeps the one already set.
        if (viewModel.getState().value.directory == null) {
            viewModel.prepareOutput(File(requireArguments().getString("PATH").orEmpty()))
        }
    }

    override fun onBackClicked() {
        super.onBackClicked()
        findNavController().popBackStack()
    }

    override fun onPermissionsGranted(contentResolver: ContentResolver, shouldLog: Boolean) {
        super.onPermissionsGranted(contentResolver, shouldLog)
        // Images load first, then the folder list is built; showFolders later reads that list from
        // state.
        viewModel.loadDeviceImages(contentResolver)
        viewModel.buildFolderList()
    }

    /**
     * From API 33 (TIRAMISU) Android grants image reads through READ_MEDIA_IMAGES; older versions
     * use READ_EXTERNAL_STORAGE.
     */
    private fun imagesPermission() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * The event payloads are cast to their element types, and this silences the unchecked-cast
     * warning.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events().collect { event ->
                    when (event) {
                        is SelectPhotoEvent.ShowImages -> {
                            // toList gives each adapter a new list instance on every event.
                            cardAdapter.submitList((event.items as List<MediaCardItem>).toList())
                            photoAdapter.submitList((event.galleryItems as List<PhotoItem>).toList())
                            // While a pick is pending, every refreshed list is a chance to start
                            // the render: once the state shows the new photo in its slot, the
                            // check passes.
                            if (picking) startRenderWhenFilled()
                        }
                        is SelectPhotoEvent.PickImage -> viewModel.addImages(listOf(event.uri))
                        // No cropper is bundled: the picked image goes to its slot as it is.
                        is SelectPhotoEvent.CroppingImage -> crop(event.index, event.imageToCrop)
                        is SelectPhotoEvent.CroppingImageList ->
                            (event.images as List<ImageToCrop>).forEachIndexed(::crop)
                        is SelectPhotoEvent.SelectingImage -> {
                            Analytics.logEvent(AnalyticsEvent.PHOTOSELECT_SLOT)
                            // The tapped slot becomes the current position for the next pick.
                            viewModel.setCurrentPosition(event.index)
                        }
                        is SelectPhotoEvent.SelectPhotoDismiss -> findNavController().popBackStack()
                    }
                }
            }
        }
    }

    /**
     * The template's commands are snapshotted on the first pick only, before updateImage replaces
     * any of them, so later comparisons see the originals. If the project has no images yet, the
     * snapshot stays empty and is taken again on the next pick.
     */
    private fun crop(index: Int, image: ImageToCrop) {
        if (templateImages.isEmpty()) {
            templateImages = viewModel.getState().value.renderProject?.images?.toList().orEmpty()
        }
        picking = true
        // The picked URI's path is handed over with the index of the slot it fills.
        viewModel.updateImage(image.uri.path.orEmpty(), index)
    }

    /**
     * The menu lists the localized "all photos" title first, then the state's folders. The chosen
     * title is shown on the selector and passed to the view model together with the "all" title.
     */
    private fun showFolders() {
        val all = getString(R.string.all_photos)
        PopupMenu(requireContext(), binding.selector).apply {
            (listOf(all) + viewModel.getState().value.folders).forEach { menu.add(it) }
            setOnMenuItemClickListener {
                binding.expandMore.text = it.title
                viewModel.filterByFolder(it.title.toString(), all)
                true
            }
        }.show()
    }

    /** Every slot holds its cached photo once none of the template's own commands is left. */
    private fun startRenderWhenFilled() {
        val state = viewModel.getState().value
        val project = state.renderProject ?: return
        // Example: with snapshot [T0, T1, T2], images [P0, T1, P2] still match at index 1, so
        // nothing happens; [P0, P1, P2] match nowhere and the render starts. An empty snapshot,
        // where nothing has been picked yet, also returns here.
        if (templateImages.isEmpty() || project.images.indices.any { project.images[it] == templateImages[it] }) return
        // Cleared before navigating so that a later ShowImages does not start a second render.
        picking = false
        // The project goes into the shared editor state as well as into the navigation bundle.
        editorState.setProject(project)
        findNavController().navigate(
            R.id.progress,
            bundleOf("TYPE" to "RENDER", "PROJECT" to project, "PATH" to state.directory?.absolutePath)
        )
    }
}
