package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for StartApp's ad SDK (an ad service, not rebuilt here). Ads come from the text file
 * that the system property "startapp.ads" names, one a line: title|description|true for an
 * app|icon colour (#RRGGBB). No file, or no line, means no fill.
 */
public class StartAppSDK {
    static final String TAG = "StartApp";

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i(TAG, "init " + appId);
    }

    /**
     * The first ads of the file, at most max of them, each split into its fields.
     */
    public static List<String[]> readAds(int max) {
        List<String[]> ads = new ArrayList<>();
        String file = System.getProperty("startapp.ads");
        if (file == null)
            return ads;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while (ads.size() < max && (line = reader.readLine()) != null)
                if (!line.trim().isEmpty())
                    ads.add(line.split("\\|"));
        } catch (IOException e) {
            Log.w(TAG, "No ads: " + e);
        }
        return ads;
    }

    public static void log(String event, String title) {
        Log.i(TAG, event + ": " + title);
    }
}
