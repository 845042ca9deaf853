/*
 * Hands the argument bundle's job inputs to RenderProgressViewModel and starts the template
 * download path or the render, by type. Progress LiveData drives the bar and percent text, and the
 * event flow decides between moving on and giving up. The failed flag links them: after back or a
 * retry event, a later completion event no longer navigates.
 */
package com.norsalor.videomaker.presentation.fragments.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseBindingFragment
import app.base.EditorStateViewModel
import app.binding.ProgressFragmentBinding
import com.norsalor.videomaker.R
import java.io.File
import kotlinx.coroutines.launch
import navigation.handleBackPressed
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.Project

/**
 * Downloads a template (TYPE DOWNLOAD) or renders the picked photos into the video (RENDER,
 * REMOVE_WATERMARK), showing the progress, then opens the next screen in place of this one.
 */
class ProgressFragment : BaseBindingFragment<ProgressFragmentBinding>() {
    private val viewModel by viewModel<RenderProgressViewModel>()
    private val editorState by activityViewModel<EditorStateViewModel>()
    /**
     * Read on each access: missing TYPE means DOWNLOAD, and a string naming no ProgressType makes
     * valueOf throw.
     */
    private val type get() = ProgressType.valueOf(requireArguments().getString("TYPE") ?: "DOWNLOAD")
    /**
     * Recomputed each time: the folder named by VIDEO_TITLE in the app's data directory.
     */
    private val templateFolder get() = File(requireContext().dataDir, requireArguments().getString("VIDEO_TITLE").orEmpty())
    /**
     * A plain field outside the saved state, so a recreated fragment starts with it false.
     */
    private var failed = false

    override fun createBinding(inflater: LayoutInflater) = ProgressFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressed(this) { onBackClicked() }
        binding.ivClose.setOnClickListener { onBackClicked() }
        viewModel.progressData.observe(viewLifecycleOwner) {
            binding.progressBar.progressBar.progress = it
            binding.percentage.text = "$it%"
        }
        observeEvents()
        // Only on first creation, so a recreated view attaches the observers without starting the
        // job again.
        if (savedInstanceState == null) start()
    }

    private fun start() {
        val args = requireArguments()
        // A PATH argument wins; without one the template folder is used.
        val path = args.getString("PATH")?.let(::File) ?: templateFolder
        viewModel.startVideoDownload(
            type,
            args.getString("VIDEO_ZIP").orEmpty(),
            args.getString("VIDEO_TITLE").orEmpty(),
            path,
            args.getSerializable("PROJECT") as Project?,
            args.getString("SAVED_URL").orEmpty()
        )
        when (type) {
            // The download branch always works on the template folder, even when PATH was given.
            ProgressType.DOWNLOAD -> viewModel.verifyOrDownload(templateFolder)
            ProgressType.RENDER, ProgressType.REMOVE_WATERMARK -> {
                binding.tvDownload.text = getString(R.string.rendering)
                // ffmpeg writes into <template>/preview, which it does not create itself.
                File(path, "preview").mkdirs()
                // True only for RENDER by a non-subscriber; a subscriber gets false, and
                // REMOVE_WATERMARK always gets false.
                viewModel.setFlag(type == ProgressType.RENDER && !sessionManager.getSubscribedFlow().value)
                viewModel.renderVideo(
                    viewModel.state.value.withWatermark,
                    editorState.getState().value.quality,
                    requireContext().dataDir
                )
            }
            else -> {}
        }
    }

    override fun onBackClicked() {
        super.onBackClicked()
        if (type == ProgressType.DOWNLOAD) viewModel.cancelDownload() else viewModel.cancelRender()
        // Set before popping so a ProgressCancel that still arrives is not treated as completion.
        failed = true
        findNavController().popBackStack()
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so no navigation is tried while the screen is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events().collect { event ->
                    when (event) {
                        is ProgressEvent.ProgressCancel -> if (!failed) onDone()
                        is ProgressEvent.ProgressRetry -> {
                            // Marking failed stops a later ProgressCancel from navigating; the
                            // toast reports the failure before the screen closes.
                            failed = true
                            Toast.makeText(requireContext(), getString(R.string.on_failure_render_message), Toast.LENGTH_LONG).show()
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    /** The next screen replaces this one, so back does not return to a finished job. */
    private fun onDone() {
        val replaceThis = NavOptions.Builder().setPopUpTo(R.id.progress, true).build()
        val state = viewModel.state.value
        // DOWNLOAD continues to photo selection with the template folder's absolute path as PATH.
        if (type == ProgressType.DOWNLOAD) {
            findNavController().navigate(R.id.selectPhotoFragment, bundleOf("PATH" to templateFolder.absolutePath), replaceThis)
        } else {
            // Render results come from the view model state; PATH is forwarded as given, so it is
            // null when the caller passed none.
            findNavController().navigate(
                R.id.saveVideoFragment,
                bundleOf(
                    "VIDEO_URL" to state.videoUrl,
                    "SAVED_URL" to state.videoDoneUri,
                    "PATH" to requireArguments().getString("PATH"),
                    "PROJECT" to state.project,
                    "WATERMARK" to state.withWatermark
                ),
                replaceThis
            )
        }
    }
}
