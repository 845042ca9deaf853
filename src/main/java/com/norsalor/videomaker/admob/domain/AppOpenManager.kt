/*
 * Declares app-open ad operations: loading with a splash flag, a loaded listener, showing with a
 * completion listener, and a showing-state query.
 */
package com.norsalor.videomaker.admob.domain

import androidx.activity.ComponentActivity

interface AppOpenManager {
    fun loadAd(isFromSplash: Boolean)
    fun isLoaded(): Boolean
    fun cleanAd()
    fun setAdLoadedListener(appOpenLoadedListener: () -> Unit)
    fun showAd(fAct: ComponentActivity, listener: () -> Unit)
    fun isAppOpenShowedNow(): Boolean
}
