/*
 * Loads one AdMob native ad at a time and renders it into a FrameLayout using the small native ad
 * binding. loadAd sends a request only when the network is connected, the inherited getAdConfig
 * flag is false, no ad is held and no request is already running. The SDK's native-ad callback
 * stores the ad in a LiveData, which is the slot shared by loading and rendering.
 * showNativeWhenLoaded either renders the held ad at once or waits on that LiveData for a non-null
 * ad. An impression empties the slot so the next loadAd can fetch a fresh ad, and load, click,
 * impression and failure events are logged along with revenue.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.norsalor.videomaker.MyApplication;
import com.norsalor.videomaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.norsalor.videomaker.admob.AdEvents;
import ads.revenue.AdRevenueTracker;

import app.ads3.NativeAdPresenter;
import com.norsalor.videomaker.logging.AdType;
import com.norsalor.videomaker.logging.Logger;
import app.binding.NativeAdSmallBinding;
import app.storage.NetworkChecker;

public final class NativeAdLoader extends AdRevenueTracker implements NativeAdPresenter {

    @NonNull
    private final Context context;
    @NonNull
    private final NetworkChecker networkChecker;
    /**
     * Holds the single loaded ad, or null when none is held. Every write uses setValue, which
     * LiveData requires to run on the main thread.
     */
    @NonNull
    private final MutableLiveData<NativeAd> adData;
    /**
     * Set true when a request starts and reset by onAdLoaded or onAdFailedToLoad, so repeated
     * loadAd calls cannot start overlapping requests.
     */
    private boolean loading;

    public NativeAdLoader(@NonNull Context context, @NonNull NetworkChecker networkChecker) {
        this.context = context;
        this.networkChecker = networkChecker;
        adData = new MutableLiveData<>();
    }

    /**
     * Called from the forNativeAd lambda; storing the ad wakes any observer that
     * showNativeWhenLoaded registered.
     */
    private static void postAd(@NonNull NativeAdLoader loader, @NonNull NativeAd ad) {
        loader.adData.setValue(ad);
    }

    /**
     * Registers the binding's views as asset views, fills them from the ad, and calls setNativeAd
     * last. Does nothing for a null ad or when the config flag is true.
     */
    private void bindAdToView(NativeAd ad, @NonNull NativeAdSmallBinding binding) {
        if (getAdConfig().getValue()) {
            return;
        }

        if (ad != null) {
            // These apply to views registered before rebinding: headline, icon, media and
            // call-to-action are enabled, while advertiser, body and rating are disabled.
            boolean isEnabled = false;
            NativeAdView adView = binding.nativeAdView;
            View mediaView = adView.getMediaView();
            View headlineView = adView.getHeadlineView();
            View bodyView = adView.getBodyView();
            View callToActionView = adView.getCallToActionView();
            View iconView = adView.getIconView();
            View starRatingView = adView.getStarRatingView();
            View advertiserView = adView.getAdvertiserView();

            if (headlineView != null) {
                headlineView.setEnabled(true);
            }
            if (iconView != null) {
                iconView.setEnabled(true);
            }
            if (mediaView != null) {
                mediaView.setEnabled(true);
            }
            if (callToActionView != null) {
                callToActionView.setEnabled(true);
            }
            if (advertiserView != null) {
                advertiserView.setEnabled(isEnabled);
            }
            if (bodyView != null) {
                bodyView.setEnabled(isEnabled);
            }
            if (starRatingView != null) {
                starRatingView.setEnabled(isEnabled);
            }

            // Replaces those registrations with the freshly inflated binding views.
            adView.setHeadlineView(binding.adHeadline);
            adView.setBodyView(binding.adBody);
            adView.setCallToActionView(binding.adCallToAction);
            adView.setIconView(binding.adAppIcon);
            adView.setPriceView(binding.adPrice);
            adView.setStarRatingView(binding.adStars);
            adView.setStoreView(binding.adStore);
            adView.setAdvertiserView(binding.adAdvertiser);

            binding.adHeadline.setText(ad.getHeadline());

            // Body, call-to-action, price and store become INVISIBLE when missing so they keep
            // their space, while advertiser and icon use GONE and collapse.
            binding.adBody.setVisibility(ad.getBody() == null ? View.INVISIBLE : View.VISIBLE);
            binding.adBody.setText(ad.getBody());

            binding.adCallToAction.setVisibility(ad.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
            binding.adCallToAction.setText(ad.getCallToAction());

            binding.adPrice.setVisibility(ad.getPrice() == null ? View.INVISIBLE : View.VISIBLE);
            binding.adPrice.setText(ad.getPrice());

            binding.adStore.setVisibility(ad.getStore() == null ? View.INVISIBLE : View.VISIBLE);
            binding.adStore.setText(ad.getStore());

            binding.adAdvertiser.setVisibility(ad.getAdvertiser() == null ? View.GONE : View.VISIBLE);
            binding.adAdvertiser.setText(ad.getAdvertiser());

            binding.adAppIcon.setVisibility(ad.getIcon() == null ? View.GONE : View.VISIBLE);
            binding.adAppIcon.setImageDrawable(ad.getIcon() == null ? null : ad.getIcon().getDrawable());

            binding.adStars.setVisibility(ad.getStarRating() != null ? View.VISIBLE : View.INVISIBLE);
            // A missing rating still sets the bar to 5.0f but leaves it hidden; a rating of 4.5
            // shows as 4.5f.
            binding.adStars.setRating((float) (ad.getStarRating() == null ? 5D : ad.getStarRating()));

            // Comes after every asset view is registered and filled, so the ad is attached to the
            // final views.
            adView.setNativeAd(ad);
        }
    }

    /**
     * Called on impression, so each ad is shown once and the null value lets loadAd request again.
     */
    public void clearAd() {
        adData.setValue(null);
    }

    /**
     * Inflates a new binding on each call and swaps it in as the container's only child; does
     * nothing when no ad is held.
     */
    public void renderAd(@NonNull FrameLayout nativeLayout) {
        if (getAdConfig().getValue()) {
            return; // 跳过广告
        }

        if (adData.getValue() != null) {
            NativeAdSmallBinding binding = NativeAdSmallBinding.inflate(LayoutInflater.from(nativeLayout.getContext()));
            bindAdToView(adData.getValue(), binding);
            // Clearing first keeps repeated calls from stacking ad views.
            nativeLayout.removeAllViews();
            nativeLayout.addView(binding.getRoot());
        }
    }

    // 在指定容器显示广告
    @Override
    public void showNativeWhenLoaded(@NonNull FrameLayout nativeLayout, @Nullable LifecycleOwner lifecycleOwner) {
        if (getAdConfig().getValue()) {
            return; // 跳过显示广告
        }

        if (adData.getValue() != null) {
            renderAd(nativeLayout);
        } else {
            // With no owner given, falls back to the lifecycle owner attached to the view tree.
            if (lifecycleOwner == null) {
                lifecycleOwner = ViewTreeLifecycleOwner.get(nativeLayout);
            }

            // Without any owner it cannot observe, so an ad that loads later will not appear in
            // this container.
            if (lifecycleOwner == null) {
                return;
            }

            // Skips null values, such as the one clearAd posts, and detaches itself before
            // rendering so it renders only once.
            Observer<NativeAd> observer = new Observer<NativeAd>() {
                @Override
                public void onChanged(NativeAd ad) {
                    if (ad == null) {
                        return;
                    }

                    adData.removeObserver(this);
                    renderAd(nativeLayout);
                }
            };

            // Bound to the owner's lifecycle, so the observer is dropped if the owner is destroyed
            // before an ad arrives.
            adData.observe(lifecycleOwner, observer);
        }
    }

    // 加载广告
    @Override
    public void loadAd() {
        if (!networkChecker.isConnected()) {
            return;
        }

        if (getAdConfig().getValue()) {
            return; // 跳过广告请求
        }

        // Both the empty slot and the loading flag must hold, so an ad that is held but not yet
        // shown blocks new requests.
        if (adData.getValue() == null && !loading) {
            loading = true;
            // The ad unit id comes from the admob_native string resource, the same one later
            // passed to the paid-event listener.
            AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.admob_native))
                    .forNativeAd(ad -> postAd(this, ad))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            // A SecurityException thrown while logging the click is swallowed so
                            // it does not escape the SDK callback.
                            try {
                                super.onAdClicked();
                                Logger.INSTANCE.logToFirebase(AdEvents.NATIVE_SMALL_CLICKED);
                                logAdClick(AdType.NATIVE);
                            } catch (SecurityException ignored) { }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            Logger.INSTANCE.logToFirebase(AdEvents.NATIVE_SMALL_FAILED_TO_LOAD);
                            // Resetting the flag lets a later loadAd retry.
                            loading = false;
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            Logger.INSTANCE.logToFirebase(AdEvents.NATIVE_SMALL_SHOWED);
                            logAdShow(AdType.NATIVE);
                            clearAd();
                        }

                        @Override
                        public void onAdLoaded() {
                            // Attaches the paid-event listener only if the ad is already in the
                            // slot when this callback runs.
                            NativeAd ad = adData.getValue();
                            if (ad != null) {
                                ad.setOnPaidEventListener(createPaidEventListener(AdType.NATIVE, context.getString(R.string.admob_native)));
                            }

                            super.onAdLoaded();
                            Logger.INSTANCE.logToFirebase(AdEvents.NATIVE_SMALL_LOADED);
                            loading = false;
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
            Logger.INSTANCE.logToFirebase(AdEvents.NATIVE_SMALL_REQUESTED);
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
}
