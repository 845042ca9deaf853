/*
 * Singleton that sets up AppsFlyer and its ad-revenue module, registers a conversion listener, and
 * starts tracking. initSDK performs the init and registers the listener, and start launches the
 * SDK, since AppsFlyer expects init before start. Conversion results are written into shared state
 * that callers read through afSite and utmSource.
 */
package com.norsalor.videomaker.trackers

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R

object AppsflyerInitializer {

    /**
     * Stays null until conversion data arrives; after that it is an empty string when media_source
     * is absent.
     */
    private var mUtmSource: MutableLiveData<String?> = MutableLiveData(null)
    val utmSource: String?
        get() = mUtmSource.value

    var afSite: String = ""

    fun initSDK(context: Context) {
        AppsFlyerLib.getInstance().init(
            context.getString(R.string.appsflyer_api_key),
            null,
            context
        )
        AppsFlyerAdRevenue.initialize(
            AppsFlyerAdRevenue.Builder(MyApplication.getInstance() as Application).build()
        )
        AppsFlyerLib.getInstance()
            .registerConversionListener(context, conversionDataListener)
    }

    fun start(context: Context) {
        AppsFlyerLib.getInstance().start(context, context.getString(R.string.appsflyer_api_key));
    }

    /**
     * A null conversion map leaves afSite and utmSource unchanged.
     */
    private val conversionDataListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            conversionData?.let {
                afSite = conversionData["af_siteid"]?.toString() ?: ""
                // MutableLiveData.setValue must run on the main thread, or it throws.
                mUtmSource.value = conversionData["media_source"]?.toString() ?: ""
            }
        }

        override fun onConversionDataFail(errorMessage: String?) {

        }

        override fun onAppOpenAttribution(conversionData: Map<String, String>?) {

        }

        override fun onAttributionFailure(errorMessage: String?) {

        }
    }
}
