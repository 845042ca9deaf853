/*
 * Lets callers start a remote settings load with fetch and read the funnel, onboarding, pulse and
 * main settings it produces.
 */
package app.remoteconfig;

import android.content.Context;

import com.norsalor.videomaker.remote_config.models.FunnelSettings;
import com.norsalor.videomaker.remote_config.models.MainSettings;
import com.norsalor.videomaker.remote_config.models.OnBoardingPulse;
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings;

public interface RemoteConfigSource {
    MainSettings getMainSettings();

    /**
     * In RemoteConfigRepository this returns before the settings are loaded, so the getters see
     * them only later.
     */
    void fetch(Context context);

    OnBoardingPulse getOnBoardingPulse();

    FunnelSettings getFunnelSettings();

    OnBoardingSettings getOnBoardingSettings();
}
