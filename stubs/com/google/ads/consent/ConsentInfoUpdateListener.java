package com.google.ads.consent;

/**
 * Part of the stand-in for Google's consent SDK (an ad service, not rebuilt here).
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
