/*
 * Connects Tenjin for Google Play, opting in only when the stored IS_POLICY_ACCEPTED flag is true
 * and opting out otherwise, before connect. track simply repeats init, so each call reads the flag
 * again and reconnects.
 */
package com.norsalor.videomaker.trackers

import android.content.Context
import com.norsalor.videomaker.R
import com.norsalor.videomaker.utils.SaveLoadData
import com.tenjin.android.TenjinSDK

class TenjinHelper {
    fun init(context: Context) {
        val saveLoadData = SaveLoadData(context)
        val isPolicyAccepted: Boolean = saveLoadData.loadBoolean("IS_POLICY_ACCEPTED")

        TenjinSDK.getInstance(context, context.getString(R.string.tenjin_api_key)).also {
            it.setAppStore(TenjinSDK.AppStoreType.googleplay)
            if (isPolicyAccepted) it.optIn() else it.optOut()
            it.connect()
        }
    }

    fun track(context: Context) = init(context)
}
