/*
 * Handles an activity launch that may come from a push. Construction removes the posted push, then
 * reads the L_PUSH_KEY extra, navigates to a destination and logs analytics for the matching case.
 * Two fixed values are checked first, then the discount ordinal, and any other value is treated as
 * a PushType ordinal. The main screen depends on the remote config settings.
 */
package com.norsalor.videomaker.pushes

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import com.norsalor.videomaker.R
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.pushes.content.PushType
import com.norsalor.videomaker.remote_config.RemoteConfigManager
import com.norsalor.videomaker.remote_config.models.MainSettings
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushLoggingAndNav(
    aca: FragmentActivity,
    intent: Intent,
    navController: NavController,
) : KoinComponent {

    private val remoteConfigManager: RemoteConfigManager by inject()

    /**
     * The notification is cancelled even when the intent carries no push extra.
     */
    init {
        (aca.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(LyricPusher.L_PUSH_ID)

        if (intent.hasExtra(LyricPusher.L_PUSH_KEY)) {
            val pid = intent.getIntExtra(LyricPusher.L_PUSH_KEY, -1)
            if (pid == 16062201) {
                navController.navigate(R.id.albumFragment)
                Logger.logToFirebase(PushEvent.PANEL_CLICK_1.name)
                AmplitudeLogger.logEvent(AmplitudeEvents.PLASHKA_CLICK_GALLERY)

            } else if (pid == 16062202) {
                navController.navigate(getMainScreen())
                Logger.logToFirebase(PushEvent.PANEL_CLICK_2.name)
                AmplitudeLogger.logEvent(AmplitudeEvents.PLASHKA_CLICK_VIDEO)
            } else if (pid == PushType.DISCOUNT.ordinal) {

                // Goes to the discount paywall with the main screen as its onward destination,
                // empty arguments and SPLASH as the origin.
                navController.navigate(
                    R.id.temporaryDiscountPaywall,
                    bundleOf(
                        "DESTINATION" to getMainScreen(),
                        "DESTINATION_ARGUMENTS" to bundleOf(),
                        "FROM_DESTINATION" to "SPLASH"
                    )
                )
                AmplitudeLogger.logEvent(AmplitudeEvents.PAYWALL_PUSH_CLICK)
            } else {

                navController.navigate(getMainScreen())

                // Indexes PushType.values() with the extra, so the value must be a valid ordinal.
                Logger.logToFirebase(PushType.values()[pid].was(PushStatus.CLICK))
                Logger.logToFirebase(PushEvent.PUSH_CLICK_TOTAL.name)
                AmplitudeLogger.logEvent(AmplitudeEvents.PUSH_SHOWN_CLICK)
            }
        }
    }

    /**
     * SWIPE_MAIN maps to swipeMain and both new-main variants map to mainScreen; any other setting
     * falls through to libraryFragment.
     */
    private fun getMainScreen(): Int {
        when (remoteConfigManager.getMainSettingsFlow()) {
            MainSettings.SWIPE_MAIN -> return R.id.swipeMain
            MainSettings.NEW_MAIN, MainSettings.NEW_HARD_MAIN -> return R.id.mainScreen
        }
        return R.id.libraryFragment
    }
}
