/*
 * Fills a horizontal category strip and a two-column template grid from HomeViewModel's state
 * flow, and sets the refresh spinner, loading and no-data layouts from its event flow. The view
 * model lives with this fragment, the editor state with the activity. Taps open settings, the
 * album or the paywall.
 */
package com.norsalor.videomaker.presentation.fragments.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.base.EditorStateViewModel
import app.binding.LibraryFragmentBinding
import app.gallery.CategoryAdapter
import app.gallery.TemplateAdapter2
import app.paywall.PaywallSource
import app.remoteconfig.RemoteConfigSource
import com.norsalor.videomaker.R
import com.norsalor.videomaker.presentation.fragments.library.LibraryContract.Effect
import com.norsalor.videomaker.remote_config.models.FunnelSettings
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.home.HomeViewModel

/**
 * The template library: categories on top, the chosen category's templates below.
 */
class LibraryFragment : BaseBindingFragment<LibraryFragmentBinding>() {

    private val viewModel: HomeViewModel by viewModel()
    /**
     * Shared through the activity, so the template adapter works on the same editor state as the
     * other template screens.
     */
    private val editorState: EditorStateViewModel by activityViewModel()
    private val settings: RemoteConfigSource by inject()

    override fun createBinding(inflater: LayoutInflater) = LibraryFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryAdapter = CategoryAdapter()
        // value reads the subscription once, so the adapter keeps the status from when this view
        // was built; a missing remote funnel setting falls back to the default.
        val templateAdapter = TemplateAdapter2(
            requireActivity(), this, editorState, sessionManager.getSubscribedFlow().value,
            settings.funnelSettings ?: FunnelSettings.DEFAULT_FUNNEL
        )
        binding.allCategoryList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.allCategoryList.adapter = categoryAdapter
        binding.allVideosList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.allVideosList.adapter = templateAdapter

        // The spinner started here is stopped by the next effect in the event collector, not by
        // new state.
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        binding.settingsButton.setOnClickListener { findNavController().navigate(R.id.action_libraryFragment_to_settingsFragment) }
        binding.albumLayout.setOnClickListener { findNavController().navigate(R.id.albumFragment) }
        binding.premiumButton.setOnClickListener {
            findNavController().navigate(
                getPaywallId(),
                bundleOf(
                    "DESTINATION" to R.id.libraryFragment,
                    "DESTINATION_ARGUMENTS" to bundleOf(),
                    "FROM_DESTINATION" to PaywallSource.LIBRARY.name
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each state emission resubmits both lists and the selection; toList hands the
            // category adapter a fresh copy every time.
            viewModel.state.collect { state ->
                categoryAdapter.submitList(state.categories.toList())
                categoryAdapter.setSelectedPosition(state.selectedPosition)
                templateAdapter.submitList(state.videos)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every effect ends refreshing; Idle shows only progress, NoNetwork or Error shows
            // only no-data, and any other effect hides both.
            viewModel.events.collect { effect ->
                binding.swipeRefresh.isRefreshing = false
                binding.progressLayout.isVisible = effect == Effect.Idle
                binding.noDataLayout.isVisible = effect == Effect.NoNetwork || effect == Effect.Error
            }
        }
        // The view model outlives the view while the fragment is on the back stack, so a rebuilt
        // view that already has categories skips this.
        if (viewModel.state.value.categories.isEmpty()) viewModel.restoreSelectedCategory()
    }
}
