/*
 * Wraps the HMS advertising-id client through reflection. retrieveOaid asks the client for an info
 * object, and the two readers pull the id and the limit-tracking flag from that object. Each
 * returns null when the reflective call fails.
 */
package device.ids;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public abstract class OaidFetcher {

    public static Object retrieveOaid(Context context, Integer retries) {
        // retries counts the attempts still allowed; zero or less returns null without calling the
        // client.
        if (retries <= 0) {
            return null;
        }
        new StringBuilder().append("Attempting OAID retrieval, will retry ").append(retries).append(" more times");
        try {
            return ReflectionUtils.invokeStatic("com.huawei.hms.ads.identifier.AdvertisingIdClient",
                    "getAdvertisingIdInfo", new Class[] { Context.class }, context);
        } catch (Exception ex) {
            new StringBuilder().append("OAID retrieval failed ").append(ex.getLocalizedMessage());
            if (isIoFailure(ex)) {
                return retrieveOaid(context, retries - 1);
            }
        }
        return null;
    }

    private static boolean isIoFailure(Exception ex) {
        if (ex instanceof InvocationTargetException) {
            InvocationTargetException iteException = (InvocationTargetException) ex;
            // True only for an InvocationTargetException that wraps an IOException; any other
            // failure is not retried.
            return iteException.getTargetException() instanceof IOException;
        } else {
            return false;
        }
    }

    public static String getOaid(Object adInfo) {
        return (String) ReflectionUtils.invokeInstance(adInfo, "getId", null);
    }

    public static Boolean isLimitAdTrackingEnabled(Object adInfo) {
        return (Boolean) ReflectionUtils.invokeInstance(adInfo, "isLimitAdTrackingEnabled", null);
    }
}
