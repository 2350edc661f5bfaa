package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config, whose server can't be had here. fetch reads the values from
 * the properties file that the system property "remoteconfig.file" names; fetched and active
 * values are kept in the app's SharedPreferences, as the real SDK keeps them on the device.
 */
public class FirebaseRemoteConfig {
    private static final String FETCH_TIME = "fetch_time";
    private final SharedPreferences fetched, active;

    private FirebaseRemoteConfig(Context context) {
        fetched = context.getSharedPreferences("remote_config_fetched", Context.MODE_PRIVATE);
        active = context.getSharedPreferences("remote_config_active", Context.MODE_PRIVATE);
    }

    public static FirebaseRemoteConfig getInstance() {
        return new FirebaseRemoteConfig(ActivityThread.currentApplication());
    }

    /**
     * Values fetched less than cacheExpirationSeconds ago are kept; else the file is read again.
     * The task fails when it can't be read.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        if (fetched.contains(FETCH_TIME) && now - fetched.getLong(FETCH_TIME, 0) < cacheExpirationSeconds * 1000)
            return Tasks.forResult(null);
        Properties values = new Properties();
        try (FileInputStream in = new FileInputStream(System.getProperty("remoteconfig.file", ""))) {
            values.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        SharedPreferences.Editor editor = fetched.edit().clear().putLong(FETCH_TIME, now);
        for (String key : values.stringPropertyNames())
            editor.putString(key, values.getProperty(key));
        editor.apply();
        return Tasks.forResult(null);
    }

    /**
     * Makes the fetched values the active ones; false when nothing was fetched.
     */
    public boolean activateFetched() {
        SharedPreferences.Editor editor = active.edit().clear();
        for (Map.Entry<String, ?> entry : fetched.getAll().entrySet())
            if (entry.getValue() instanceof String)
                editor.putString(entry.getKey(), (String) entry.getValue());
        editor.apply();
        return fetched.contains(FETCH_TIME);
    }

    public String getString(String key) {
        return active.getString(key, "");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
