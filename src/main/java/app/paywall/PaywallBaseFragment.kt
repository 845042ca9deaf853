/*
 * Base for the paywall screens. On view creation it reads the navigation arguments into
 * PaywallViewModel, draws the screen edge to edge, logs show events, picks a default product and
 * builds period labels for every loaded product. Subclasses wire their subscribe button through
 * subscribeClick, which disables the button and starts a purchase. A billing-event collector,
 * active while the view is started, either navigates on a completed purchase or re-enables the
 * button on cancel or error. The price and period helpers read productsFlow and offerPrices, so
 * they return their defaults until products are loaded and labels are built.
 */
package app.paywall

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.ProductDetails
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import java.time.Duration
import java.time.Period
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.BaseBindingFragment
import app.base.EditorStateViewModel
import app.billing.BillingMessage
import app.billing.SubscriptionPlan
import com.norsalor.videomaker.logging.Logger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as EventTracker
import helpers.LinkSpanner
import util.attachApplyWindowInsetListener

/**
 * screenType only chooses which family of analytics events the show, click and exit handlers log.
 */
abstract class PaywallBaseFragment<VB : ViewBinding>(private val screenType: PaywallPlan): BaseBindingFragment<VB>() {
    private val billingManager get() = sessionManager
    private val premiumState get() = sessionManager.getSubscribedFlow()
    protected val productsFlow = billingManager.productDetailsState

    protected val viewModel: PaywallViewModel by viewModel()
    /**
     * Activity-scoped, so it is shared with other fragments in the same activity; a completed
     * purchase sets its quality here.
     */
    private val billingViewModel: EditorStateViewModel by activityViewModel()

    /**
     * Maps product id to a pair: first is the long period label, second is the short label built
     * from the *_txt resources.
     */
    protected val offerPrices = mutableMapOf<String, Pair<String?, String?>>()

    // Names the paywall fragments use for the members below
    protected val productDetailsList get() = productsFlow
    /**
     * Without this name, the property getter would compile to getMainScreenId, the same JVM
     * signature as the function it calls.
     */
    @get:JvmName("mainScreenIdValue")
    protected val mainScreenId get() = getMainScreenId()
    protected fun setupSubscribeButton(button: Button) = button.subscribeClick()
    protected fun setupLegalLinks(privacy: TextView, terms: TextView) = makeLinks(privacy, terms)
    /**
     * Both aliases pass no string resource, so the result is the price followed by the period,
     * e.g. "$4.99" and "/month" give "$4.99/month".
     */
    protected fun buildPriceLabel(productId: String, defaultPrice: String, period: String = "") =
        getPriceLabel(productId, defaultPrice, period = period)
    protected fun formatPrice(productId: String, defaultPrice: String, period: String = "") =
        getPriceLabel(productId, defaultPrice, period = period)

    /**
     * Null until onViewCreated finds FIRST_SUB or a subclass calls setSelectedProduct; it is
     * passed to launchPurchaseFlow as is.
     */
    private var selectedProduct: ProductDetails? = null

    /**
     * The observer treats null and false alike as disabled. onViewCreated sets it true, a click
     * sets it false, and a cancel or error message sets it true again.
     */
    private val enabledState = MutableLiveData<Boolean?>(null)

