/*
 * Looks up an advertising identifier when the object is built. It first tries the HMS
 * advertising-id client, found by class name. Only if that leaves the id null does it fall back to
 * the MdidSdkHelper route, which blocks for up to 3000 ms. The availability flags record which of
 * the two libraries could be loaded. A null context skips both routes, leaving the id null and
 * both flags false.
 */
package device.ids;

import android.content.Context;
import android.text.TextUtils;

public class AdIdCollector {
    private String adId;
    private boolean limitAdTracking;

    Boolean huaweiAvailable, msaAvailable;

    public AdIdCollector(Context context) throws InterruptedException {
        huaweiAvailable = false;
        msaAvailable = false;

        if (context == null) return;

        collect(context);
    }

    private void collect(Context context) throws InterruptedException {
        huaweiAvailable = ReflectionUtils.classForName("com.huawei.hms.ads.identifier.AdvertisingIdClient") != null;
        if (huaweiAvailable && TextUtils.isEmpty(adId)) {
            fetchHuaweiAdId(context);
        }
        new StringBuilder().append("HUAWEI AdId: ").append(adId);

        // The id is tested against null rather than empty, so an empty id from the first route
        // still stops the fallback.
        if (adId == null) {
            fetchMsaOaid(context);
        }
    }

    private void fetchMsaOaid(Context context) throws InterruptedException {
            msaAvailable = ReflectionUtils.classForName("com.bun.miitmdid.core.MdidSdkHelper") != null;
            if (msaAvailable) {
                final MsaCallback msaCallback = new MsaCallback(context);
                adId = msaCallback.fetchOaid(3000L);
            }
            new StringBuilder().append("MSA OAID: ").append(adId);
    }

    private void fetchHuaweiAdId(Context context) {
        Object adInfo = OaidFetcher.retrieveOaid(context, 3);
        if (adInfo != null) {
            adId = OaidFetcher.getOaid(adInfo);
            limitAdTracking = OaidFetcher.isLimitAdTrackingEnabled(adInfo);
        }
    }

    public String getAdId() {
        return adId;
    }
}
