package com.norsalor.videomaker.utils

import app.storage.PaywallFlags

/**
 * The other version's name for the first-open flag kept by PaywallFlags.
 */
object FOHelper {
    val isFirstOpen: Boolean get() = PaywallFlags.isFirstOpen()
}
