// Stand-in for the Qonversion SDK (io.qonversion.android.sdk) in this Robolectric build: the launch
// mode kept in QonversionConfig.
package com.qonversion.android.sdk.dto;

public enum QLaunchMode {
    Analytics
}
