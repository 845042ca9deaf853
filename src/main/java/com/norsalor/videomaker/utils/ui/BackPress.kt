package com.norsalor.videomaker.utils.ui

import androidx.fragment.app.Fragment
import navigation.handleBackPressed

/**
 * The other version's name for navigation.handleBackPressed.
 */
fun Fragment.addBackPress(onBack: () -> Unit) = handleBackPressed(this, onBack)
