/*
 * Shows the first quiz page as four tappable cards and shares the QuizViewModel held by the
 * activity. Tapping a card highlights it and logs its tag to Logcat and Amplitude under QUIZ_1. It
 * then asks the view model to turn to page 1. Back presses are consumed without action, so they
 * cannot leave this page.
 */
package com.norsalor.videomaker.presentation.fragments.quiz

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.LayoutQuizPage1Binding
import com.norsalor.videomaker.presentation.base.BindingFragment
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.norsalor.videomaker.utils.ui.addBackPress
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FirstQuizFragment : BindingFragment<LayoutQuizPage1Binding>() {

    /**
     * Scoped to the activity, so this fragment uses the same QuizViewModel instance as the hosting
     * activity.
     */
    private val viewModel by activityViewModel<QuizViewModel>()

    private val tabs = mutableListOf<LinearLayout>()

    override fun inflate(inflater: LayoutInflater): LayoutQuizPage1Binding {
        return LayoutQuizPage1Binding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tab1.also { tabs.add(it) }
        binding.tab2.also { tabs.add(it) }
        binding.tab3.also { tabs.add(it) }
        binding.tab4.also { tabs.add(it) }

        // The listeners are attached only after all four cards are in tabs, because each listener
        // walks the whole list.
        tabs.forEach(::select)

        addBackPress {
            // Back press does nothing on this page
        }
    }

    private fun select(tab: LinearLayout) {
        tab.setOnClickListener {
            // Repaints every card so only the tapped one has the selected background. For example,
            // tapping tab3 gives tab1, tab2 and tab4 the plain quiz_card.
            tabs.forEach { item ->
                item.setBackgroundResource(
                    if (item == tab) {
                        R.drawable.quiz_card_selected
                    } else {
                        R.drawable.quiz_card
                    }
                )
            }

            Log.d("QUIZ 1", "Selected tab: ${tab.tag}")
            AmplitudeLogger.logEvent(AmplitudeEvents.QUIZ_1, JSONObject().put("choice", tab.tag))

            // Index 1 is one past the default currentPage of 0 in QuizContract.State.
            viewModel.turnPage(1)
        }
    }
}
