/*
 * Loads one AppLovin native ad at a time and puts its view into a FrameLayout. adLiveData holds
 * the loaded ad that has not been displayed yet, or null when there is none, and loadAd refuses to
 * start while it is non-null or a load is pending. showNative shows a held ad at once; otherwise
 * it waits on adLiveData until a load delivered through NativeAdListener sets it. Each displayed
 * ad is kept in shownAd and destroyed when the next one arrives.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.norsalor.videomaker.MyApplication;
import com.norsalor.videomaker.R;

import com.norsalor.videomaker.admob.AdEvents;
import ads.revenue.AdRevenueTracker;

import app.ads3.NativeAdHost;
import app.ads3.NativeAdSize;
import app.storage.NetworkChecker;

import com.norsalor.videomaker.logging.AdType;
import com.norsalor.videomaker.logging.Logger;

import helpers.LinkSpanner;

public final class NativeAdManager extends AdRevenueTracker implements NativeAdHost, MaxAdRevenueListener {

    private final Context context;
    private final NetworkChecker networkChecker;
    /**
     * Null means no undisplayed ad; observers of getLoadState see null again after each display.
     */
    private final MutableLiveData adLiveData;

    private final MaxNativeAdLoader nativeAdLoader;
    /**
     * The rendered view of the latest loaded ad, replaced together with adLiveData when a new ad
     * loads.
     */
    private MaxNativeAdView nativeAdView;
    private MaxAd shownAd;
    private boolean loading;

    public NativeAdManager(Context context, NetworkChecker networkChecker) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(networkChecker, "networkChecker");
        this.context = context;
        this.networkChecker = networkChecker;
        this.adLiveData = new MutableLiveData();
        nativeAdLoader = new MaxNativeAdLoader(context.getString(R.string.applovin_ad_unit_native), context);
        // Load results and clicks go to the inner listener, whose callbacks update loading,
        // adLiveData and the view; paid impressions come to onAdRevenuePaid.
        nativeAdLoader.setNativeAdListener(new NativeAdListener());
        nativeAdLoader.setRevenueListener(this);
    }

    @Override
    public LiveData getLoadState() {
        return adLiveData;
    }

    @Override
    public void showNative(final FrameLayout nativeLayout, LifecycleOwner lifecycleOwner, final NativeAdSize type) {
        Intrinsics.checkNotNullParameter(nativeLayout, "nativeLayout");
        Intrinsics.checkNotNullParameter(type, "type");

        if ((Boolean) getAdConfig().getValue()) return;

        if (adLiveData.getValue() != null) {
            showAd(nativeLayout, type);
            return;
        }

        // Without an ad yet, it waits on a lifecycle owner: the one passed in, else the one
        // attached to the layout's view tree. With neither, the request is dropped and nothing is
        // shown. It never starts a load itself, so loadAd must run for the observer to fire.
        LifecycleOwner owner = (lifecycleOwner != null) ? lifecycleOwner : ViewTreeLifecycleOwner.get(nativeLayout);
        if (owner == null) {
            return;
        }
        Observer observer = new Observer() {
            public void onChanged(MaxAd t) {
                if (t == null) {
                    return;
                }

                // Null values, such as the one clearAd posts after a display, are skipped; the
                // observer removes itself on the first ad so the layout is filled only once.
                adLiveData.removeObserver(this);
                showAd(nativeLayout, type);
            }

            @Override
            public void onChanged(Object value) {
                onChanged((MaxAd) value);
            }
        };

        // LiveData delivers only while the owner is at least started and drops the observer when
        // the owner is destroyed, so a layout whose owner goes away first never gets the ad.
        adLiveData.observe(owner, observer);
    }

    public void showAd(FrameLayout nativeLayout, NativeAdSize type) {
        Intrinsics.checkNotNullParameter(nativeLayout, "nativeLayout");
        Intrinsics.checkNotNullParameter(type, "type");

        if ((Boolean) getAdConfig().getValue()) return;
        if (adLiveData.getValue() == null) return;

        Logger.INSTANCE.logToFirebase(AdEvents.NATIVE_MEDIUM_SHOWED, MyApplication.Companion.getScreenName());

        // Shows nativeAdView, the view delivered together with the held ad by onNativeAdLoaded.
        LinkSpanner.INSTANCE.showNativeAd(nativeLayout, this.nativeAdView);

        // Clearing after display lets the next loadAd pass its held-ad guard. The same ad is
        // therefore never shown twice. The shown ad is kept so the next load can destroy it.
        shownAd = (MaxAd) adLiveData.getValue();
        clearAd();
    }

    @Override
    public void loadAd() {
        // Skips the request without a connection, when ads are off by the config, while an
        // undisplayed ad is held, or while a load is pending.
        if (!networkChecker.isConnected()) return;

        if ((Boolean) getAdConfig().getValue()) return;
        if (adLiveData.getValue() != null) return;
        if (loading) return;
        loading = true;

        Logger.INSTANCE.logToFirebase(AdEvents.NATIVE_MEDIUM_REQUESTED);

        nativeAdLoader.loadAd();
    }

    public void clearAd() {
        adLiveData.setValue(null);
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");

        logAppLovinImpression(maxAd, AdType.NATIVE);
    }

    private final class NativeAdListener extends MaxNativeAdListener {
        @Override
        public void onNativeAdClicked(MaxAd nativeAd) {
            Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");

            super.onNativeAdClicked(nativeAd);
            Logger.INSTANCE.logToFirebase(AdEvents.NATIVE_MEDIUM_CLICKED, MyApplication.Companion.getScreenName());
        }

        @Override
        public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            Intrinsics.checkNotNullParameter(error, "error");

            super.onNativeAdLoadFailed(adUnitId, error);
            Logger.INSTANCE.logToFirebase(AdEvents.NATIVE_MEDIUM_FAILED_TO_LOAD);
            // Clearing loading lets the next loadAd try again; adLiveData is left as it was.
            loading = false;
        }

        @Override
        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");

            Logger.INSTANCE.logToFirebase(AdEvents.NATIVE_MEDIUM_LOADED);
            loading = false;
            // Before the new ad is published, both the held ad and the last shown ad are
            // destroyed, and shownAd is cleared.
            if (adLiveData.getValue() != null) {
                nativeAdLoader.destroy((MaxAd) adLiveData.getValue());
            }
            if (shownAd != null) {
                nativeAdLoader.destroy(shownAd);
                shownAd = null;
            }
            NativeAdManager.this.nativeAdView = nativeAdView;
            // Setting the value last wakes any observer from showNative, which then displays the
            // view stored just above.
            adLiveData.setValue(ad);
        }
    }
}
