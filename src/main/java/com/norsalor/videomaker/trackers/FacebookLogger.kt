/*
 * Wraps Facebook app-event logging: logInstall reports app activation, while logEvent and
 * logPurchase forward to a shared AppEventsLogger.
 */
package com.norsalor.videomaker.trackers

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

object FacebookLogger {

    /**
     * Set only by initFBLogger; calling logEvent or logPurchase first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fbLogger: AppEventsLogger

    fun initFBLogger(context: Context){
        fbLogger = AppEventsLogger.newLogger(context)
    }

    /**
     * Reports the app's activation, from which Facebook attributes the install.
     */
    fun logInstall(context: Context) {
        AppEventsLogger.activateApp(context.applicationContext as Application)
    }

    fun logEvent(eventName: String?, valueToSum: Double, parameters: Bundle?) {
        fbLogger.logEvent(eventName, valueToSum, parameters)
    }

    fun logPurchase(purchaseAmount: BigDecimal?, currency: Currency?, parameters: Bundle?) {
        fbLogger.logPurchase(purchaseAmount, currency, parameters)
    }
}
