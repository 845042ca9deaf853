package com.norsalor.videomaker.presentation.fragments.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment
import app.binding.AlbumFragmentBinding
import app.gallery.AlbumAdapter
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import kotlinx.coroutines.launch
import navigation.handleBackPressed
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The saved videos (Movies/<app_name>); a tap opens one on the result screen.
 */
class AlbumFragment : BaseBindingFragment<AlbumFragmentBinding>() {

    private val viewModel: AlbumViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater) = AlbumFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressed(this) { onBackClicked() }
        binding.videoList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.backButton.setOnClickListener { onBackClicked() }
        binding.backImage.setOnClickListener { onBackClicked() }

        // The empty notice waits for the first listing, so it does not flash before it.
        var listed = false
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.videoList.adapter = AlbumAdapter(state.albumList, this@AlbumFragment)
                binding.adContainer.isVisible = state.shouldShowNative
                binding.noVideosLayout.isVisible = listed && state.albumList.isEmpty()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                listed = true
                binding.noVideosLayout.isVisible = viewModel.state.value.albumList.isEmpty()
            }
        }
        viewModel.getAlbumList()
    }

    override fun onBackClicked() {
        super.onBackClicked()
        // From the main screen's strip the album goes back there; from a push or the splash
        // extra there is nothing behind it but the splash, so it opens the main screen.
        if (MyApplication.albumFromMain) {
            MyApplication.albumFromMain = false
            findNavController().navigateUp()
        } else {
            findNavController().navigate(getMainScreenId(), null, NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build())
        }
    }
}
