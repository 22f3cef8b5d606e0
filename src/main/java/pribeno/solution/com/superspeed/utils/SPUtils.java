/*
 * Reads and writes keys in the single private preferences file "superspeed". put and get store
 * objects as Gson JSON strings through saveString and getString.
 */
package pribeno.solution.com.superspeed.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's SharedPreferences: plain strings, and objects stored as Gson JSON.
 */
public class SPUtils {

    private static final String FILE_NAME = "superspeed";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk later, so an immediate getString already
        // sees the value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, Object value) {
        // A null value is stored as the JSON text "null".
        saveString(context, key, new Gson().toJson(value));
    }

    /**
     * Gives null when nothing is stored under the key.
     */
    public static <T> T get(Context context, String key, Class<T> clazz) {
        // Gson returns null for null input, which covers a missing key; stored JSON of another
        // shape throws JsonSyntaxException.
        return new Gson().fromJson(getString(context, key), clazz);
    }
}
