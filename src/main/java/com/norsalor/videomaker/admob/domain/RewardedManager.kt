/*
 * Declares loading and showing a rewarded ad, with its showing state exposed as a StateFlow.
 */
package com.norsalor.videomaker.admob.domain

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.StateFlow

interface RewardedManager {
    fun loadAd()
    /**
     * The listener defaults to a no-op.
     */
    fun showAd(fAct: FragmentActivity, listener: () -> Unit = {})
    fun isRewardedShowedNow(): StateFlow<Boolean>
}
