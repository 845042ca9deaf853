// Stand-in for the Qonversion SDK (io.qonversion.android.sdk) in this Robolectric build: the config
// Qonversion.initialize keeps (project key and launch mode).
package com.qonversion.android.sdk;

import android.content.Context;

import com.qonversion.android.sdk.dto.QLaunchMode;

public class QonversionConfig {

    final String projectKey;
    final QLaunchMode launchMode;

    private QonversionConfig(String projectKey, QLaunchMode launchMode) {
        this.projectKey = projectKey;
        this.launchMode = launchMode;
    }

    public static final class Builder {
        private final String projectKey;
        private final QLaunchMode launchMode;

        public Builder(Context context, String projectKey, QLaunchMode launchMode) {
            this.projectKey = projectKey;
            this.launchMode = launchMode;
        }

        public QonversionConfig build() {
            return new QonversionConfig(projectKey, launchMode);
        }
    }
}
