/*
 * Reads and writes single string and boolean values in a private SharedPreferences file named on
 * each call, so a get sees a put only when both pass the same file name and key.
 */
package vi.tnt.studio.hotspotpro.wifi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept in the SharedPreferences named by file. An unset string reads as "".
 */
public class SettingsStore {
    public static String getString(Context context, String file, String key) {
        return prefs(context, file).getString(key, "");
    }

    public static void putString(Context context, String file, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getString already returns the new value.
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String file, String key) {
        // An unset key reads as false.
        return prefs(context, file).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
