package com.android.vending.billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the app store's billing service, which can't be had here. It answers that no item
 * is owned; only a test's own call to setOwned marks one owned, on this device.
 */
public class AppStore {

    private static SharedPreferences owned(Context context) {
        return context.getApplicationContext().getSharedPreferences("app_store", Context.MODE_PRIVATE);
    }

    public static boolean isOwned(Context context, String sku) {
        return owned(context).getBoolean(sku, false);
    }

    public static void setOwned(Context context, String sku) {
        owned(context).edit().putBoolean(sku, true).apply();
    }
}
