/*
 * Reads the telephony device id once, at construction. A null context, or any exception from the
 * lookup such as a missing permission, leaves the id null.
 */
package device.ids;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ImeiReader {
    private String imei;

    public ImeiReader(Context context) {
        if (context == null) return;
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            imei = telephonyManager.getDeviceId();
            new StringBuilder().append("IMEI ").append(imei);
        } catch (Exception ex) {
        }
    }

    public String getImei() {
        return imei;
    }
}
