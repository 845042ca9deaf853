/*
 * Declares loading and showing interstitial ads, including a preview variant that takes an
 * optional listener.
 */
package com.norsalor.videomaker.admob.domain

import androidx.fragment.app.FragmentActivity

interface InterManager {
    fun loadAd()
    fun showAd(context: FragmentActivity)
    fun isInterAdShowedNow(): Boolean
    fun showPreviewAd(
        fAct: FragmentActivity,
        listener: () -> Unit = {
        }
    )
}
