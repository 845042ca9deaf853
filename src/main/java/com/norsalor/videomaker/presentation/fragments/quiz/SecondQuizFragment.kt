/*
 * Shows the second quiz page as four selectable cards. Tapping a card highlights only that card,
 * logs its tag locally and to Amplitude, and asks the shared QuizViewModel to move the pager to
 * index 2. Back presses are consumed here and do nothing.
 */
package com.norsalor.videomaker.presentation.fragments.quiz

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.LayoutQuizPage2Binding
import com.norsalor.videomaker.presentation.base.BindingFragment
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.norsalor.videomaker.utils.ui.addBackPress
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SecondQuizFragment : BindingFragment<LayoutQuizPage2Binding>() {
    private val viewModel: QuizViewModel by activityViewModel()
    private val tabs = ArrayList<LinearLayout>()
    override fun inflate(inflater: LayoutInflater): LayoutQuizPage2Binding {
        return LayoutQuizPage2Binding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabs.add(binding.tab1)
        tabs.add(binding.tab2)
        tabs.add(binding.tab3)
        tabs.add(binding.tab4)

        for (tab in tabs) {
            select(tab)
        }
        // Back press is swallowed on this page
        addBackPress { }
    }

    /**
     * Only attaches the click handler; no card is highlighted until one is tapped.
     */
    private fun select(tab: LinearLayout) {
        tab.setOnClickListener {
            // The loop variable shadows the tabs field: tab is the clicked card and tabs is each
            // card in turn.
            for (tabs in tabs) {
                if (tab == tabs) tabs.setBackgroundResource(R.drawable.quiz_card_selected)
                else tabs.setBackgroundResource(R.drawable.quiz_card)
            }
            Log.d("QUIZ 2", "Selected tab: ${tab.tag}")
            // The tag set on each card view is sent as the choice value.
            AmplitudeLogger.logEvent(AmplitudeEvents.QUIZ_2, JSONObject().put("choice", tab.tag))
            // Index 2 is the third page, so QuizFragment moves the pager there after its 500 ms
            // delay.
            viewModel.turnPage(2)
        }
    }
}
