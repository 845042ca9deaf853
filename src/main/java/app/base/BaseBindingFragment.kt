/*
 * Base fragment that owns a view binding from onCreateView until onDestroyView, draws its root
 * edge-to-edge, logs screen views and runs a runtime permission flow for its subclasses. A
 * subclass sets the permission list with setPermissions and calls requestPermissions(false).
 * Missing permissions go to the system prompt, and its answer reaches onPermissionsResult, which
 * either calls onPermissionsGranted or shows a dialog that retries, sends the user to app settings
 * or calls onPermissionsDenied. Coming back from settings calls requestPermissions(true), which
 * treats anything still missing as a denial. The remaining helpers turn remote config values into
 * navigation destination ids.
 */
package app.base

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.billing.SubscriptionHelper
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import com.norsalor.videomaker.advertisement.FullScreenAdController
import com.norsalor.videomaker.presentation.fragments.splash.SplashFragment
import com.norsalor.videomaker.remote_config.models.MainSettings
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings
import app.remoteconfig.RemoteConfigSource
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.storage.PaywallFlags
import app.storage.PrefsStore
import com.norsalor.videomaker.logging.Logger as EventLogger
import com.norsalor.videomaker.logging.FirebaseEvents as ScreenEvent

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException.
     */
    protected val binding get() = _binding ?: throw IllegalStateException("Binding is null")

    /**
     * On SplashFragment, permission events are collected here as event-to-JSON pairs instead of
     * being sent at once; getPermissionsSet exposes the set.
     */
    protected val selectedPermissions = mutableSetOf<Any>()

    private val settingsRepository: RemoteConfigSource by inject()
    private val fullScreenAdController: FullScreenAdController by inject()
    private val preferences: PrefsStore by inject()
    protected val sessionManager: SubscriptionHelper by inject()

    /**
     * Permissions the flow checks. It stays empty until setPermissions is called, and while empty,
     * requestPermissions goes straight to onPermissionsGranted.
     */
    private var permissions: Array<String> = arrayOf()

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onPermissionsResult
    )

    /**
     * The result from the settings screen is ignored; only the return matters, since the
     * permissions are checked again.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSettingsReturned()
        }

    protected open fun onBackClicked() {
        Analytics.log(AnalyticsEvent.BACK_CLICK)
    }

    private fun onSettingsReturned() {
        requestPermissions(true)
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        logPermissions(AnalyticsEvent.PERMISSION)

        val granted = mutableListOf<String>()
        val declined = mutableListOf<String>()

        result.entries.forEach {
            if (it.value) {
                granted += it.key
            } else {
                declined += it.key
            }
        }

        // Every requested permission must be granted. An empty result map also passes (0 equals 0)
        // and counts as a full grant.
        if (granted.size == result.size) {
            if (isAdded) {
                onPermissionsGranted(requireContext().contentResolver, true)
            }
        } else {
            // SplashFragment asks for notification access and other screens for general
            // permissions, so both the dialog text and the counter key differ.
            val message = if (this is SplashFragment) {
                getString(R.string.grant_our_app_permission_to_notifications_to_work_correctly)
            } else {
                getString(R.string.grant_permissions_to_continue)
            }

            val sharedPrefsCountName = if (this is SplashFragment) {
                "SYS_PERM_TIMES_OPENED_KEY"
            } else {
                "PermissionsRequestedCount"
            }

            // A stored value below zero counts as 0. For example, stored 0 gives count 1 and the
            // retry dialog, while stored 1 gives count 2 and the settings dialog.
            val count = maxOf(preferences.getInt(sharedPrefsCountName), 0) + 1
            preferences.putInt(sharedPrefsCountName, count)

            // From the second refusal on, the user is sent to the app settings instead
            if (count < 2) {
                logPermissions(AnalyticsEvent.PERMISSION_NO)

                // The answer may arrive after the fragment is detached, and requireContext would
                // then throw.
                if (!isAdded || context == null) return

                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.permissions_needed))
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.grant)) { _, _ ->
                        requestPermissions(false)
                    }
                    .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                        if (isAdded) {
                            onPermissionsDenied(requireContext().contentResolver)
                        }
                    }
                    .setCancelable(false)
                    .show()
            } else {
                if (!isAdded || context == null) return

                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.permissions_needed))
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.go_to_settings)) { _, _ ->
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // The package URI opens this app's details page rather than the
                            // general settings list.
                            data = Uri.fromParts("package", requireContext().packageName, null)
                            settingsLauncher.launch(this)
                            // Set together with the launch so the ad controller treats the app
                            // going to the background for settings as a stop to skip.
                            fullScreenAdController.skipNextStop = true
                        }
                    }
                    .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                        onPermissionsDenied(requireContext().contentResolver)
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * By default this logs the final refusal and leaves the screen; subclasses may override it.
     */
    protected open fun onPermissionsDenied(contentResolver: ContentResolver) {
        logPermissions(AnalyticsEvent.PERMISSION_DOUBLE_NO)
        findNavController().navigateUp()
    }

    protected open fun onPermissionsGranted(contentResolver: ContentResolver, shouldLog: Boolean) {
        // shouldLog is false when nothing needed asking, so only an actual answer to the prompt
        // produces the grant event.
        logPermissions(AnalyticsEvent.PERMISSION_YES, shouldLog)
    }

    protected fun requestPermissions(fromSettings: Boolean) {
        if (isAdded) {

            val needToRequestPermission = mutableListOf<String>()

            permissions.forEach {
                if (ContextCompat.checkSelfPermission(requireContext(), it) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    needToRequestPermission.add(it)
                }
            }

            // fromSettings true means the user was already sent to settings, so a permission still
            // missing ends the flow as denied instead of prompting again.
            if (needToRequestPermission.isNotEmpty()) {
                if (!fromSettings) {
                    permissionLauncher.launch(needToRequestPermission.toTypedArray())
                } else {
                    onPermissionsDenied(requireContext().contentResolver)
                }
            } else {
                onPermissionsGranted(requireContext().contentResolver, false)
            }
        }
    }

    private fun setupEdgeToEdge(view: View) {
        activity?.let {
            // statusBarColor only takes effect when the window draws the system bar backgrounds,
            // so the flag is added first.
            it.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.window.statusBarColor = ContextCompat.getColor(it, R.color.colorPrimary)

            // With decor fitting off, the content goes under the system bars, so the listener
            // below pushes it back with margins.
            WindowCompat.setDecorFitsSystemWindows(it.window, false)

            // Applies the system bar insets as margins of the root view
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The top margin uses only the status bar inset, while the other sides use all
                // system bars.
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

                val layouParams = v.layoutParams as ViewGroup.MarginLayoutParams
                layouParams.leftMargin = systemBarInsets.left
                layouParams.bottomMargin = systemBarInsets.bottom
                layouParams.topMargin = statusBarInsets.top
                layouParams.rightMargin = systemBarInsets.right
                v.layoutParams = layouParams

                // Consumed insets are not passed on to child views, so they do not apply them a
                // second time.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    abstract fun createBinding(inflater: LayoutInflater): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // lives on; binding throws from here on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupEdgeToEdge(view)

        val name = javaClass.simpleName
        // On a first open, each fragment class logs its first-open event only once, tracked by
        // simple name in loggedScreens; the ALL event below is logged on every view creation.
        if (MyApplication.isFirstOpen() && !MyApplication.loggedScreens().contains(name)) {
            MyApplication.loggedScreens().add(name)
            EventLogger.log("${ScreenEvent.FO.key()}_$name")
        }
        EventLogger.log("${ScreenEvent.ALL.key()}_$name")
    }

    /**
     * With shouldLog false nothing happens. SplashFragment tags events as push and stores them in
     * selectedPermissions, while other screens send them right away tagged as media.
     */
    private fun logPermissions(action: AnalyticsEvent, shouldLog: Boolean = true) {
        if (shouldLog) {
            if (this is SplashFragment) {
                selectedPermissions += action to JSONObject().put("permission", "push")
            } else {
                Analytics.log(action, JSONObject().put("permission", "media"))
            }
        }
    }

    protected fun getMainScreenId(): Int {
        // SWIPE_MAIN goes to swipeMain, NEW_MAIN and NEW_HARD_MAIN go to mainScreen, and any other
        // value goes to libraryFragment.
        return when (settingsRepository.getMainSettings()) {
            MainSettings.SWIPE_MAIN -> R.id.swipeMain
            MainSettings.NEW_MAIN, MainSettings.NEW_HARD_MAIN -> R.id.mainScreen
            else -> R.id.libraryFragment
        }
    }

    protected fun getOnBoardingPaywallId(): Int {
        // Each template paywall setting maps to its own destination; any other value, SHOW_DEFAULT
        // included, falls back to trialPaywall.
        return when (settingsRepository.getOnBoardingSettings()) {
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_MONTH -> R.id.paywallMonth
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_YEAR -> R.id.paywallYear
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_TWO -> R.id.paywallTwo
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_WINDOW -> R.id.paywallWindow
            OnBoardingSettings.SHOW_TEMPLATE_PAYWALL_SCREEN -> R.id.paywallScreen
            else -> R.id.trialPaywall
        }
    }

    protected fun getPaywallId(): Int {
        // The discount paywall replaces the usual one only when both hold: the onboarding setting
        // is not SHOW_DEFAULT and the cancel-default flag is set.
        return if (settingsRepository.getOnBoardingSettings() != OnBoardingSettings.SHOW_DEFAULT &&
            PaywallFlags.isCancelDefaultPaywall()
        ) {
            R.id.temporaryDiscountPaywall
        } else {
            getOnBoardingPaywallId()
        }
    }

    protected fun getPermissionsSet() = selectedPermissions
    protected val navController get() = sessionManager.getSubscribedFlow()

    /** Where a paywall opened on the way in leads once it closes. */
    protected val nextDestination get() = getMainScreenId()

    /**
     * Must be called before requestPermissions; the array is stored as given, without a copy.
     */
    protected fun setPermissions(permissions: Array<String>) {
        this.permissions = permissions
    }

    companion object
}
