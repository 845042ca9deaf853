/*
 * Declares an ad contract: load status as LiveData, a readiness check, and showing either on an
 * activity with a completion callback or for a screen type.
 */
package app.ads3;

import com.norsalor.videomaker.logging.ScreenType;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AdController {
    LiveData<Boolean> isLoaded();

    boolean isReady();

    void showOn(ComponentActivity componentActivity, Function0<Unit> callback);

    void show(ScreenType adSizeType);

    void setOnLoadedListener(Function0<Unit> callback);
}
