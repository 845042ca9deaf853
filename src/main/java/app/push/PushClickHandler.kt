/*
 * Handles a notification tap as soon as it is constructed. It cancels the notification with id
 * 150622, the same id PushNotifier posts under, then navigates by the integer stored under
 * L_PUSH_KEY in the launching intent. Two fixed codes lead to the album and to the main
 * destination. The DISCOUNT ordinal opens the discount paywall with the main destination as its
 * follow-up. Any other value is read as a PushCategory ordinal for logging. Each branch sends its
 * own analytics event, and an intent without the key only cancels the notification.
 */
package app.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as AppAnalytics
import com.norsalor.videomaker.logging.Logger as EventLog
import com.norsalor.videomaker.pushes.content.PushType as PushCategory
import app.remoteconfig.RemoteConfigSource
import com.norsalor.videomaker.R
import com.norsalor.videomaker.remote_config.models.MainSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class PushClickHandler(
        aca: FragmentActivity,
        intent: Intent,
        navController: NavController
) : KoinComponent {

    private val settingsLazy = inject<RemoteConfigSource>()

    private val settings by settingsLazy

    /**
     * Settings are read through the injected RemoteConfigSource on each call, so a destination
     * reflects the current remote value.
     */
    private fun resolveDestination(): Int {
        return when (settings.getMainSettings()) {
            MainSettings.SWIPE_MAIN -> R.id.swipeMain
            MainSettings.NEW_MAIN, MainSettings.NEW_HARD_MAIN -> R.id.mainScreen
            else -> R.id.libraryFragment
        }
    }

    init {
        val manager = aca.getSystemService(
                Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        manager.cancel(150622)

        val intKey = "L_PUSH_KEY"

        when {
            !intent.hasExtra(intKey) -> Unit
            // The fixed codes are tested before the DISCOUNT ordinal, so the branch that comes
            // first wins if values ever coincide.
            intent.getIntExtra(intKey, -1) == 16062201 -> {
                navController.navigate(R.id.albumFragment)
                EventLog.log("PANEL_CLICK_1")
                AppAnalytics.send(AnalyticsEvent.PLASHKA_CLICK_GALLERY)
            }
            intent.getIntExtra(intKey, -1) == 16062202 -> {
                navController.navigate(resolveDestination())
                EventLog.log("PANEL_CLICK_2")
                AppAnalytics.send(AnalyticsEvent.PLASHKA_CLICK_VIDEO)
            }
            intent.getIntExtra(intKey, -1) == PushCategory.DISCOUNT.ordinal -> {
                navController.navigate(
                        R.id.temporaryDiscountPaywall,
                        bundleOf(
                                "DESTINATION" to resolveDestination(),
                                "DESTINATION_ARGUMENTS" to bundleOf(),
                                "FROM_DESTINATION" to "SPLASH",
                        )
                )
                AppAnalytics.send(AnalyticsEvent.PAYWALL_PUSH_CLICK)
            }
            else -> {
                // The extra is used as an index into PushCategory.values(). For example, a value
                // of 3 logs the click under the fourth category's event key.
                navController.navigate(resolveDestination())
                EventLog.log(
                        PushEventKeys.buildEventKey(
                                PushCategory.values()[intent.getIntExtra(intKey, -1)],
                                PushStatus.CLICK
                        )
                )
                EventLog.log("PUSH_CLICK_TOTAL")
                AppAnalytics.send(AnalyticsEvent.PUSH_SHOWN_CLICK)
            }
       }
    }
}
