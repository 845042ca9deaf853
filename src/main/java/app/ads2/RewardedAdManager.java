package app.ads2;

import app.util.Checks;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.norsalor.videomaker.R;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.revenue.AdEvent;
import ads.revenue.AdRevenueTracker;

import app.ads3.InterstitialAdHost;
import app.storage.NetworkChecker;

import app.analytics.AdType;
import app.analytics.Analytics;

import app.listeners.OnTemplateClickListener;

import app.state.AdState;
import app.state.MutableAdState;
import app.state.StateFlowConverter;
import app.state.StateFlowFactory;

/**
 * Manages the rewarded ad. The listener passed to showWithCallback is invoked once the ad closes
 * or cannot be shown.
 */
public final class RewardedAdManager extends AdRevenueTracker implements InterstitialAdHost, MaxRewardedAdListener, MaxAdRevenueListener {

    private final NetworkChecker networkChecker;

    private RewardedAd rewardedAd;
    private MaxRewardedAd maxRewardedAd;
    private boolean loading;
    private OnTemplateClickListener listener;
    private Activity activity;
    private MutableAdState adState;

    public RewardedAdManager(NetworkChecker networkChecker) {
        super();
        Checks.checkParameterNotNull(networkChecker, "networkChecker");
        this.networkChecker = networkChecker;
        adState = StateFlowFactory.create(false);
    }

    private void resetAd() {
        loading = false;
        rewardedAd = null;
    }

    @Override
    public void attach(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public void showWithCallback(FragmentActivity fAct, OnTemplateClickListener listener) {
        Checks.checkParameterNotNull(fAct, "fAct");
        Checks.checkParameterNotNull(listener, "listener");
        this.listener = listener;

        if ((Boolean) getAdConfig().getValue()) return;
        // With no ready ad, the caller continues immediately and no ad is shown.
        if (maxRewardedAd == null || !maxRewardedAd.isReady()) {
            OnTemplateClickListener callback = this.listener;
            if (callback != null) {
                callback.invoke();
            }
            this.listener = null;

        } else maxRewardedAd.showAd();
    }

    @Override
    public AdState getAdState() {
        return StateFlowConverter.readOnly(adState);
    }

    @Override
    public void loadAd() {
        if (!networkChecker.isConnected()) return;

        if ((Boolean) getAdConfig().getValue()) return;
        if (rewardedAd != null || loading) return;

        if (maxRewardedAd == null) {
            // The ad is created lazily on first load. The ad unit id and activity both come from
            // attach; without an attached activity both arguments are null.
            maxRewardedAd = MaxRewardedAd.getInstance(getActivity() != null
                    ? getActivity().getString(R.string.applovin_ad_unit_reward) : null, getActivity());
            maxRewardedAd.setListener(this);
            maxRewardedAd.setRevenueListener(this);
        }

        Analytics.INSTANCE.logEvent(AdEvent.REWARDED_REQUESTED);

        maxRewardedAd.loadAd();

        loading = true;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        Checks.checkParameterNotNull(maxAd, "maxAd");

        logAppLovinImpression(maxAd, AdType.REWARDED);
    }

    /**
     * MaxAdListener implementation => Start.
     */

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Checks.checkParameterNotNull(maxAd, "maxAd");

        Analytics.INSTANCE.logMessage("REWARDED_LOADED");
        Analytics.INSTANCE.logMessage("Rewarded AdUnit Id: " + maxAd.getAdUnitId() + "; network name: " + maxAd.getNetworkName());

        // Only the loading flag changes here. Readiness is checked through maxRewardedAd.isReady
        // at show time.
        loading = false;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Checks.checkParameterNotNull(adUnitId, "p0");
        Checks.checkParameterNotNull(error, "p1");

        Analytics.INSTANCE.logEvent(AdEvent.REWARDED_FAILED_TO_LOAD);

        resetAd();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Checks.checkParameterNotNull(maxAd, "maxAd");

        Analytics.INSTANCE.logEvent(AdEvent.REWARDED_SHOWED);

        // True only while the ad is on screen. It is set back to false on hide or display failure.
        adState.setValue(true);

        logAdShow(AdType.REWARDED);
    }

    @Override
    public void onAdClicked(MaxAd max) {
        Checks.checkParameterNotNull(max, "max");

        Analytics.INSTANCE.logEvent(AdEvent.REWARDED_CLICKED);

        logAdClick(AdType.REWARDED);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Checks.checkParameterNotNull(maxAd, "maxAd");

        Analytics.INSTANCE.logEvent(AdEvent.REWARDED_DISMISSED);

        // Resetting before the callback lets a loadAd started from inside the callback pass its
        // loading guard.
        resetAd();

        OnTemplateClickListener callback = this.listener;
        if (callback != null) {
            callback.invoke();
        }
        this.listener = null;

        adState.setValue(false);
    }

    @Override
    public void onAdDisplayFailed(MaxAd max, MaxError error) {
        Checks.checkParameterNotNull(max, "max");
        Checks.checkParameterNotNull(error, "error");

        Analytics.INSTANCE.logEvent(AdEvent.REWARDED_FAILED_TO_SHOW);

        adState.setValue(false);

        resetAd();

        OnTemplateClickListener callback = this.listener;
        if (callback != null) {
            callback.invoke();
        }
        listener = null;
    }

    /**
     * No reward handling is done here. The listener runs on dismissal whether or not a reward was
     * earned.
     */
    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        Checks.checkParameterNotNull(maxAd, "maxAd");
        Checks.checkParameterNotNull(maxReward, "maxReward");
    }

    /**
     * MaxAdListener implementation => Finish.
     */

}
