package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stand-in for Google's consent SDK (an ad service, not rebuilt here). The consent status is kept
 * on the device, UNKNOWN until the form records a choice. The request counts as in the EEA or of
 * unknown place unless the system property "consent.eea" is "false".
 */
public class ConsentInformation {
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        for (String publisherId : publisherIds)
            if (!TextUtils.isEmpty(publisherId)) {
                listener.onConsentInfoUpdated(getConsentStatus());
                return;
            }
        listener.onFailedToUpdateConsentInfo("No publisher id");
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return !"false".equals(System.getProperty("consent.eea"));
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).apply();
    }
}
