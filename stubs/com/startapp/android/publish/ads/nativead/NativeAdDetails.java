package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Part of the stand-in for StartApp's ad SDK (an ad service, not rebuilt here): one native ad of
 * the file. Its icon is a square of the ad's colour.
 */
public class NativeAdDetails {
    private final String[] ad;
    private final Bitmap image;

    NativeAdDetails(String[] ad, Bitmap image) {
        this.ad = ad;
        this.image = image;
    }

    public String getTitle() {
        return ad[0];
    }

    public String getDescription() {
        return ad[1];
    }

    public boolean isApp() {
        return Boolean.parseBoolean(ad[2]);
    }

    public Bitmap getImageBitmap() {
        return image;
    }

    public void sendImpression(Context context) {
        StartAppSDK.log("impression", getTitle());
    }

    public void sendClick(Context context) {
        StartAppSDK.log("click", getTitle());
    }
}
