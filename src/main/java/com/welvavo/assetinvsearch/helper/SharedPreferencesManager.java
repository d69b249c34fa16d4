/*
 * Stores one int, the reader power, in a private preferences file; the RFID handler reads it on
 * connect.
 */
package com.welvavo.assetinvsearch.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reader power chosen in the power dialog. Until one is chosen it is 30, HIGH.
 */
public class SharedPreferencesManager {
    private static final String PREFS = "asset_inv_search";
    private static final String KEY_POWER = "power";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getPower(Context context) {
        return prefs(context).getInt(KEY_POWER, 30);
    }

    public static void setPower(Context context, int power) {
        // apply returns at once; getPower sees the new value right away, and the disk write
        // follows later.
        prefs(context).edit().putInt(KEY_POWER, power).apply();
    }
}
