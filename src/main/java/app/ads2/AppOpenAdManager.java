package app.ads2;

import app.util.Checks;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.v_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.norsalor.videomaker.MainActivity;
import com.norsalor.videomaker.R;
import com.norsalor.videomaker.presentation.fragments.splash.SplashFragment;

import app.navigation.Destination;

import app.analytics.AdSizeType;
import app.analytics.AdType;
import app.analytics.Analytics;

import ads.revenue.AdEvent;
import ads.revenue.AdRevenueTracker;

import app.ads3.AdController;
import app.storage.NetworkChecker;

import app.listeners.OnTemplateClickListener;

/**
 * Manages the app-open ad. show only requests a load, showOn displays a ready ad, and
 * dismissListener receives exactly one call per showOn.
 */
public final class AppOpenAdManager extends AdRevenueTracker implements AdController, MaxAdListener, MaxAdRevenueListener {

    private final MaxAppOpenAd appOpenAd;
    private final NetworkChecker networkChecker;

    private boolean loading;
    private boolean showing;
    private String screenName;
    private OnTemplateClickListener dismissListener;
    private OnTemplateClickListener loadedListener;
    private v_2 isLoadedLiveData;

    public AppOpenAdManager(Context context, NetworkChecker networkChecker) {
        super();
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(networkChecker, "networkChecker");
        this.networkChecker = networkChecker;
        isLoadedLiveData = new v_2(false);
        screenName = "";

        appOpenAd = new MaxAppOpenAd(
                context.getString(R.string.applovin_ad_unit_open),
                context);
        appOpenAd.setListener(this);
        appOpenAd.setRevenueListener(this);
    }

    public void resetLoaded() {
        isLoadedLiveData.m(false);
    }

    @Override
    public v_2 isLoaded() {
        return isLoadedLiveData;
    }

    @Override
    public void show(AdSizeType screenType) {
        Checks.checkParameterNotNull(screenType, "screenType");

        // Loading is skipped when ads are disabled by config, the policy has not been accepted,
        // there is no connection, or a load is already running.
        if ((Boolean) getAdConfig().getValue()) return;
        if (!getConsentManager().getBoolean("IS_POLICY_ACCEPTED")) return;
        if (!networkChecker.isConnected()) return;
        if (loading) return;

        // This label applies only to the loaded event. showOn replaces it with SPLASH or
        // NOT_SPLASH before display.
        screenName = screenType.name();

        Analytics.INSTANCE.logEvent(AdEvent.APP_OPEN_REQUESTED);

        appOpenAd.loadAd();
        loading = true;
    }

    @Override
    public void showOn(ComponentActivity activity, OnTemplateClickListener closeListener) {
        Checks.checkParameterNotNull(activity, "fAct");
        Checks.checkParameterNotNull(closeListener, "listener");

        dismissListener = closeListener;

        // The activity must be a MainActivity; any other type throws ClassCastException here.
        Destination er = ((MainActivity) activity)
                .getNavigator().getCurrentDestination();

        // A null destination or any label other than the splash fragment's simple name counts as
        // NOT_SPLASH. onAdDisplayed maps this to ON_CREATE or ON_RESUME.
        screenName = Checks.areEqual(er != null ? er.getLabel() : null, SplashFragment.class.getSimpleName()) ? "SPLASH" : "NOT_SPLASH";

        // Whenever no ad is shown, the close listener is invoked at once and cleared, so callers
        // never wait on a display that will not happen.
        if ((Boolean) getAdConfig().getValue()) {
            OnTemplateClickListener closer = dismissListener;
            if (closer != null) {
                closer.invoke();
            }
            dismissListener = null;

        } else {
            if (appOpenAd.isReady()) {
                // The close listener is then invoked later, from onAdHidden or onAdDisplayFailed.
                appOpenAd.showAd();

            } else {
                OnTemplateClickListener closer = dismissListener;
                if (closer != null) {
                    closer.invoke();
                }
                dismissListener = null;
            }
        }
    }

