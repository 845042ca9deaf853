/*
 * Loads funnel, onboarding (with its pulse) and main-screen settings from Firebase Remote Config
 * and keeps each in a LiveData. fetch registers serialized defaults and then calls
 * fetchAndActivate. Its completion listener decodes each JSON string, logs its test variant to
 * Amplitude, and stores the flow only where the LiveData is still null, so the first successful
 * decode wins. Billing is then connected with the onboarding setting.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.remote_config.models.FunnelSettings;
import com.norsalor.videomaker.remote_config.models.FunnelSettingsConfig;
import com.norsalor.videomaker.remote_config.models.FunnelSettingsConfigValue;
import com.norsalor.videomaker.remote_config.models.MainSettings;
import com.norsalor.videomaker.remote_config.models.MainSettingsConfig;
import com.norsalor.videomaker.remote_config.models.MainSettingsConfigValue;
import com.norsalor.videomaker.remote_config.models.OnBoardingPulse;
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings;
import com.norsalor.videomaker.remote_config.models.OnBoardingSettingsConfig;
import com.norsalor.videomaker.remote_config.models.OnBoardingSettingsConfigValue;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import app.billing.SubscriptionHelper;

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger;
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents;

public final class RemoteConfigRepository implements RemoteConfigSource{
    /**
     * Connected on each completed fetch, through updateSubscription, with the onboarding setting.
     */
    private final SubscriptionHelper subscriptionHelper;
    /**
     * Each LiveData starts empty and is written only in onFetchComplete, on the main thread, and
     * only while it is still null.
     */
    private MutableLiveData funnelSettings = new MutableLiveData(null);

    private MutableLiveData onBoardingSettings = new MutableLiveData(null);
    private MutableLiveData onBoardingPulse = new MutableLiveData(null);
    private MutableLiveData mainSettings = new MutableLiveData(null);


    public RemoteConfigRepository(SubscriptionHelper subscriptionHelper) {
        Intrinsics.checkNotNullParameter(subscriptionHelper, "subscriptionHelper");
        this.subscriptionHelper = subscriptionHelper;
    }

    /**
     * Returns null until onFetchComplete stores the main flow; unlike getOnBoardingPulse, there is
     * no fallback here.
     */
    public MainSettings getMainSettings() {
        return (MainSettings) this.mainSettings.getValue();
    }

    public void fetch(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");

        // The funnel default is encoded with kotlinx serialization to a JsonElement, while the
        // other two are Gson JSON strings; onFetchComplete decodes all three with kotlinx
        // serialization.
        FunnelSettingsConfig defaultFunnelConfig = DefaultRemoteConfigs.getDefaultFunnelConfig();
        Json json = Json.Default;
        json.getSerializersModule();
        JsonElement jsonMainFunnelConfig = json.encodeToJsonElement(FunnelSettingsConfig.Companion.serializer(), defaultFunnelConfig);

        OnBoardingSettingsConfig defaultOnBoardingConfig = DefaultRemoteConfigs.getDefaultOnBoardingConfig();
        String defaultOnBoardingConfigStr = new Gson().toJson(defaultOnBoardingConfig, OnBoardingSettingsConfig.class);

        MainSettingsConfig defaultMainConfig = DefaultRemoteConfigs.getDefaultMainConfig();
        String defaultMainConfigAsString = new Gson().toJson(defaultMainConfig, MainSettingsConfig.class);

        // Remote values are cached for 60 * 60 = 3600 seconds, so a fetch within an hour of the
        // last successful one reuses them.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60 * 60)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // Keys come from string resources, and onFetchComplete reads the same three keys, so both
        // places must change together.
        remoteConfig.setDefaultsAsync(MapsKt.mapOf(
                TuplesKt.to(context.getString(R.string.remote_default_funnel), jsonMainFunnelConfig),
                TuplesKt.to(context.getString(R.string.onboarding_settings), defaultOnBoardingConfigStr),
                TuplesKt.to(context.getString(R.string.main_screen_test), defaultMainConfigAsString)
        ));
        // The listener fires on success and on failure alike; onFetchComplete never looks at the
        // task's result.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onFetchComplete(remoteConfig, context,this, task));
    }

    public OnBoardingPulse getOnBoardingPulse() {
        OnBoardingPulse pulse = (OnBoardingPulse) this.onBoardingPulse.getValue();
        // Before the fetch callback stores a pulse, callers get NOT, the same pulse the onboarding
        // default uses.
        if (pulse == null) {
            pulse = OnBoardingPulse.NOT;
        }
        Intrinsics.checkNotNull(pulse);
        return pulse;
    }


    /**
     * Runs once for each fetch call, when fetchAndActivate finishes.
     */
    private static void onFetchComplete(FirebaseRemoteConfig remoteConfig, Context context, RemoteConfigRepository remoteConfigRepository, Task task) {
        Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        // Every path calls updateSubscription exactly once, so a failed task or bad JSON still
        // connects billing.
        // A failed fetch (e.g. offline) is decoded too: getString then returns the defaults set
        // in fetch.
        {
            // The values are read after the fetch attempt, so they are the activated remote ones
            // when the fetch succeeded.
            String defaultFunnelConfigStr = remoteConfig.getString(context.getString(R.string.remote_default_funnel));
            Intrinsics.checkNotNullExpressionValue(defaultFunnelConfigStr, "getString(...)");

            String defaultOnBoardingConfigAsString = remoteConfig.getString(context.getString(R.string.onboarding_settings));
            Intrinsics.checkNotNullExpressionValue(defaultOnBoardingConfigAsString, "getString(...)");

            String defaultMainConfigAsString = remoteConfig.getString(context.getString(R.string.main_screen_test));
            Intrinsics.checkNotNullExpressionValue(defaultMainConfigAsString, "getString(...)");

            try {
                Json json = Json.Default;
                json.getSerializersModule();
                // Decoding order is funnel, onboarding, main; if one throws, the settings before
                // it keep their stored values and the ones after it stay null until a later fetch.
                FunnelSettingsConfig defaultFunnelConfig = (FunnelSettingsConfig) json.decodeFromString(FunnelSettingsConfig.Companion.serializer(), defaultFunnelConfigStr);
                // Only the first decode per instance is applied, so a second fetch on the same
                // repository logs and stores nothing new for settings already set.
                if (remoteConfigRepository.funnelSettings.getValue() == null) {
                    FunnelSettingsConfigValue defaultFunnelConfigValue = defaultFunnelConfig.getDefault();
                    // Each of the three configs logs its variant under the same TEST_VARIANT
                    // property key.
                    AmplitudeLogger.INSTANCE.logUserProperty(defaultFunnelConfigValue.getTest_variant(), AmplitudeEvents.TEST_VARIANT);
                    remoteConfigRepository.funnelSettings.setValue(defaultFunnelConfigValue.getFlow());
                }

                json.getSerializersModule();
                OnBoardingSettingsConfig defaultOnBoardingConfig = (OnBoardingSettingsConfig) json.decodeFromString(OnBoardingSettingsConfig.Companion.serializer(), defaultOnBoardingConfigAsString);
                if (remoteConfigRepository.onBoardingSettings.getValue() == null) {
                    OnBoardingSettingsConfigValue onBoardingSettingsFromRemote = defaultOnBoardingConfig.getDefault();
                    AmplitudeLogger.INSTANCE.logUserProperty(onBoardingSettingsFromRemote.getTest_variant(), AmplitudeEvents.TEST_VARIANT);
                    remoteConfigRepository.onBoardingSettings.setValue(onBoardingSettingsFromRemote.getFlow());
                    // Flow and pulse come from the same config value, so they are stored together.
                    remoteConfigRepository.onBoardingPulse.setValue(onBoardingSettingsFromRemote.getPulse());
                }

                json.getSerializersModule();
                MainSettingsConfig defaultMainConfig = (MainSettingsConfig) json.decodeFromString(MainSettingsConfig.Companion.serializer(), defaultMainConfigAsString);
                if (remoteConfigRepository.mainSettings.getValue() == null) {
                    MainSettingsConfigValue mainSettingsFromRemote = defaultMainConfig.getDefault();
                    AmplitudeLogger.INSTANCE.logUserProperty(mainSettingsFromRemote.getTest_variant(), AmplitudeEvents.TEST_VARIANT);
                    remoteConfigRepository.mainSettings.setValue(mainSettingsFromRemote.getFlow());
                }

                remoteConfigRepository.updateSubscription();
            } catch (Exception exception) {
                remoteConfigRepository.updateSubscription();
                exception.printStackTrace();
            }
        }
    }

    public FunnelSettings getFunnelSettings() {
        return (FunnelSettings) this.funnelSettings.getValue();
    }

    public OnBoardingSettings getOnBoardingSettings() {
        return (OnBoardingSettings) this.onBoardingSettings.getValue();
    }

    /**
     * Passes the current onboarding setting to the subscription helper, or SHOW_DEFAULT when none
     * is stored, for example after the onboarding decode threw.
     */
    private void updateSubscription() {
        SubscriptionHelper subscriptionHelper = this.subscriptionHelper;
        OnBoardingSettings onBoardingSettings = (OnBoardingSettings) this.onBoardingSettings.getValue();
        if (onBoardingSettings == null) {
            onBoardingSettings = OnBoardingSettings.SHOW_DEFAULT;
        }
        Intrinsics.checkNotNull(onBoardingSettings);
        subscriptionHelper.connect(onBoardingSettings);
    }
}
