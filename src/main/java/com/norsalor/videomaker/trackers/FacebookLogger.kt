package com.norsalor.videomaker.trackers

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

object FacebookLogger {

    /**
     * logEvent and logPurchase throw UninitializedPropertyAccessException until initFBLogger has
     * run.
     */
    private lateinit var fbLogger: AppEventsLogger

    fun initFBLogger(context: Context){
        fbLogger = AppEventsLogger.newLogger(context)
    }

    fun logEvent(eventName: String?, valueToSum: Double, parameters: Bundle?) {
        fbLogger.logEvent(eventName, valueToSum, parameters)
    }

    fun logPurchase(purchaseAmount: BigDecimal?, currency: Currency?, parameters: Bundle?) {
        fbLogger.logPurchase(purchaseAmount, currency, parameters)
    }
}
