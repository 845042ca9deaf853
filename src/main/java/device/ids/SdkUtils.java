/*
 * Small shared helpers: array concatenation and string joining, a randomised backoff delay, an
 * HMAC signature over request fields, and a single lazily started background thread that runs
 * posted tasks.
 */
package device.ids;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import android.os.Handler;
import android.os.HandlerThread;

public abstract class SdkUtils {

    private static Handler handler;
    public static long lastBackoff;

    public static Object[] concat(Object[] a, Object[] b) {
        // The result keeps the runtime array type of a, so an element of b that is not assignable
        // to that type throws ArrayStoreException.
        final Object[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * if attemptNo = 0, backoffMillis = 0
     * if attemptNo = 1, 0 <= backoffMillis <= attemptNo^2 = 1
     * if attemptNo = 30, 0 <= backoffMillis <= attemptNo^2 = 900
     * if attemptNo = 60, 0 <= backoffMillis <= attemptNo^2 = 3600
     */
    public static long backoffMillis(int attemptNo) {
        double cappedMillis = Math.min(3600, Math.pow(attemptNo, 2));
        // Math.random lies in [0,1), so for attempt 10 the cap is 100 and a draw of 0.37 gives 37
        // ms.
        return Math.round(Math.random() * cappedMillis);
    }

    public static String signPayload(Map params, String secretKey) {
        String sig = "";
        // The fields are joined with dots in this fixed order; a missing key contributes the text
        // "null".
        String payloadStr =
            params.get("bundle_id") + "." +
            params.get("platform") + "." +
            params.get("session_id") + "." +
            params.get("tenjin_id") + "." +
            params.get("sdk_version") + "." +
            params.get("sent_at");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(), "HmacSHA256"));
            byte[] digest = mac.doFinal(payloadStr.getBytes());
            // Base64.DEFAULT ends the output with a newline, which becomes part of the signature
            // string.
            sig = Base64.encodeToString(digest, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        // Stays empty when the algorithm or the key is rejected.
        return sig;
    }

    public static Boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String join(String[] args, String token) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            sb.append(args[i]);
            if (i != args.length - 1) {
                sb.append(token);
            }
        }
        return sb.toString();
    }

    public static void post(Runnable r) {
        // The handler is created on first use; after that, every task runs in posting order on
        // that one worker thread.
        if (handler == null) {
            HandlerThread workerTh = new HandlerThread("TenjinSDKThread");
            workerTh.start();
            handler = new Handler(workerTh.getLooper());
        }
        handler.post(r);
    }
}
