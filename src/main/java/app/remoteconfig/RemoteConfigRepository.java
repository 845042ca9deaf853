package app.remoteconfig;

import ag.r_2;

import android.content.Context;

import androidx.lifecycle.v_2;

import bd.n_2;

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

import mf.z_2;

import nf.m0_2;

import app.billing.SubscriptionHelper;

import analytics.Analytics;

/**
 * Holds the settings chosen by remote config, and connects SubscriptionHelper after every fetch,
 * whether or not it succeeded.
 */
public final class RemoteConfigRepository implements RemoteConfigSource{
    private final SubscriptionHelper subscriptionHelper;
    private v_2 funnelSettings = new v_2(null);

    private v_2 onBoardingSettings = new v_2(null);
    private v_2 onBoardingPulse = new v_2(null);
    private v_2 mainSettings = new v_2(null);


    public RemoteConfigRepository(SubscriptionHelper subscriptionHelper) {
        r_2.f(subscriptionHelper, "subscriptionHelper");
        this.subscriptionHelper = subscriptionHelper;
    }

    /**
     * Null until a fetch has decoded the main config.
     */
    public MainSettings getMainSettings() {
        return (MainSettings) this.mainSettings.e();
    }

    /**
     * Registers the local defaults under the same resource-string keys that onFetchComplete reads,
     * then starts the request. Results arrive asynchronously in onFetchComplete.
     */
    public void fetch(Context context) {
        r_2.f(context, "context");
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        r_2.e(remoteConfig, "getInstance(...)");

        FunnelSettingsConfig defaultFunnelConfig = DefaultRemoteConfigs.getDefaultFunnelConfig();
        Json json = Json.Default;
        json.a();
        JsonElement jsonMainFunnelConfig = json.encodeToJsonElement(FunnelSettingsConfig.Companion.serializer(), defaultFunnelConfig);

        OnBoardingSettingsConfig defaultOnBoardingConfig = DefaultRemoteConfigs.getDefaultOnBoardingConfig();
        // Gson writes this string, but onFetchComplete decodes it with kotlinx Json, so field
        // names must agree in both.
        String defaultOnBoardingConfigStr = new Gson().toJson(defaultOnBoardingConfig, OnBoardingSettingsConfig.class);

        MainSettingsConfig defaultMainConfig = DefaultRemoteConfigs.getDefaultMainConfig();
        String defaultMainConfigAsString = new Gson().toJson(defaultMainConfig, MainSettingsConfig.class);

        n_2 configSettings = new n_2.b_2()
                .d(60 * 60)
                .c();
        remoteConfig.u(configSettings);

        remoteConfig.w(m0_2.l(
                z_2.a(context.getString(R.string.remote_default_funnel), jsonMainFunnelConfig),
                z_2.a(context.getString(R.string.onboarding_settings), defaultOnBoardingConfigStr),
                z_2.a(context.getString(R.string.main_screen_test), defaultMainConfigAsString)
        ));
        remoteConfig.i().addOnCompleteListener(task -> onFetchComplete(remoteConfig, context,this, task));
    }

    public OnBoardingPulse getOnBoardingPulse() {
        // Falls back to NOT while no pulse is stored.
        OnBoardingPulse pulse = (OnBoardingPulse) this.onBoardingPulse.e();
        if (pulse == null) {
            pulse = OnBoardingPulse.NOT;
        }
        r_2.c(pulse);
        return pulse;
    }


