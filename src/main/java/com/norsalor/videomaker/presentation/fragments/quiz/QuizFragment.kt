/*
 * Hosts the quiz pager and turns its pages when the activity-scoped QuizViewModel emits a TurnPage
 * effect, which the child pages trigger through that same view model. Each turn disables Skip,
 * waits 500 ms, then either moves the pager or, for an index past 2, navigates to the progress
 * screen.
 */
package com.norsalor.videomaker.presentation.fragments.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.FragmentQuizBinding
import com.norsalor.videomaker.presentation.base.BindingFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class QuizFragment : BindingFragment<FragmentQuizBinding>() {

    /**
     * Scoped to the activity, so the fragments inside the pager get this same instance and their
     * turnPage calls reach the collector below.
     */
    private val viewModel: QuizViewModel by activityViewModel()

    override fun inflate(inflater: LayoutInflater): FragmentQuizBinding {
        return FragmentQuizBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
        binding.tvSkip.setOnClickListener {
            findNavController().navigate(mainScreenId)
        }
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect {
                if (it is QuizContract.Effect.TurnPage) {
                    turnPage(it.page)
                }
            }
        }
    }

    private fun setAdapter() {
        binding.pager.adapter = QuizPageAdapter(childFragmentManager)
    }


    fun turnPage(pos: Int) {
        // Turns requested while detached are dropped.
        if (this.isAdded) {
            lifecycleScope.launch {
                // Skip stays disabled for the whole delay and is re-enabled only after the page
                // change or navigation.
                binding.tvSkip.isEnabled = false
                delay(500)
                // Past the last quiz page the flow continues to template preparation
                if (pos <= 2) binding.pager.currentItem = pos
                else {
                    findNavController().navigate(R.id.progress, bundleOf("TYPE" to "PREPARE_TEMPLATES"))
                }
                binding.tvSkip.isEnabled = true
            }
        }
    }

}
