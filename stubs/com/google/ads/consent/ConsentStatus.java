package com.google.ads.consent;

/**
 * Part of the stand-in for Google's consent SDK (an ad service, not rebuilt here).
 */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
