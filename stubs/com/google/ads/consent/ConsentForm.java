/*
 * Builds a form from the builder's URL and chosen options and reports each stage to the listener;
 * load answers before returning, while the consent SDK loads its form page in the background and
 * answers later.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the consent SDK's form: a plain dialog that lists the offered options under the
 * privacy policy's address. Loading fails without a privacy policy URL.
 */
public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        if (builder.privacyUrl == null)
            builder.listener.onConsentFormError("No privacy policy URL");
        else
            builder.listener.onConsentFormLoaded();
    }

    public void show() {
        final List<ConsentStatus> choices = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (builder.personalized) {
            choices.add(ConsentStatus.PERSONALIZED);
            labels.add("Personalized ads");
        }
        if (builder.nonPersonalized) {
            choices.add(ConsentStatus.NON_PERSONALIZED);
            labels.add("Non-personalized ads");
        }
        new AlertDialog.Builder(builder.context)
                .setTitle("Privacy policy: " + builder.privacyUrl)
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConsentInformation.getInstance(builder.context).setConsentStatus(choices.get(which));
                        builder.listener.onConsentFormClosed(choices.get(which), false);
                    }
                })
                .show();
        builder.listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized, nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
