package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Part of the stand-in for StartApp's ad SDK (an ad service, not rebuilt here): an ad request.
 */
public class Ad {
    protected final Context context;

    public Ad(Context context) {
        this.context = context;
    }
}
