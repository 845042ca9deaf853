/*
 * Supplies the quiz pager with three fixed pages, creating a new fragment per index; any index
 * outside 0 to 2 falls back to the first page.
 */
package com.norsalor.videomaker.presentation.fragments.quiz

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class QuizPageAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount() = 3

    override fun getItem(position: Int): Fragment = when (position) {

        0 -> FirstQuizFragment()
        1 -> SecondQuizFragment()
        2 -> ThirdQuizFragment()
        else -> FirstQuizFragment()
    }
}
