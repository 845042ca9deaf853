/*
 * Wraps the SharedPreferences file named "preferences", opened in private mode. Each getter
 * supplies a fixed default for missing keys: false or true, 0.0f, -1 or "". Each setter uses its
 * own editor and apply().
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** Small wrapper over SharedPreferences with helpers for boolean/int/float/string and convenience defaults. */
public final class PrefsStore {

    private final SharedPreferences prefs;

    public PrefsStore(Context context) {
        // Every instance opens the same file name, and Android caches SharedPreferences per name,
        // so all instances see the same values.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "preferences",
                Context.MODE_PRIVATE
        );

        prefs = sharedPreferences;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public final boolean getBooleanDefaultFalse(String key) {
        return prefs.getBoolean(key, false);
    }

    public final boolean getBooleanDefaultTrue(String key) {
        return prefs.getBoolean(key, true);
    }

    public final float getFloat(String key) {
        return prefs.getFloat(key, 0.0f);
    }

    public final int getInt(String key) {
        // A stored -1 cannot be told apart from a missing key.
        return prefs.getInt(key, -1);
    }

    public final String getString(String key) {
        return prefs.getString(key, "");
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // apply() updates memory at once and writes to disk in the background, so no success
        // result is reported.
        editor.apply();
    }

    public final void putFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public final void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
