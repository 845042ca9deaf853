/*
 * Reads and writes boolean flags in PrefsStore through the application Context, building a fresh
 * PrefsStore on each call. FIRST_OPEN and FIRST_ON_MAIN_KEY read true until cleared. The two
 * cancel flags read false until set, and this class only ever sets them to true.
 */
package app.storage;

import android.content.Context;

import com.norsalor.videomaker.MyApplication;

/**
 * Tracks paywall-related preference flags. Provides access to flags for paywall handling, first-app
 * open, and mainview state.
 */
public final class PaywallFlags {
    /**
     * Singleton instance.
     */
    public static final PaywallFlags INSTANCE = new PaywallFlags();

    private PaywallFlags() {

    }

    public static boolean isCancelDefaultPaywall() {
        Context context = MyApplication.Companion.getAppContext();
        PrefsStore prefs = new PrefsStore(context);
        // A key that was never written reads false, so the default paywall is not cancelled until
        // setCancelDefaultPaywall runs.
        return prefs.getBooleanDefaultFalse("CANCEL_DEFAULT_PAYWALL");
    }

    public static boolean isFirstOnMain() {
        Context context = MyApplication.Companion.getAppContext();
        PrefsStore prefs = new PrefsStore(context);
        // An unset key reads true, so a fresh install reports its first visit to main.
        return prefs.getBooleanDefaultTrue("FIRST_ON_MAIN_KEY");
    }

    public static boolean isFirstOpen() {
        Context context = MyApplication.Companion.getAppContext();
        PrefsStore prefs = new PrefsStore(context);
        return prefs.getBooleanDefaultTrue("FIRST_OPEN");
    }

    public static void setCancelDefaultPaywall() {
        Context context = MyApplication.Companion.getAppContext();
        PrefsStore prefs = new PrefsStore(context);
        prefs.putBoolean("CANCEL_DEFAULT_PAYWALL", true);
    }

    public static void clearFirstOpen() {
        // Writes only while the flag still reads true; once cleared, isFirstOpen stays false for
        // this class.
        if (isFirstOpen()) {
            Context context = MyApplication.Companion.getAppContext();
            PrefsStore prefs = new PrefsStore(context);
            prefs.putBoolean("FIRST_OPEN", false);
        }
    }

    public static void clearFirstOnMain() {
        if (isFirstOnMain()) {
            Context context = MyApplication.Companion.getAppContext();
            PrefsStore prefs = new PrefsStore(context);
            prefs.putBoolean("FIRST_ON_MAIN_KEY", false);
        }
    }

    /**
     * No method in this class reads this key back.
     */
    public static void setCancelDefaultPaywallCrown() {
        Context context = MyApplication.Companion.getAppContext();
        PrefsStore prefs = new PrefsStore(context);
        prefs.putBoolean("CANCEL_DEFAULT_PAYWALL_CROWN", true);
    }
}
