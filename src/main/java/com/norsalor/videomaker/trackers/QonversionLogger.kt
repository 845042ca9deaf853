/*
 * Initializes Qonversion in analytics mode with the key from resources, then syncs purchases
 * straight away. syncPurchase goes through Qonversion.shared, so it relies on initialize having
 * run first.
 */
package com.norsalor.videomaker.trackers

import android.content.Context
import com.norsalor.videomaker.R
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode

object QonversionLogger {
    fun initializeSdk(context: Context) {
        val config = QonversionConfig.Builder(
            context,
            context.getString(R.string.qonversion_api_key),
            QLaunchMode.Analytics
        ).build()
        Qonversion.initialize(config)

        syncPurchase()
    }

    fun syncPurchase() {
        Qonversion.shared.syncPurchases()
    }
}
