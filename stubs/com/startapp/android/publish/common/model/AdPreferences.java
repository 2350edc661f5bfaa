package com.startapp.android.publish.common.model;

/**
 * Part of the stand-in for StartApp's ad SDK (an ad service, not rebuilt here).
 */
public class AdPreferences {
    private boolean testMode;

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
