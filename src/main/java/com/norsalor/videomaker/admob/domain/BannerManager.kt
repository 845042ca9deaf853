/*
 * Declares loading an ad into a given banner view for an activity, plus share logging.
 */
package com.norsalor.videomaker.admob.domain

import android.app.Activity
import com.google.android.gms.ads.AdView

interface BannerManager {
    fun loadBanner(activity: Activity, banner: AdView)
    fun logShare()
}
