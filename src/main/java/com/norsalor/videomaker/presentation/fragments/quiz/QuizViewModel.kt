/*
 * Relays quiz actions: turnPage emits a TurnPage effect that QuizFragment collects, and
 * saveToPrefs stores a chosen tag through SaveLoadData under SELECTED_CATEGORY.
 */
package com.norsalor.videomaker.presentation.fragments.quiz

import com.norsalor.videomaker.presentation.base.BaseViewModel
import com.norsalor.videomaker.utils.SaveLoadData

class QuizViewModel(
    private val saveLoadData: SaveLoadData
) : BaseViewModel<QuizContract.State, QuizContract.Effect>() {

    override fun setInitialState(): QuizContract.State =
        QuizContract.State()

    fun turnPage(pos: Int) {
        setEffect { QuizContract.Effect.TurnPage(pos) }
    }

    fun saveToPrefs(tag: String) {
        saveLoadData.saveString("SELECTED_CATEGORY", tag)
    }

}
