/*
 * Declares the native ad lifecycle, which exposes loaded content as LiveData.
 */
package com.norsalor.videomaker.admob.domain

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.norsalor.videomaker.admob.data.NativeTypes
import com.google.android.gms.ads.nativead.NativeAd

interface NativeManager {
    fun adContent(): LiveData<NativeAd>
    fun loadAd()
    /**
     * By default this uses the medium native layout and a null lifecycle owner.
     */
    fun showNativeWhenLoaded(
        nativeLayout: FrameLayout,
        lifecycleOwner: LifecycleOwner? = null,
        type: NativeTypes = NativeTypes.NATIVE_MEDIUM
    )
    fun showNativeAd(nativeLayout: FrameLayout, type: NativeTypes)
    fun isNativeLoading(): Boolean
    fun cleanAd()
}
