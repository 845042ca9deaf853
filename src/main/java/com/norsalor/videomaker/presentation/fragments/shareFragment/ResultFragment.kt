/*
 * Shows the finished video with its share actions, followed by a grid of templates to try next. On
 * the first creation the arguments go to the view model, which from then on holds the file, the
 * saved and source paths, the path and the project; recreated views reuse that state. The header
 * adapter is chosen by the remote funnel setting, and header and templates are joined in one
 * staggered grid. Sharing sends the gallery copy's MediaStore URI to a target app's package or to
 * a chooser. The watermark action goes through the paywall to the progress screen, carrying the
 * same project and paths.
 */
package com.norsalor.videomaker.presentation.fragments.shareFragment

import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BaseBindingFragment
import app.base.EditorStateViewModel
import app.binding.ResultFragmentBinding
import app.gallery.TemplateAdapter2
import app.paywall.PaywallSource
import app.remoteconfig.RemoteConfigSource
import app.share.VideoShareAdapter
import app.share.VideoShareAdapter2
import app.tips.ResultTintTip
import com.norsalor.videomaker.R
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.remote_config.models.FunnelSettings
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.presentation.fragments.shareFragment.ShareContract.ShareType as ShareTarget
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation.handleBackPressed
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.Project

/**
 * The rendered (or saved) video with its share buttons on top, and templates to try next below.
 */
class ResultFragment : BaseBindingFragment<ResultFragmentBinding>() {

    private val viewModel: ShareViewModel by viewModel()
    private val editorState: EditorStateViewModel by activityViewModel()
    /**
     * Remote settings; only the funnel setting is read here.
     */
    private val settings: RemoteConfigSource by inject()

    /**
     * Handed to the header adapter as its pause and animation flags.
     */
    private val pauseVideo = MutableStateFlow(false)
    private val animationState = MutableStateFlow(true)

    override fun createBinding(inflater: LayoutInflater) = ResultFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Only the first onViewCreated feeds the arguments in; after that the view model already
        // has a file.
        if (viewModel.state.value.file == null) {
            viewModel.shareVideo(
                args.getString("VIDEO_URL"),
                args.getString("SAVED_URL").orEmpty(),
                args.getString("PATH").orEmpty(),
                args.getSerializable("PROJECT") as Project?
            )
        }
        // A video opened from the album is already final: no watermark control on it.
        val fromAlbum = args.getString("FROM_WHERE_KEY") == "FROM_ALBUM"
        // The watermark control shows only for a video not opened from the album, when the
        // WATERMARK argument (default true) allows it, and when the user has no subscription.
        val showWatermark = !fromAlbum && args.getBoolean("WATERMARK", true) &&
            !sessionManager.getSubscribedFlow().value
        val uri = Uri.fromFile(viewModel.state.value.file)
        // When no funnel setting is present, the default funnel is used.
        val funnel = settings.funnelSettings ?: FunnelSettings.DEFAULT_FUNNEL

        // The default funnel gets VideoShareAdapter2. Any other funnel gets VideoShareAdapter,
        // which also receives the funnel itself.
        val header: RecyclerView.Adapter<*> = if (funnel == FunnelSettings.DEFAULT_FUNNEL) {
            VideoShareAdapter2(::share, uri, viewLifecycleOwner.lifecycle, pauseVideo, animationState, showWatermark, ::removeWatermark)
        } else {
            VideoShareAdapter(::share, uri, viewLifecycleOwner.lifecycle, pauseVideo, animationState, showWatermark, funnel, ::removeWatermark)
        }
        // The subscription value is read once here, so the adapter keeps the value it had when the
        // view was created. Each hint request builds a ResultTintTip on the target view and passes
        // done to showIfNeeded.
        val templates = TemplateAdapter2(
            requireActivity(), this, editorState, sessionManager.getSubscribedFlow().value, funnel,
            hint = { target, done -> ResultTintTip(this, target).showIfNeeded(done) }
        )
        // Two columns, with the header and the template cards sharing one list through
        // ConcatAdapter.
        binding.rvResult.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvResult.adapter = ConcatAdapter(header, templates)

        // System back, the close icon and the back button all log the event and navigate up; Home
        // goes straight to the main screen.
        handleBackPressed(this) { onBackClicked() }
        binding.ivClose.setOnClickListener { onBackClicked() }
        binding.btnBack.setOnClickListener { onBackClicked() }
        binding.buttonHome.setOnClickListener { findNavController().navigate(getMainScreenId()) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the VideoModel entries among the state's items reach the template grid.
            viewModel.state.collect { state ->
                templates.submitList(state.items.filterIsInstance<VideoModel>())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                binding.layoutNoInternetConnection.isVisible = event == ShareEvent.ShareClose.INSTANCE
            }
        }
    }

    override fun onBackClicked() {
        super.onBackClicked()
        Analytics.logEvent(AnalyticsEvent.TEMPLATE_DONE_BACK)
        findNavController().navigateUp()
    }

    private fun share(target: ShareTarget) {
        // If canRequest refuses, nothing happens; otherwise the target is marked before the
        // install check and the send.
        if (!viewModel.canRequest(target)) return
        viewModel.markRequested(target)
        Analytics.logEvent(AnalyticsEvent.TEMPLATE_DONE_SHARE)
        val packageName = target.packageName
        // When the target names a package that is not installed, its error text is shown (if it
        // has one) and nothing is sent.
        if (packageName != null && !isInstalled(packageName)) {
            target.error?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
            .setType("video/mp4")
            .putExtra(Intent.EXTRA_STREAM, videoContentUri())
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A target with a package gets the intent directly; a target without one opens the system
        // chooser.
        if (packageName != null) startActivity(intent.setPackage(packageName))
        else startActivity(Intent.createChooser(intent, getString(R.string.share_video_with_friends)))
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and only that exception
     * becomes false.
     */
    private fun isInstalled(packageName: String) = try {
        requireContext().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The gallery copy's MediaStore row (a render's saved copy, or the album file), found by its name. */
    private fun videoContentUri(): Uri? {
        // The saved copy's name is used, or the source url's name when nothing is saved. Example:
        // a saved path ending in clip.mp4 looks up the row whose DISPLAY_NAME is clip.mp4.
        val name = File(viewModel.state.value.saved.ifEmpty { viewModel.state.value.url }).name
        requireContext().contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media._ID),
            "${MediaStore.Video.Media.DISPLAY_NAME}=?",
            arrayOf(name),
            null
        )?.use {
            // The first matching row's id builds the content URI; with no matching row or a null
            // cursor the result is null.
            if (it.moveToFirst()) return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, it.getLong(0))
        }
        return null
    }

    /**
     * The paywall gets the progress screen as its destination, REMOVE_WATERMARK arguments built
     * from the current state, and RESULT_WATERMARK as its source.
     */
    private fun removeWatermark() {
        val state = viewModel.state.value
        findNavController().navigate(
            getPaywallId(),
            bundleOf(
                "DESTINATION" to R.id.progress,
                "DESTINATION_ARGUMENTS" to bundleOf(
                    "TYPE" to "REMOVE_WATERMARK",
                    "PROJECT" to state.project,
                    "SAVED_URL" to state.saved,
                    "PATH" to state.path
                ),
                "FROM_DESTINATION" to PaywallSource.RESULT_WATERMARK.name
            )
        )
    }
}
