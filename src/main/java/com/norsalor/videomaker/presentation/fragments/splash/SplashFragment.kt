/*
 * Runs the splash screen. It gates the app behind acceptance of the privacy policy, requests
 * consent, fills a progress bar while an ad loads, then shows the ad and navigates onward.
 * onViewCreated picks between the policy prompt and the accepted path, either directly or from an
 * ActionDialogFragment callback. Both paths lead to ConsentManager.requestConsent; the prompt gets
 * there only after its start button is clicked. ConsentManager is built with startLoading as its
 * callback, and once the bar reaches its max, AdController.showOn runs navigateFromSplash.
 * progressStep is shared state: configureProgress and the ad-loaded observer both shrink it, while
 * the bar loop reads it for each delay.
 */
package com.norsalor.videomaker.presentation.fragments.splash

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import com.norsalor.videomaker.pushes.servise.LyricalService
import com.norsalor.videomaker.remote_config.models.MainSettings
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings
import com.google.android.gms.ads.MobileAds
import ads.consent.ConsentManager
import app.ads3.AdController
import app.binding.SplashFragmentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.norsalor.videomaker.logging.Logger as Analytics
import com.norsalor.videomaker.logging.FirebaseEvents as ErrorEvent
import com.norsalor.videomaker.logging.ScreenType
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as EventLogger
import org.koin.android.ext.android.inject
import app.base.BaseBindingFragment
import app.dialog.ActionDialogFragment
import app.push.PushNotifier
import pushcontent.PushContentRegistry
import app.remoteconfig.RemoteConfigSource
import com.norsalor.videomaker.trackers.TenjinHelper as AttributionTracker
import com.norsalor.videomaker.trackers.FacebookLogger as FacebookEventLogger
import app.storage.NetworkChecker
import app.storage.PaywallFlags
import app.storage.PrefsStore
import helpers.LinkSpanner
import app.navigation.NavigationHelper as Navigator
import helpers.PolicyGate
import helpers.backPressedDispatcher
import kotlin.random.Random

class SplashFragment : BaseBindingFragment<SplashFragmentBinding>() {

    /**
     * Lazy, so the fragment must be attached when this is first read, because requireActivity
     * throws otherwise.
     */
    private val app: MyApplication by lazy { requireActivity().application as MyApplication }
    private val prefs: PrefsStore by lazy { PrefsStore(requireContext()) }
    private val settings: RemoteConfigSource by inject()
    private val adManager: AdController by inject()

    /**
     * Delay in milliseconds between progress units. It starts at 120, is set to 40 when offline,
     * and each ad-loaded signal divides it by ten with integer division, so 120 becomes 12 and
     * then 1.
     */
    private var progressStep = 120L
    private var progressStarted: Boolean = false
    /**
     * Keeps the accepted-policy flow from running again when repeatOnLifecycle restarts its block
     * on a later resume.
     */
    private var policyFlowStarted: Boolean = false
    /**
     * Holds the registered observer so that registering again can first unregister the old one.
     */
    private var mediaObserver: ContentObserver? = null

    /**
     * startLoading is passed as the callback, which is how consent leads into ad loading and the
     * progress bar.
     */
    private val permissionHelper: ConsentManager by lazy {
        ConsentManager(requireContext(), requireActivity(), ::startLoading)
    }

    /**
     * A when with else also covers a null mainSettings. SWIPE_MAIN goes to the swipe screen,
     * NEW_MAIN and NEW_HARD_MAIN go to the main screen, and anything else goes to the library.
     */
    private fun resolveStartDestination(): Int {
        return when (settings.mainSettings) {
            MainSettings.SWIPE_MAIN -> R.id.action_splash_to_swipeMain
            MainSettings.NEW_MAIN, MainSettings.NEW_HARD_MAIN -> R.id.action_splash_to_mainScreen
            else -> R.id.action_splashFragment_to_libraryFragment
        }
    }

    /**
     * Checked in priority order: the album extra on the activity intent wins, then the discount
     * paywall, then the destination from resolveStartDestination.
     */
    private fun navigateFromSplash() {
        val shouldGoOnAlbum = requireActivity().intent.hasExtra("GO_ON_ALBUM") && requireActivity().intent
            .getBooleanExtra("GO_ON_ALBUM", false)

        // The paywall shows only when onBoardingSettings is set, is not SHOW_DEFAULT, and
        // PaywallFlags does not report a first open.
        val showIap = settings.onBoardingSettings != null && settings.onBoardingSettings != OnBoardingSettings.SHOW_DEFAULT && !PaywallFlags.isFirstOpen()

        if (!isAdded) return

        when {
            shouldGoOnAlbum -> {
                findNavController().navigate(R.id.albumFragment)
            }
            showIap -> {
                // The paywall receives nextDestination and the SPLASH origin so it can continue to
                // the intended screen afterwards.
                val bundle = bundleOf(
                    "DESTINATION" to nextDestination,
                    "DESTINATION_ARGUMENTS" to bundleOf(),
                    "FROM_DESTINATION" to "SPLASH"
                )
                findNavController().navigate(R.id.temporaryDiscountPaywall, bundle)
            }
            else -> {
                Navigator.navigate(findNavController(), resolveStartDestination())
            }
        }
    }

