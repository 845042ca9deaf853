/*
 * Presents a single-choice quiz page of six card tabs, each carrying its answer in its view tag.
 * Tapping a card highlights it, stores its tag through the shared QuizViewModel, logs the choice
 * to Amplitude, then asks the view model to turn the page.
 */
package com.norsalor.videomaker.presentation.fragments.quiz

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.LayoutQuizPage3Binding
import com.norsalor.videomaker.presentation.base.BindingFragment
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.norsalor.videomaker.utils.ui.addBackPress

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ThirdQuizFragment : BindingFragment<LayoutQuizPage3Binding>() {
    /**
     * Scoped to the activity, so other fragments there share this same QuizViewModel.
     */
    private val viewModel by activityViewModel<QuizViewModel>()
    private val tabs = mutableListOf<RelativeLayout>()

    override fun inflate(inflater: LayoutInflater) = LayoutQuizPage3Binding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabs.add(binding.tab1)
        tabs.add(binding.tab2)
        tabs.add(binding.tab3)
        tabs.add(binding.tab4)
        tabs.add(binding.tab5)
        tabs.add(binding.tab6)
        // Only attaches click handlers; no card looks selected until tapped.
        tabs.forEach { select(it) }

        // Back press does nothing on this page
        addBackPress { }
    }

    private fun select(tab: RelativeLayout) {
        tab.setOnClickListener {
            // Compares by reference, so exactly the tapped card gets the selected background.
            tabs.forEach { it.setBackgroundResource(if (it == tab) R.drawable.quiz_card_selected else R.drawable.quiz_card) }
            Log.d("QUIZ 3", "Selected tab: ${tab.tag}")
            // A missing tag would be saved as the text "null".
            viewModel.saveToPrefs(tab.tag.toString())
            AmplitudeLogger.logEvent(AmplitudeEvents.QUIZ_3, JSONObject().put("choice", tab.tag))
            viewModel.turnPage(3)
        }
    }
}
