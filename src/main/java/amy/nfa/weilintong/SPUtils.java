/*
 * Reads and writes single values in the private settings preference file. The typed getter or
 * putter is picked from the runtime type of the default or of the value. Writes go through apply,
 * so a later get sees the new value at once while the disk write finishes in the background.
 */
package amy.nfa.weilintong;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (languageSwitch, soundSwitch, colorSwitch) in SharedPreferences.
 */
public final class SPUtils {
    private static final String FILE_NAME = "settings";

    private SPUtils() {}

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The type of the default decides what is read. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = prefs(context);
        Object value;
        // Only Boolean, Integer, Long, Float and String defaults are handled. Any other type falls
        // to the String branch, where the cast throws ClassCastException. A stored value whose
        // type differs from the default's also throws from the getter.
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its string form, so put(context, key, null) stores the
            // text "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