    override fun onPermissionsGranted(contentResolver: ContentResolver, updateFlag: Boolean) {
        super.onPermissionsGranted(contentResolver, updateFlag)
        // Below API 34 the foreground LyricalService is started. On 34 and above a media-store
        // observer is registered instead, and only while the fragment is attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Analytics.logDebug("In ${javaClass.simpleName}, in positivePermissionCallback()")
            requireContext().startForegroundService(Intent(requireContext(), LyricalService::class.java))
        } else if (isAdded) {
            registerMediaObserver(requireContext())
        }
        (binding.btnStart.background as AnimatedVectorDrawable).start()
    }

    private fun startPushService() {
        if (navController.value as Boolean) return
        // Any exception from the permission request or the service start is swallowed and logged.
        // The SDK number is appended to the event name, e.g. a suffix of _33 on API 33.
        try {
            when {
                // From API 33, posting notifications needs runtime permission, so that permission
                // is requested instead of starting the service directly.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    setPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                    requestPermissions(false)
                }
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                    (binding.btnStart.background as AnimatedVectorDrawable).start()
                    val serviceIntent = Intent(requireContext(), LyricalService::class.java)
                    Analytics.logDebug("In ${javaClass.simpleName}, in exemplaryStartOfService()")
                    requireContext().startForegroundService(serviceIntent)
                }
            }
        } catch (e: Exception) {
            Analytics.logError("${ErrorEvent.LYR_PUSH_SERV_FAIL_ON_SPLASH}_${Build.VERSION.SDK_INT}")
        }
    }

    /**
     * configureProgress runs before show so that the loaded listener is in place before the ad is
     * requested to show.
     */
    private fun prepareAds(screenType: ScreenType) {
        app.updatePermissions(selectedPermissions.toList())
        configureProgress()
        adManager.show(screenType)
    }

    /**
     * Clears the first-open flag and hides the start button and policy layout before the
     * resumed-state work begins.
     */
    private fun onPolicyAccepted(binding: SplashFragmentBinding) {
        PaywallFlags.clearFirstOpen()
        binding.btnStart.visibility = View.INVISIBLE
        binding.privacyLay.visibility = View.INVISIBLE

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (policyFlowStarted) return@repeatOnLifecycle
                policyFlowStarted = true
                // Below API 33 the push service starts unconditionally. From 33 it starts only if
                // notification permission is already granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    startPushService()
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                ) {
                    startPushService()
                }

                // Runs on the first resume only, so consent is requested a single time.
                permissionHelper.requestConsent(ScreenType.SPLASH)
            }
        }
    }

    /**
     * Shown only while IS_POLICY_ACCEPTED is false. The start button stores acceptance, so later
     * launches take onPolicyAccepted instead.
     */
    private fun showPolicyPrompt(binding: SplashFragmentBinding) {
        lifecycleScope.launch { startPushService() }

        binding.tvPrivacyPolicy.visibility = View.VISIBLE

        val spanPrivacy =
            LinkSpanner.createSpan(getString(R.string.privacy), getString(R.string.link_privacy), findNavController())
        val spanTerms =
            LinkSpanner.createSpan(getString(R.string.terms), getString(R.string.link_terms), findNavController())

        LinkSpanner.applySpans(
            binding.tvPrivacyPolicy,
            true,
            spanPrivacy,
            spanTerms
        )

        binding.btnStart.visibility = View.VISIBLE

        binding.btnStart.setOnClickListener {
            // Disabling the button keeps repeated taps from sending attribution and install
            // events, or requesting consent, more than once.
            binding.btnStart.isEnabled = false
            binding.privacyLay.visibility = View.INVISIBLE

            prefs.putBoolean("IS_POLICY_ACCEPTED", true)

            val attributionTracker = AttributionTracker()
            attributionTracker.track(requireContext())
            FacebookEventLogger.logInstall(requireContext())

            // The SPLASH_FIRST_OPEN screen type separates the first acceptance from the SPLASH
            // type used on later launches.
            permissionHelper.requestConsent(ScreenType.SPLASH_FIRST_OPEN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backPressedDispatcher().addCallback(viewLifecycleOwner, enabled = true) {
            progressStarted
        }

        val binding: SplashFragmentBinding = binding
        // Restricted contexts decide straight away. Otherwise the same decision runs inside the
        // ActionDialogFragment callback after the dialog is shown.
        if (PolicyGate.isRestricted(requireContext())) {
            if (!prefs.getBooleanDefaultFalse("IS_POLICY_ACCEPTED")) {
                showPolicyPrompt(binding)
            } else {
                onPolicyAccepted(binding)
            }
        } else {
            ActionDialogFragment.create {
                if (!prefs.getBooleanDefaultFalse("IS_POLICY_ACCEPTED")) {
                    showPolicyPrompt(binding)
                } else {
                    onPolicyAccepted(binding)
                }
            }.show(parentFragmentManager, null)
        }
    }

    override fun onPermissionsDenied(contentResolver: ContentResolver) {
        super.onPermissionsDenied(contentResolver)
        // Guarded by isAdded because binding access requires the view to exist.
        if (isAdded) (binding.btnStart.background as AnimatedVectorDrawable).start()
    }

    /** Shortens the progress step once an ad has loaded, or uses a short step when offline. */
    private fun configureProgress() {
        val isOnline = NetworkChecker(requireContext()).isOnline()
        if (isOnline) {
            // Online, the step is divided by ten when the ad loads, e.g. 120 becomes 12. Offline,
            // a fixed step of 40 ms fills a bar with max 100 in about 4 s, instead of about 12 s
            // at 120.
            adManager.setOnLoadedListener { progressStep /= 10 }
        } else {
            progressStep = 40L
        }
    }

    /** Shows a photo push when images in the media store change, throttled by the last shown time. */
    private fun registerMediaObserver(context: Context) {
        mediaObserver?.let { context.contentResolver.unregisterContentObserver(it) }
        // A main-looper handler makes onChange run on the main thread.
        val handler = Handler(Looper.getMainLooper())
        val contentObserver = MediaStoreObserver(context, handler)
        mediaObserver = contentObserver
        // Passing true also reports changes to URIs below the images collection.
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            contentObserver
        )
    }

    override fun createBinding(inflater: LayoutInflater): SplashFragmentBinding {
        return SplashFragmentBinding.inflate(layoutInflater)
    }

    private class MediaStoreObserver(
        private val context: Context,
        callback: Handler
    ) : ContentObserver(callback) {

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            val currentTimestamp = System.currentTimeMillis()
            val pushPrefs = PushNotifier
            // Compares milliseconds since the last shown push with 18016500, so changes inside
            // that window show nothing.
            if (currentTimestamp - pushPrefs.lastShownAt(context) > 18016500L) {
                val notifier = PushNotifier()
                // The upper bound of nextInt is exclusive, so any index is valid. An empty content
                // list makes nextInt(0, 0) throw.
                val content = PushContentRegistry.allContents()[Random.nextInt(0, PushContentRegistry.allContents().size)]
                notifier.showPush(context, content)
                EventLogger.logEvent(AnalyticsEvent.PUSH_PHOTO_SHOWN)
                // Recording the time after showing is what throttles the next change.
                pushPrefs.markShown(context)
            }
        }
    }

    // Показать прогресс бар + анимация изменения его значений ( от 0 до max c шагом в 1 ) //
    // Длительность анимации зависимо от того загрузился ли уже баннер/интер/ на момент вызова метода
    private fun startLoading(screenType: ScreenType) {
        MobileAds.initialize(requireContext())
        prepareAds(screenType)
        // The zoom animation and the bar start together. The bar's speed then follows
        // progressStep, which the ad state keeps changing.
        startZoomAnimation()
        startProgressAnimation(binding.myProgressBar)
    }

    private fun startZoomAnimation() {
        binding.myProgressBar.startAnimation(LinkSpanner.loadAnimation(requireContext(), R.anim.zoom_in))
        binding.myProgressBar.visibility = View.VISIBLE
    }

    private fun startProgressAnimation(pb: ProgressBar) {
        // Set before the coroutine starts, so it is true even before the first progress value is
        // drawn.
        progressStarted = true

        lifecycleScope.launch {
            val isAdReady = adManager.isLoaded()

            // Each true emission divides the step again. Together with the configureProgress
            // listener, one load can cut 120 to 12 and then to 1.
            isAdReady.observe(viewLifecycleOwner) {
                if (it) {
                    progressStep /= 10
                }
            }

            var nextProgress = 0
            var progressDone = false

            // This block is cancelled on pause and restarted on each resume; the bar continues
            // from where it stopped.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (progressDone) return@repeatOnLifecycle

                // launch progress
                pb.apply {
                    // nextProgress holds the last value reached, so after a resume the loop starts
                    // again from that value rather than from zero.
                    for (i in nextProgress..max) {
                        setProgress(i, true)
                        nextProgress = i
                        delay(progressStep)
                    }
                }

                // Set before showing the ad so that a later resume does not refill the bar or show
                // the ad twice.
                progressDone = true

                adManager.showOn(requireActivity()) {
                    // The ad callback may fire after the fragment has detached or the activity is
                    // finishing, so navigation is skipped in those cases.
                    if (isAdded && !requireActivity().isFinishing) {
                        navigateFromSplash()
                    }
                }
            }
        }
    }
}
