package com.dorvavo.projecttemplate;

import android.app.Application;
import android.os.Environment;

import com.dorvavo.utils.TinyDB;

import java.io.File;

public class CoreApplication extends Application {
    private static CoreApplication instance;
    // The "%"-separated hashes of the signing certificates that LogoActivity accepts. No release
    // key is given here, so no build passes the check.
    public final String KEY = "";
    public TinyDB tinyDB;
    public boolean NON_PERSONALIZED = false;
    // Set by BaseActivity.initPurchase when the remove-ads item is owned: no consent form, no ads.
    boolean godMode = false;

    public static CoreApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        tinyDB = new TinyDB(this);
    }

    public boolean isGodMode() {
        return godMode;
    }

    /**
     * The app's folder on external storage, where the pattern files are kept; made if missing.
     */
    public File getAppDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }
}
