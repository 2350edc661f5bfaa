package com.google.ads.consent;

/**
 * Part of the stand-in for Google's consent SDK (an ad service, not rebuilt here).
 */
public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String reason);
}
