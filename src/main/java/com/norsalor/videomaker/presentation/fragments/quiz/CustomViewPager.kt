/*
 * A ViewPager that ignores all touches itself, so swiping cannot change pages, while its child
 * views still receive their touch events.
 */
package com.norsalor.videomaker.presentation.fragments.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
