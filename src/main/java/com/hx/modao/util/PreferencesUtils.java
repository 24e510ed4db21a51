/*
 * Reads and writes string and int values, and clears them all, in the private "modao"
 * SharedPreferences file.
 */
package com.hx.modao.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, all in one preferences file. A missing string reads as "", a missing
 * int as 0.
 */
public class PreferencesUtils {
    private static final String NAME = "modao";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getPreferences(Context context, String key) {
        return get(context).getString(key, "");
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right afterwards already sees the new value.
     */
    public static void setPreferences(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static int getIntPreferences(Context context, String key) {
        return get(context).getInt(key, 0);
    }

    public static void setIntPreferences(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    /**
     * Clears every key, including the user id "id" and the "silver_piece" balance that the
     * presenters use.
     */
    public static void reset(Context context) {
        get(context).edit().clear().apply();
    }
}
