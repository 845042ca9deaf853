/*
 * Listens for NavController destination changes and logs each newly reached screen as two Firebase
 * events: a transition from the previous label and NAV_OPEN_<label>. Each label loses a trailing
 * "Fragment" first. prev holds the last logged label, so one listener instance tracks a single
 * navigation history.
 */
package com.norsalor.videomaker.logging

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavigationLogger : NavController.OnDestinationChangedListener {

    private var prev: CharSequence? = null

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        Log.d("NAVIGATION_TAG", "CALLED onDestinationChanged")
        val currentDestinationName = destination.label?.removeSuffix("Fragment")

        // Skip the intermediate "PreInter" screen and repeated destinations
        if (currentDestinationName != "PreInter" && prev != currentDestinationName) {
            logNewDestination(currentDestinationName)
            // PreInter never updates prev, so going from Home through PreInter to Editor logs
            // NAV_Home_to_Editor.
            prev = currentDestinationName
        }
    }

    /**
     * For example, going from HomeFragment to AlbumFragment logs NAV_Home_to_Album, then
     * NAV_OPEN_Album. The first destination logs NAV_To_<label>, and a null label is printed as
     * null.
     */
    private fun logNewDestination(to: CharSequence?) {
        if (prev != null) {
            Logger.logToFirebase("NAV_${prev}_to_${to}")
        } else {
            Logger.logToFirebase("NAV_To_${to}")
        }
        Logger.logToFirebase("${FirebaseEvents.NAV_OPEN}_$to")
    }
}
