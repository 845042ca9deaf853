package app.ads3;

import admodel.AdSizeType;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;

import zf.a_2;

/**
 * Loads an ad, reports whether it is loaded or available, and shows it.
 */
public interface AdController {
    LiveData isLoaded();

    boolean isAvailable();

    void showAd(ComponentActivity componentActivity, a_2 callback);

    void setAdSizeType(AdSizeType adSizeType);

    void loadAd(a_2 callback);
}
