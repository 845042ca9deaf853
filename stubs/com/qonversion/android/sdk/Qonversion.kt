// Stand-in for the Qonversion SDK (io.qonversion.android.sdk) in this Robolectric build: initialize
// keeps the config it is given in memory and makes the shared instance; the store here answers
// unpaid, so syncPurchases has no purchase to send and nothing is sent.
package com.qonversion.android.sdk

interface Qonversion {

    fun syncPurchases()

    companion object {
        private var instance: Qonversion? = null

        @JvmStatic
        val shared: Qonversion
            get() = instance
                ?: throw UninitializedPropertyAccessException("Qonversion.initialize must be called before Qonversion.shared")

        @JvmStatic
        fun initialize(config: QonversionConfig): Qonversion = QonversionStandIn(config).also { instance = it }
    }
}

private class QonversionStandIn(val config: QonversionConfig) : Qonversion {
    override fun syncPurchases() {
    }
}
