/*
 * loadAd answers its listener before returning, where the StartApp SDK fetches ads over the
 * network and answers later.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/**
 * Stand-in for StartApp's native ads (an ad service, not rebuilt here): the first ads of the file.
 */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
        super(context);
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        nativeAds.clear();
        for (String[] ad : StartAppSDK.readAds(preferences.adsNumber)) {
            Bitmap image = null;
            if (preferences.autoBitmapDownload) {
                int side = 72 * (preferences.primaryImageSize + 1);
                image = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                image.eraseColor(Color.parseColor(ad[3]));
            }
            nativeAds.add(new NativeAdDetails(ad, image));
        }
        if (nativeAds.isEmpty())
            listener.onFailedToReceiveAd(this);
        else
            listener.onReceiveAd(this);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
