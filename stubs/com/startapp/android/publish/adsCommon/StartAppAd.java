/*
 * loadAd answers its listener before returning, unlike the StartApp SDK, which loads over the
 * network and answers later.
 */
package com.startapp.android.publish.adsCommon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.List;

/**
 * Stand-in for StartApp's interstitial (an ad service, not rebuilt here): the first ad of the
 * file, shown in a plain dialog. Its impression is logged when it shows.
 */
public class StartAppAd extends Ad {
    private String[] ad;

    public StartAppAd(Context context) {
        super(context);
    }

    /**
     * Empty here; the SDK's version turns off its launch splash ad.
     */
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdEventListener listener) {
        List<String[]> ads = StartAppSDK.readAds(1);
        ad = ads.isEmpty() ? null : ads.get(0);
        if (ad == null)
            listener.onFailedToReceiveAd(this);
        else
            listener.onReceiveAd(this);
    }

    public boolean showAd(final AdDisplayListener listener) {
        if (ad == null) {
            listener.adNotDisplayed(this);
            return false;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(ad[0])
                .setMessage(ad[1])
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                StartAppSDK.log("impression", ad[0]);
                listener.adDisplayed(StartAppAd.this);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.adHidden(StartAppAd.this);
            }
        });
        dialog.show();
        return true;
    }
}
