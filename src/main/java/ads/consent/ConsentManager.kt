package ads.consent

import android.app.Activity
import android.content.Context
import com.norsalor.videomaker.logging.ScreenType

/**
 * No consent SDK is held: a request asks nothing and goes on with the screen at once.
 */
class ConsentManager(
    context: Context,
    activity: Activity,
    private val onConsent: (ScreenType) -> Unit
) {
    fun requestConsent(screenType: ScreenType) = onConsent(screenType)
}
