/*
 * Wraps an AppLovin rewarded ad that is created lazily from the attached activity. loadAd requests
 * an ad when online, enabled and idle, and show either displays a ready ad or runs the caller's
 * listener at once. Otherwise the listener stored by show runs from onAdHidden or
 * onAdDisplayFailed and is then cleared. adState is true only while an ad is on screen. attach has
 * to come before the first loadAd, because that call builds the ad instance from the activity.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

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

import com.norsalor.videomaker.admob.AdEvents;
import ads.revenue.AdRevenueTracker;

import app.ads3.InterstitialAdHost;
import app.storage.NetworkChecker;

import com.norsalor.videomaker.logging.AdType;
import com.norsalor.videomaker.logging.Logger;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Manages the rewarded ad. The listener passed to show is invoked once the ad closes
 * or cannot be shown.
 */
public final class RewardedAdManager extends AdRevenueTracker implements InterstitialAdHost, MaxRewardedAdListener, MaxAdRevenueListener {

    private final NetworkChecker networkChecker;

    private RewardedAd rewardedAd;
    private MaxRewardedAd maxRewardedAd;
    /**
     * True from a load request until onAdLoaded, onAdLoadFailed or resetAd clears it.
     */
    private boolean loading;
    private Function0 listener;
    private Activity activity;
    /**
     * True between onAdDisplayed and the ad closing or failing to show; getAdState exposes it
     * read-only.
     */
    private MutableStateFlow adState;

    public RewardedAdManager(NetworkChecker networkChecker) {
        super();
        Intrinsics.checkNotNullParameter(networkChecker, "networkChecker");
        this.networkChecker = networkChecker;
        adState = StateFlowKt.MutableStateFlow(false);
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
    public void show(FragmentActivity fAct, Function0 listener) {
        Intrinsics.checkNotNullParameter(fAct, "fAct");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Stored before the check so the same callback is used whether it runs now or from a later
        // close or display failure.
        this.listener = listener;

        // With ads off or no ready ad, the caller continues immediately and no ad is shown.
        if ((Boolean) getAdConfig().getValue() || maxRewardedAd == null || !maxRewardedAd.isReady()) {
            Function0 callback = this.listener;
            if (callback != null) {
                callback.invoke();
            }
            this.listener = null;

        } else maxRewardedAd.showAd();
    }

    @Override
    public StateFlow getAdState() {
        // Wraps the flow so callers can read and collect it but not set it.
        return FlowKt.asStateFlow(adState);
    }

    @Override
    public void loadAd() {
        if (!networkChecker.isConnected()) return;

        if ((Boolean) getAdConfig().getValue()) return;
        // A pending request blocks a second one.
        if (rewardedAd != null || loading) return;

        // Built once from the activity given to attach; with none attached, both the ad unit
        // string and the activity passed here are null. The instance is kept for later loads and
        // shows.
        if (maxRewardedAd == null) {
            maxRewardedAd = MaxRewardedAd.getInstance(getActivity() != null
                    ? getActivity().getString(R.string.applovin_ad_unit_reward) : null, getActivity());
            maxRewardedAd.setListener(this);
            maxRewardedAd.setRevenueListener(this);
        }

        Logger.INSTANCE.logToFirebase(AdEvents.REWARDED_REQUESTED);

        maxRewardedAd.loadAd();

        loading = true;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");

        logAppLovinImpression(maxAd, AdType.REWARDED);
    }

    /**
     * MaxAdListener implementation => Start.
     */

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");

        Logger.INSTANCE.logToFirebase("REWARDED_LOADED");
        Logger.INSTANCE.logToFirebase("Rewarded AdUnit Id: " + maxAd.getAdUnitId() + "; network name: " + maxAd.getNetworkName());

        loading = false;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");

        Logger.INSTANCE.logToFirebase(AdEvents.REWARDED_FAILED_TO_LOAD);

        resetAd();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");

        Logger.INSTANCE.logToFirebase(AdEvents.REWARDED_SHOWED);

        adState.setValue(true);

        logAdShow(AdType.REWARDED);
    }

    @Override
    public void onAdClicked(MaxAd max) {
        Intrinsics.checkNotNullParameter(max, "max");

        Logger.INSTANCE.logToFirebase(AdEvents.REWARDED_CLICKED);

        logAdClick(AdType.REWARDED);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");

        Logger.INSTANCE.logToFirebase(AdEvents.REWARDED_DISMISSED);

        // resetAd runs before the callback, so a loadAd called from inside it is not blocked by
        // the loading flag; adState only turns false after the callback returns.
        resetAd();

        Function0 callback = this.listener;
        if (callback != null) {
            callback.invoke();
        }
        this.listener = null;

        adState.setValue(false);
    }

    @Override
    public void onAdDisplayFailed(MaxAd max, MaxError error) {
        Intrinsics.checkNotNullParameter(max, "max");
        Intrinsics.checkNotNullParameter(error, "error");

        Logger.INSTANCE.logToFirebase(AdEvents.REWARDED_FAILED_TO_SHOW);

        // Unlike onAdHidden, adState is cleared before the callback runs.
        adState.setValue(false);

        resetAd();

        Function0 callback = this.listener;
        if (callback != null) {
            callback.invoke();
        }
        listener = null;
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        Intrinsics.checkNotNullParameter(maxReward, "maxReward");
    }

    /**
     * MaxAdListener implementation => Finish.
     */

}