    @Override
    public void setOnLoadedListener(OnTemplateClickListener appOpenLoadedListener) {
        Checks.checkParameterNotNull(appOpenLoadedListener, "appOpenLoadedListener");
        loadedListener = appOpenLoadedListener;
    }

    @Override
    public boolean isReady() {
        // True only between onAdDisplayed and the matching hide or display failure, not when an ad
        // has merely loaded.
        return showing;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        Checks.checkParameterNotNull(maxAd, "ad");

        logAppLovinImpression(maxAd, AdType.APP_OPEN);
    }

    /**
     * MaxAdListener implementation => Start.
     */

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Checks.checkParameterNotNull(maxAd, "ad");
        // Logged twice on purpose: once plain and once tagged with the screen.
        Analytics.INSTANCE.logEvent(AdEvent.APP_OPEN_LOADED);
        Analytics.INSTANCE.logEventWithScreen(AdEvent.APP_OPEN_LOADED, screenName);

        // The loaded listener fires on both success and failure. It signals that loading finished,
        // not that an ad is available. It is never cleared, so it fires on every load.
        OnTemplateClickListener loadedClicker = loadedListener;
        if (loadedClicker != null) loadedClicker.invoke();

        loading = false;
        isLoadedLiveData.m(true);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Checks.checkParameterNotNull(adUnitId, "adUnitId");
        Checks.checkParameterNotNull(error, "error");

        Analytics.INSTANCE.logEvent(AdEvent.APP_OPEN_FAILED_TO_LOAD);

        OnTemplateClickListener loadedClicker = loadedListener;
        if (loadedClicker != null) loadedClicker.invoke();

        loading = false;
        resetLoaded();
    }

    @Override
    public void onAdDisplayed(MaxAd mAd) {
        Checks.checkParameterNotNull(mAd, "ad");
        Analytics.INSTANCE.logEvent(AdEvent.APP_OPEN_SHOWED);
        Analytics.INSTANCE.logEventWithScreen(AdEvent.APP_OPEN_SHOWED, screenName);
        Analytics.INSTANCE.logMessage(AdType.APP_OPEN + "_" + (Checks.areEqual(screenName, "SPLASH") ? "ON_CREATE" : "ON_RESUME"));

        showing = true;

        logAdShow(AdType.APP_OPEN);
    }

    @Override
    public void onAdClicked(MaxAd mAd) {
        Checks.checkParameterNotNull(mAd, "ad");
        Analytics.INSTANCE.logEvent(AdEvent.APP_OPEN_CLICKED);
        Analytics.INSTANCE.logEventWithScreen(AdEvent.APP_OPEN_CLICKED, screenName);

        logAdClick(AdType.APP_OPEN);
    }

    @Override
    public void onAdHidden(MaxAd mAd) {
        Checks.checkParameterNotNull(mAd, "ad");
        Analytics.INSTANCE.logEvent(AdEvent.APP_OPEN_DISMISSED);
        Analytics.INSTANCE.logEventWithScreen(AdEvent.APP_OPEN_DISMISSED, screenName);

        OnTemplateClickListener closer = dismissListener;
        if (closer != null) {
            closer.invoke();
        }
        dismissListener = null;

        // Resetting the loaded flag after dismissal means observers see false until the next
        // successful load.
        resetLoaded();
        showing = false;
    }

    @Override
    public void onAdDisplayFailed(MaxAd mAd, MaxError error) {
        Checks.checkParameterNotNull(mAd, "ad");
        Checks.checkParameterNotNull(error, "error");

        Analytics.INSTANCE.logEvent(AdEvent.APP_OPEN_FAILED_TO_SHOW);
        Analytics.INSTANCE.logEventWithScreen(AdEvent.APP_OPEN_FAILED_TO_SHOW, screenName);

        OnTemplateClickListener closer = dismissListener;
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
