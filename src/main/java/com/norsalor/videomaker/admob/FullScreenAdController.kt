/*
 * Lifecycle observer that coordinates full-screen ads: each start tries to show an app open ad,
 * and each stop schedules loading a new one three seconds later. Both paths do nothing while any
 * interstitial, rewarded or app open ad is showing, or while the current navigation destination is
 * the splash screen. attachActivity must run first, because activity and navController start null.
 */
package com.norsalor.videomaker.admob

import admodel.AppOpenType
import ads.AppOpenAdManager
import ads.InterstitialAdManager
import ads.RewardedAdManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.norsalor.videomaker.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullScreenAdController(
    private val appOpenManager: AppOpenAdManager,
    private val interManager: InterstitialAdManager,
    private val rewardedManager: RewardedAdManager,
    ) : DefaultLifecycleObserver {
    private var activity: FragmentActivity? = null
    private var navController: NavController? = null

    // When set, the next onStop skips loading an app open ad once
    private var suppressNextStop = false

    fun setSuppressNextStop(value: Boolean) {
        suppressNextStop = value
    }

    fun attachActivity(activity: FragmentActivity) {
        this.activity = activity
        // The cast throws if the layout holds no NavHostFragment under R.id.nav_host.
        val navHostFragment = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun shouldShowAd(): Boolean =
        !isAdBusy() && (navController?.currentDestination?.id != R.id.splashFragment)

    private fun isAdBusy(): Boolean =
        interManager.isShowing() || rewardedManager.showingState().value || appOpenManager.isShowing()

    private fun showAppOpenAd() {
        if (shouldShowAd()) {
            activity?.let {
                appOpenManager.showAdIfAvailable(it, onAdDismiss = {})
            }
        }
    }

    private fun scheduleNotSplashAd() {
        if (isAdBusy() || (navController?.currentDestination?.id == R.id.splashFragment)) return

        // The flag is cleared only when the checks above pass, so a stop while an ad is busy or on
        // splash leaves it set.
        if (suppressNextStop) {
            suppressNextStop = false
            return
        }
        // The delayed load runs in the activity's lifecycleScope, so it is cancelled if the
        // activity is destroyed within the three seconds.
        activity?.lifecycleScope?.launch {
            delay(3000L)
            appOpenManager.loadAd(AppOpenType.NOT_SPLASH)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        showAppOpenAd()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        scheduleNotSplashAd()
    }
}
