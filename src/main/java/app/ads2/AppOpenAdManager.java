/*
 * Wraps one AppLovin app-open ad unit: show requests a load, showOn puts the ready ad on screen,
 * and the MaxAdListener callbacks on this same object report each outcome back. The loading flag
 * stops overlapping requests. isLoadedLiveData turns true on a successful load and false after a
 * failure, dismissal or display failure, while showing is true only between display and dismissal.
 * A dismiss listener given to showOn runs at most once: at once when nothing can be shown, or
 * later from onAdHidden or onAdDisplayFailed. Every event is logged to Firebase, many of them
 * tagged with screenName.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.norsalor.videomaker.MainActivity;
import com.norsalor.videomaker.R;
import com.norsalor.videomaker.presentation.fragments.splash.SplashFragment;

import androidx.navigation.NavDestination;

import com.norsalor.videomaker.logging.ScreenType;
import com.norsalor.videomaker.logging.AdType;
import com.norsalor.videomaker.logging.Logger;

import com.norsalor.videomaker.admob.AdEvents;
import ads.revenue.AdRevenueTracker;

import app.ads3.AdController;
import app.storage.NetworkChecker;

import kotlin.jvm.functions.Function0;

public final class AppOpenAdManager extends AdRevenueTracker implements AdController, MaxAdListener, MaxAdRevenueListener {

    private final MaxAppOpenAd appOpenAd;
    private final NetworkChecker networkChecker;

    private boolean loading;
    private boolean showing;
    private String screenName;
    /**
     * Set by showOn and cleared after its single invocation, so a later callback cannot run it
     * again.
     */
    private Function0 dismissListener;
    /**
     * Kept after use: it runs after every load attempt, success or failure, until it is replaced.
     */
    private Function0 loadedListener;
    private MutableLiveData isLoadedLiveData;

    /**
     * Registering this object as both ad and revenue listener means the load, show and revenue
     * callbacks below all arrive here.
     */
    public AppOpenAdManager(Context context, NetworkChecker networkChecker) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(networkChecker, "networkChecker");
        this.networkChecker = networkChecker;
        isLoadedLiveData = new MutableLiveData(false);
        screenName = "";

        appOpenAd = new MaxAppOpenAd(
                context.getString(R.string.applovin_ad_unit_open),
                context);
        appOpenAd.setListener(this);
        appOpenAd.setRevenueListener(this);
    }

    public void resetLoaded() {
        isLoadedLiveData.setValue(false);
    }

    @Override
    public MutableLiveData isLoaded() {
        return isLoadedLiveData;
    }

    @Override
    public void show(ScreenType screenType) {
        Intrinsics.checkNotNullParameter(screenType, "screenType");

        // Requests are skipped when the ad config holds true, the stored policy flag is not set,
        // there is no connection, or a load is already pending.
        if ((Boolean) getAdConfig().getValue()) return;
        if (!getConsentManager().getBooleanDefaultFalse("IS_POLICY_ACCEPTED")) return;
        if (!networkChecker.isConnected()) return;
        if (loading) return;

        // Load-time events are tagged with the screen type name; showOn later replaces it with
        // SPLASH or NOT_SPLASH for display events.
        screenName = screenType.name();

        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_REQUESTED);

        appOpenAd.loadAd();
        // loading stays true until onAdLoaded or onAdLoadFailed clears it.
        loading = true;
    }

    @Override
    public void showOn(ComponentActivity activity, Function0 closeListener) {
        Intrinsics.checkNotNullParameter(activity, "fAct");
        Intrinsics.checkNotNullParameter(closeListener, "listener");

        dismissListener = closeListener;

        NavDestination er = ((MainActivity) activity)
                .getNavigator().getCurrentDestination();

        // For example, a current destination labeled with SplashFragment's simple name gives
        // SPLASH, which onAdDisplayed then logs with the ON_CREATE suffix; any other label, or no
        // destination, gives NOT_SPLASH and ON_RESUME.
        screenName = Intrinsics.areEqual(er != null ? er.getLabel() : null, SplashFragment.class.getSimpleName()) ? "SPLASH" : "NOT_SPLASH";

        // With ads turned off by the config, or with no ready ad, the listener runs at once so the
        // caller is not left waiting.
        if ((Boolean) getAdConfig().getValue()) {
            Function0 closer = dismissListener;
            if (closer != null) {
                closer.invoke();
            }
            dismissListener = null;

        } else {
            if (appOpenAd.isReady()) {
                appOpenAd.showAd();

            } else {
                Function0 closer = dismissListener;
                if (closer != null) {
                    closer.invoke();
                }
                dismissListener = null;
            }
        }
    }

    @Override
    public void setOnLoadedListener(Function0 appOpenLoadedListener) {
        Intrinsics.checkNotNullParameter(appOpenLoadedListener, "appOpenLoadedListener");
        loadedListener = appOpenLoadedListener;
    }

    @Override
    public boolean isReady() {
        return showing;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");

        logAppLovinImpression(maxAd, AdType.APP_OPEN);
    }

    /**
     * MaxAdListener implementation => Start.
     */

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_LOADED);
        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_LOADED, screenName);

        // The loaded listener runs while loading is still true, so a show call made from inside it
        // is ignored.
        Function0 loadedClicker = loadedListener;
        if (loadedClicker != null) loadedClicker.invoke();

        loading = false;
        isLoadedLiveData.setValue(true);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");

        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_FAILED_TO_LOAD);

        // A failed load also runs the loaded listener, so a caller waiting on it proceeds either
        // way.
        Function0 loadedClicker = loadedListener;
        if (loadedClicker != null) loadedClicker.invoke();

        loading = false;
        resetLoaded();
    }

    @Override
    public void onAdDisplayed(MaxAd mAd) {
        Intrinsics.checkNotNullParameter(mAd, "ad");
        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_SHOWED);
        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_SHOWED, screenName);
        Logger.INSTANCE.logToFirebase(AdType.APP_OPEN + "_" + (Intrinsics.areEqual(screenName, "SPLASH") ? "ON_CREATE" : "ON_RESUME"));

        // Cleared again in onAdHidden or onAdDisplayFailed.
        showing = true;

        logAdShow(AdType.APP_OPEN);
    }

    @Override
    public void onAdClicked(MaxAd mAd) {
        Intrinsics.checkNotNullParameter(mAd, "ad");
        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_CLICKED);
        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_CLICKED, screenName);

        logAdClick(AdType.APP_OPEN);
    }

    @Override
    public void onAdHidden(MaxAd mAd) {
        Intrinsics.checkNotNullParameter(mAd, "ad");
        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_DISMISSED);
        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_DISMISSED, screenName);

        // Closing the ad hands control back to the caller of showOn, then marks the ad as spent so
        // isLoaded stays false until the next load succeeds.
        Function0 closer = dismissListener;
        if (closer != null) {
            closer.invoke();
        }
        dismissListener = null;

        resetLoaded();
        showing = false;
    }

    @Override
    public void onAdDisplayFailed(MaxAd mAd, MaxError error) {
        Intrinsics.checkNotNullParameter(mAd, "ad");
        Intrinsics.checkNotNullParameter(error, "error");

        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_FAILED_TO_SHOW);
        Logger.INSTANCE.logToFirebase(AdEvents.APP_OPEN_FAILED_TO_SHOW, screenName);

        Function0 closer = dismissListener;
        if (closer != null) {
            closer.invoke();
        }
        dismissListener = null;

        resetLoaded();
        showing = false;
    }

    /**
     * MaxAdListener implementation => Finish.
     */

}
