/*
 * Holds the fallback values for the three remote settings: funnel, onboarding and main screen.
 * Each config pairs a default value with an empty list: DEFAULT_FUNNEL, SHOW_DEFAULT with pulse
 * NOT, and DEFAULT_MAIN. Each getter returns the same static instance on every call.
 * RemoteConfigRepository serializes these and registers them as Remote Config defaults before it
 * fetches.
 */
package app.remoteconfig;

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

import kotlin.collections.CollectionsKt;

/**
 * Abstract with only static members, so it is used without instances.
 */
public abstract class DefaultRemoteConfigs {
    private static final FunnelSettingsConfig defaultFunnelConfig = new FunnelSettingsConfig(
            new FunnelSettingsConfigValue(FunnelSettings.DEFAULT_FUNNEL, ""),
            CollectionsKt.emptyList());

    private static final OnBoardingSettingsConfig defaultOnBoardingConfig = new OnBoardingSettingsConfig(
            new OnBoardingSettingsConfigValue(OnBoardingSettings.SHOW_DEFAULT, OnBoardingPulse.NOT, ""),
            CollectionsKt.emptyList());

    private static final MainSettingsConfig defaultMainConfig = new MainSettingsConfig(
            new MainSettingsConfigValue(MainSettings.DEFAULT_MAIN, ""),
            CollectionsKt.emptyList());

    public static MainSettingsConfig getDefaultMainConfig() {
        return defaultMainConfig;
    }

    public static FunnelSettingsConfig getDefaultFunnelConfig() {
        return defaultFunnelConfig;
    }

    public static OnBoardingSettingsConfig getDefaultOnBoardingConfig() {
        return defaultOnBoardingConfig;
    }
}