    /**
     * Each setting is stored only while still empty, so the first decoded value wins and its test
     * variant is tracked only once.
     */
    private static void onFetchComplete(FirebaseRemoteConfig remoteConfig, Context context, RemoteConfigRepository remoteConfigRepository, Task task) {
        r_2.f(remoteConfig, "$remoteConfig");
        r_2.f(context, "$context");
        r_2.f(remoteConfigRepository, "this$0");
        r_2.f(task, "task");

        // Every path calls updateSubscription exactly once, so a failed task or bad JSON still
        // connects billing.
        if (task.isSuccessful()) {
            String defaultFunnelConfigStr = remoteConfig.getString(context.getString(R.string.remote_default_funnel));
            r_2.e(defaultFunnelConfigStr, "getString(...)");

            String defaultOnBoardingConfigAsString = remoteConfig.getString(context.getString(R.string.onboarding_settings));
            r_2.e(defaultOnBoardingConfigAsString, "getString(...)");

            String defaultMainConfigAsString = remoteConfig.getString(context.getString(R.string.main_screen_test));
            r_2.e(defaultMainConfigAsString, "getString(...)");

            // A single try covers all three decodes. If the funnel decode throws, onboarding and
            // main stay unset.
            try {
                Json json = Json.Default;
                json.a();
                FunnelSettingsConfig defaultFunnelConfig = (FunnelSettingsConfig) json.decodeFromString(FunnelSettingsConfig.Companion.serializer(), defaultFunnelConfigStr);
                if (remoteConfigRepository.funnelSettings.e() == null) {
                    FunnelSettingsConfigValue defaultFunnelConfigValue = defaultFunnelConfig.getDefault();
                    Analytics.trackTestVariant(Analytics.INSTANCE, defaultFunnelConfigValue.getTest_variant(), null, 2, null);
                    remoteConfigRepository.funnelSettings.m(defaultFunnelConfigValue.getFlow());
                }

                json.a();
                OnBoardingSettingsConfig defaultOnBoardingConfig = (OnBoardingSettingsConfig) json.decodeFromString(OnBoardingSettingsConfig.Companion.serializer(), defaultOnBoardingConfigAsString);
                if (remoteConfigRepository.onBoardingSettings.e() == null) {
                    OnBoardingSettingsConfigValue onBoardingSettingsFromRemote = defaultOnBoardingConfig.getDefault();
                    Analytics.trackTestVariant(Analytics.INSTANCE, onBoardingSettingsFromRemote.getTest_variant(), null, 2, null);
                    remoteConfigRepository.onBoardingSettings.m(onBoardingSettingsFromRemote.getFlow());
                    // The pulse is set only together with the onboarding flow.
                    remoteConfigRepository.onBoardingPulse.m(onBoardingSettingsFromRemote.getPulse());
                }

                json.a();
                MainSettingsConfig defaultMainConfig = (MainSettingsConfig) json.decodeFromString(MainSettingsConfig.Companion.serializer(), defaultMainConfigAsString);
                if (remoteConfigRepository.mainSettings.e() == null) {
                    MainSettingsConfigValue mainSettingsFromRemote = defaultMainConfig.getDefault();
                    Analytics.trackTestVariant(Analytics.INSTANCE, mainSettingsFromRemote.getTest_variant(), null, 2, null);
                    remoteConfigRepository.mainSettings.m(mainSettingsFromRemote.getFlow());
                }

                // Runs after onboarding is stored, so connect sees the remote value.
                remoteConfigRepository.updateSubscription();
            } catch (Exception exception) {
                remoteConfigRepository.updateSubscription();
                exception.printStackTrace();
            }
        } else {
            remoteConfigRepository.updateSubscription();
        }
    }

    /**
     * Null until a fetch has decoded the funnel config.
     */
    public FunnelSettings getFunnelSettings() {
        return (FunnelSettings) this.funnelSettings.e();
    }

    public OnBoardingSettings getOnBoardingSettings() {
        return (OnBoardingSettings) this.onBoardingSettings.e();
    }

    /**
     * Runs on every fetch completion, so each fetch call leads to one connect. Uses SHOW_DEFAULT
     * when no onboarding settings were stored.
     */
    private void updateSubscription() {
        SubscriptionHelper subscriptionHelper = this.subscriptionHelper;
        OnBoardingSettings onBoardingSettings = (OnBoardingSettings) this.onBoardingSettings.e();
        if (onBoardingSettings == null) {
            onBoardingSettings = OnBoardingSettings.SHOW_DEFAULT;
        }
        r_2.c(onBoardingSettings);
        subscriptionHelper.connect(onBoardingSettings);
    }
}