    // Builds a long and a short period label for every product, keyed by product id
    private fun populatePeriodLabels() {
        productsFlow.value.forEach { product ->
            // Use the second pricing phase when the first offer has an id
            val period = product.subscriptionOfferDetails
                ?.get(0)
                ?.pricingPhases
                ?.pricingPhaseList
                ?.get(if (product.subscriptionOfferDetails?.get(0)?.offerId != null) 1 else 0)
                ?.billingPeriod

            // java.time stores ISO weeks as days, so "P2W" parses to 14 days and the weeks come
            // back only through the split below.
            val p = Period.parse(period)

            val years = p.years
            val months = p.months
            // Splits the day count into whole weeks and a remainder, e.g. "P10D" gives 1 week and
            // 3 days, and "P1W" gives 1 week and 0 days.
            val weeks = Duration.ofDays(p.days.toLong()).toDays() / 7
            val days = Duration.ofDays(p.days.toLong()).toDays() % 7

            // Long label: counts above 1 use the formatted plural resource, while a count of 1
            // uses the singular one with no number. Parts are appended with no separator, e.g.
            // "P1Y2M" joins the year and months strings.
            val sb = StringBuilder()

            if (years != 0) {
                if (years > 1) sb.append(requireContext().getString(R.string.years, years))
                else sb.append(requireContext().getString(R.string.year))
            }

            if (months != 0) {
                if (months > 1) sb.append(requireContext().getString(R.string.months, months))
                else sb.append(requireContext().getString(R.string.month))
            }

            if (weeks != 0L) {
                if (weeks > 1) sb.append(requireContext().getString(R.string.weeks, weeks))
                else sb.append(requireContext().getString(R.string.week))
            }

            if (days != 0L) {
                if (days > 1) sb.append(requireContext().getString(R.string.days, days))
                else sb.append(requireContext().getString(R.string.day))
            }

            val lastStr = sb.toString()

            // Short label: the count goes in as text, and a count of 1 passes an empty string so
            // the resource shows no number.
            val sb2 = StringBuilder()

            if (years != 0) {
                if (years > 1) sb2.append(requireContext().getString(R.string.year_txt, years.toString()))
                else sb2.append(requireContext().getString(R.string.year_txt, ""))
            }

            if (months != 0) {
                if (months > 1) sb2.append(requireContext().getString(R.string.month_txt, months.toString()))
                else sb2.append(requireContext().getString(R.string.month_txt, ""))
            }

            if (weeks != 0L) {
                if (weeks > 1) sb2.append(requireContext().getString(R.string.week_txt, weeks.toString()))
                else sb2.append(requireContext().getString(R.string.week_txt, ""))
            }

            if (days != 0L) {
                if (days > 1) sb2.append(requireContext().getString(R.string.day_txt, days.toString()))
                else sb2.append(requireContext().getString(R.string.day_txt, ""))
            }

            val lastStr2 = sb2.toString()

            // A later product with the same id overwrites the earlier entry.
            offerPrices[product.productId] = lastStr.trim() to lastStr2.trim()
        }
    }

    /**
     * Returns the same fixed "3" prefix for every productId.
     */
    protected fun getTrialLabel(productId: String): String {
        return "3" + requireContext().getString(R.string.trial_day)
    }

    /**
     * Both links share the one callback, which defaults to a no-op.
     */
    protected fun makeLinks(privacy: TextView, terms: TextView, callback: () -> Unit = {}) {
        LinkSpanner.applyLinks(
            privacy,
            true,
            LinkSpanner.createLink(
                getString(R.string.privacy),
                getString(R.string.link_privacy),
                findNavController(),
                callback
            )
        )

        LinkSpanner.applyLinks(
            terms,
            true,
            LinkSpanner.createLink(
                getString(R.string.terms),
                getString(R.string.link_terms),
                findNavController(),
                callback
            )
        )
    }

    /**
     * onBackClicked navigates first, and only then does the exit event get logged. The sale screen
     * logs its own exit event whatever the source, while the trial screen falls through to the
     * source-based events. recreationInitiated is cleared before the caller's callback runs.
     */
    protected fun ImageView.setCloseListener(callback: () -> Unit) {
        setOnClickListener {
            onBackClicked()

             when (screenType) {
                PaywallPlan.PAYWALL_TEMPORARY -> EventTracker.log(AnalyticsEvent.PAYWALL_SALE_EXIT)
                else -> {
                    when(viewModel.state.value.source) {
                        PaywallSource.LIBRARY -> EventTracker.log(AnalyticsEvent.PAYWALL_MAIN_EXIT)
                        PaywallSource.EDITOR_QUALITY -> EventTracker.log(AnalyticsEvent.PAYWALL_1080_EXIT)
                        PaywallSource.SPLASH -> EventTracker.log(AnalyticsEvent.PAYWALL_EXIT)
                        else -> EventTracker.log(AnalyticsEvent.PAYWALL_WATERMARK_EXIT)
                    }
                }
            }

            MyApplication.recreationInitiated = false
            callback()
        }
    }

