/*
 * Runs two jobs in parallel on new threads: one reads the referral data and the other runs the
 * coordinator's ad requests. The caller of load is blocked until both have ended. The loader then
 * marks itself done and hands the coordinator and the referral result to the callback field, which
 * must be set before load is called.
 */
package device.ids;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import attribution.AdRequestCoordinator;
import attribution.ReferralData;
import config.SdkConfig;

public class AdIdLoader {
    private final Context context;
    private final AtomicBoolean done = new AtomicBoolean(false);
    private final AdRequestCoordinator coordinator;
    public Callback callback;

    public AtomicBoolean getDone() {
        return done;
    }

    public interface Callback {
        void onResult(AdRequestCoordinator coordinator, ReferralData adInfo);
    }

    public AdIdLoader(Context context, SdkConfig sdkConfig) {
        this.context = context;
        this.coordinator = new AdRequestCoordinator(context, sdkConfig);
    }

    /**
     * A mutable box is needed because the anonymous thread can only capture a final local. Through
     * it the thread passes its result back to load.
     */
    private class IdHolder {
        private ReferralData adInfo;

        public ReferralData getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(ReferralData adInfo) {
            this.adInfo = adInfo;
        }
    }

    public void load() {

        final IdHolder adInfo = new IdHolder();

        final Thread runAdRequests = new Thread() {
            @Override
            public void run() {
                coordinator.runAdRequests();
            }
        };

        final Thread thread = new Thread() {
            public void run() {
                try {
                    // A failing fetch leaves the holder empty, so the callback then receives null
                    // referral data.
                    adInfo.setAdInfo(ReferralData.fetch(context));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        try {
            thread.start();
            runAdRequests.start();
            thread.join();
            runAdRequests.join();
        } catch (Exception e) {
            new StringBuilder().append("Error on retrieving ad id + referral ").append(e.getLocalizedMessage());
        }

        done.set(true);
        if (callback != null) {
            callback.onResult(coordinator, adInfo.getAdInfo());
        }
    }

}
