/*
 * Quiz screen contract: State holds the current page index, which starts at 0, and TurnPage
 * carries the index to show.
 */
package com.norsalor.videomaker.presentation.fragments.quiz

import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState

interface QuizContract {

    data class State(
        val currentPage: Int = 0,
    ) : ViewState

    sealed interface Effect : ViewSideEffect {

        data class TurnPage(val page: Int) : Effect

    }

}