    /**
     * isUpper true returns the short label and false returns the long one. An id missing from
     * offerPrices, as before populatePeriodLabels has run, gives defaultPeriod.
     */
    protected fun getPeriodLabel(productId: String, defaultPeriod: String, isUpper: Boolean = true): String {
        val label = offerPrices[productId] ?: return defaultPeriod
        return if (isUpper) label.second ?: defaultPeriod else label.first ?: defaultPeriod
    }

    /**
     * Takes formattedPrice from the same pricing phase the period labels use. With stringDetails,
     * the price fills that resource and period is ignored; otherwise price and period are
     * concatenated.
     */
    protected fun getPriceLabel(productId: String, defaultPrice: String, stringDetails: Int? = null, period: String = ""): String {
        val label = productsFlow.value.firstOrNull { it.productId == productId }
        val price = 
            label?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(if (label.subscriptionOfferDetails?.get(0)?.offerId != null) 1 else 0)?.formattedPrice 
                    ?: defaultPrice
        
        return if (stringDetails != null) getString(stringDetails, price)
        else "$price$period"
    }

    protected fun setSelectedProduct(productDetails: ProductDetails?) {
        selectedProduct = productDetails
    }

    /**
     * Registers its observer with viewLifecycleOwner, so it may only be called once the view
     * exists. Every call adds another observer.
     */
    protected fun Button.subscribeClick(timer: CountDownTimer? = null) {
        observeEnabledState(this)
        setOnClickListener {
            timer?.cancel()

            enabledState.value = false

            Analytics.logEvent("paywall_${viewModel.state.value.source.name}_clicked_${selectedProduct?.productId}")

            when (screenType) {
                PaywallPlan.PAYWALL_TEMPORARY -> EventTracker.log(AnalyticsEvent.PAYWALL_SALE_CLICK)
                PaywallPlan.PAYWALL_TRIAL -> EventTracker.log(AnalyticsEvent.PAYWALL_TRIAL_CLICK)
                else -> {
                    when(viewModel.state.value.source) {
                        PaywallSource.LIBRARY -> EventTracker.log(AnalyticsEvent.PAYWALL_MAIN_CLICK)
                        PaywallSource.EDITOR_QUALITY -> EventTracker.log(AnalyticsEvent.PAYWALL_1080_CLICK)
                        PaywallSource.SPLASH -> EventTracker.log(AnalyticsEvent.PAYWALL_CLICK)
                        else -> {
                            // Only the watermark source sets this flag on click; the close
                            // listener resets it to false.
                            MyApplication.recreationInitiated = true
                            EventTracker.log(AnalyticsEvent.PAYWALL_WATERMARK_CLICK)
                        }
                    }
                }
            }

            // In this branch no purchase is launched and enabledState is left false.
            if (premiumState.value == true) {
                Toast.makeText(
                    requireActivity(),
                    "You're already a premium user",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val responseCode = billingManager.launchPurchaseFlow(
                    selectedProduct,
                    requireActivity()
                )

                // A false result starts a collector on the fragment's lifecycleScope that toasts
                // every later billing message until the fragment is destroyed; each failed click
                // adds another one. The cancelled timer is then restarted.
                if (!responseCode) {
                    lifecycleScope.launch {
                        billingManager.events.collect { message ->
                            Toast.makeText(
                                requireActivity(),
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    timer?.start()
                }
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed.
     */
    private fun observeEnabledState(btnPremium: Button) {
        enabledState.observe(viewLifecycleOwner) {
            btnPremium.isEnabled = it == true
        }
    }

    /**
     * Lets content draw behind the system bars under a transparent status bar; applyWindowInsets
     * then positions the root. Nothing happens if no activity is attached.
     */
    private fun applyEdgeToEdge(view: View) {
        activity?.let {
            it.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.window.statusBarColor = ContextCompat.getColor(it, R.color.transparent)
            WindowCompat.setDecorFitsSystemWindows(it.window, false)

            ViewCompat.setOnApplyWindowInsetsListener(view) { view, windowInsets ->
                applyWindowInsets(view, windowInsets)
            }
        }
    }

    /**
     * Sets the top margin to 0 so content sits under the status bar, while the other sides get the
     * system-bar insets. The cast requires the root's layout params to be MarginLayoutParams.
     * Returning CONSUMED stops the insets from reaching child views.
     */
    private fun applyWindowInsets(root: View, windowInset: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
        val params = (root.layoutParams as ViewGroup.MarginLayoutParams)
        params.topMargin = 0
        params.bottomMargin = insets.bottom
        params.leftMargin = insets.left
        params.rightMargin = insets.right
        root.layoutParams = params

        return WindowInsetsCompat.CONSUMED
    }

    /**
     * A paywall opened from SPLASH moves forward to the stored destination with its arguments; any
     * other source pops back.
     */
    override fun onBackClicked() {
        super.onBackClicked()

        viewModel.state.value.let {
            if (it.source == PaywallSource.SPLASH) {
                findNavController().navigate(it.destination, it.destinationArgs)
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and a missing "DESTINATION"
        // reads as 0. This must run before the steps below read viewModel.state.
        viewModel.updateSource(
            requireArguments().getInt("DESTINATION"),
            requireArguments().getBundle("DESTINATION_ARGUMENTS"),
            requireArguments().getString("FROM_DESTINATION") ?: PaywallSource.SPLASH.name
        )
        applyEdgeToEdge(view)

        attachApplyWindowInsetListener {}

        Analytics.logEvent("PAYWALL_SHOWED")

        // LiveData delivers this latest value to an observer that a subclass registers later
        // through subscribeClick.
        enabledState.value = true

        // repeatOnLifecycle runs the collector only while the view is STARTED and restarts it on
        // each start. Messages are matched by their string. A completed purchase from the
        // watermark source pops back; any other source sets quality "1" and goes to the stored
        // destination.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                billingManager.events.collect { message ->
                    val state = viewModel.state.value
                    when (message) {
                        BillingMessage.PURCHASE_COMPLETED.message -> {
                            if (state.source == PaywallSource.EDITOR_WATERMARK) findNavController().navigateUp()
                            else {
                                billingViewModel.setQuality("1")
                                findNavController().navigate(state.destination, state.destinationArgs)
                            }
                        }
                        BillingMessage.PURCHASE_CANCELLED.message, BillingMessage.PURCHASE_ERROR.message, BillingMessage.SOMETHING_WENT_WRONG.message ->
                            enabledState.value = true
                        else -> {}
                    }
                }
            }
        }

        // Stays null if products are not loaded yet.
        selectedProduct = productsFlow.value.firstOrNull { it.productId == SubscriptionPlan.FIRST_SUB.label }

        // The sale and trial screens log only PAYWALL_SHOWED here.
        if (screenType != PaywallPlan.PAYWALL_TEMPORARY && screenType != PaywallPlan.PAYWALL_TRIAL) {
            when(viewModel.state.value.source) {
                PaywallSource.LIBRARY -> EventTracker.log(AnalyticsEvent.PAYWALL_MAIN)
                PaywallSource.EDITOR_QUALITY -> EventTracker.log(AnalyticsEvent.PAYWALL_1080)
                PaywallSource.SPLASH -> EventTracker.log(AnalyticsEvent.PAYWALL)
                else -> EventTracker.log(AnalyticsEvent.PAYWALL_WATERMARK)
            }
        }

        // Runs last, so a subclass's onViewCreated code placed after super sees filled labels;
        // earlier calls to getPeriodLabel get defaults.
        populatePeriodLabels()
    }
}
