/*
 * Splash screen that counts launches, checks the app's signing certificate, then runs a chain of
 * asynchronous steps: purchase setup, a Firebase Remote Config fetch with a timeout, an ad-consent
 * check, and an optional StartApp ad before routing to the next screen. Control only moves forward
 * through callbacks: checkAppSignature, then initPurchase, loadRemoteConfig, checkGDPR, loadADS
 * and possibly loadStartApp, ending in openMainScreen. The launch counter in tinyDB is shared
 * across these steps and decides when an ad is shown. The isActive flag makes sure the consent
 * step starts once even though two callbacks race to start it.
 */
package com.dorvavo.projecttemplate;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorvavo.enums.KEY;
import com.dorvavo.patternlock.LockController;
import com.dorvavo.patternlock.SetPatternUnlockActivity;
import com.dorvavo.patternlock.UnlockActivity;
import com.dorvavo.utils.InitPurchaseListener;
import com.dorvavo.utils.PermissionUtils;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.android.publish.common.model.AdPreferences;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class LogoActivity extends BaseActivity {
    private final String TAG = LogoActivity.class.getSimpleName();
    private ProgressWheel progressWheel;
    private SplashView splashView;
    /**
     * Holds only the 3-second fallback callback, so the fetch listener can cancel it with
     * removeCallbacksAndMessages.
     */
    private Handler mHandler;
    /**
     * Launch count after this launch's increment, compared with the LOGO_ADS threshold in loadADS.
     */
    private long mCount;
    /**
     * Set by whichever of the fetch listener or the timeout fires first, so checkGDPR runs only
     * once.
     */
    private boolean isActive = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp's own splash and automatic interstitials are turned off, so the only StartApp
        // ad here is the one requested in loadStartApp.
        StartAppSDK.init(this, "111111111", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        setContentView(R.layout.activity_logo);

        progressWheel = findViewById(R.id.loading_view);
        splashView = findViewById(R.id.spLogo);
        splashView.runAnimation();
        mHandler = new Handler();
        // The counter is persisted, so it grows across launches until a displayed ad resets it to
        // 0.
        mCount = CoreApplication.getInstance().tinyDB.getLong("COUNTER");
        mCount++;
        CoreApplication.getInstance().tinyDB.putLong("COUNTER", mCount);
        // Starts the chain. If no signature matches, this throws and the chain never starts.
        checkAppSignature();


    }

    private void loadRemoteConfig() {
        // The argument is the cache expiration in seconds (18000 s = 5 h), so a fetch within that
        // window may be served from cache.
        FirebaseRemoteConfig.getInstance().fetch(18000)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Cancels the 3-second fallback because the fetch finished first.
                        mHandler.removeCallbacksAndMessages(null);
                        if (task.isSuccessful()) {
                            Log.d(TAG, "Fetch Succeeded");
                            // Fetched values become visible to getString/getLong, for example
                            // POLICY_URL and LOGO_ADS, only after activation.
                            FirebaseRemoteConfig.getInstance().activateFetched();
                        } else {
                            Log.d(TAG, "Fetch failed");
                        }
                        // The fetch finished before the timeout. The consent check still waits 1
                        // s, and the flag stops the timeout path from running it again.
                        if (!isActive) {
                            isActive = true;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkGDPR();
                                }
                            }, 1000);
                        }

                    }
                });
        // If the fetch has not completed within 3 s, the app continues with whatever config values
        // are already active.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isActive) {
                    isActive = true;
                    checkGDPR();
                }
            }
        }, 3000);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    private void openMainScreen() {
        Intent intent;
        // INTRO is read from tinyDB. Until it is true, every launch goes to IntroActivity.
        if (CoreApplication.getInstance().tinyDB.getBoolean("INTRO")) {
            // Runtime permissions exist from API 23 (M). Below that, the permission screen is
            // skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ArrayList<String> permissionNeed = PermissionUtils.checkPermissions(KEY.PERMISSIONS);
                if (permissionNeed.size() == 0) {
                    // A saved pattern leads to the unlock screen. Without one, the user is sent to
                    // create one.
                    if (LockController.isHavePatternCode())
                        intent = new Intent(LogoActivity.this, UnlockActivity.class);
                    else
                        intent = new Intent(LogoActivity.this, SetPatternUnlockActivity.class);
                } else
                    intent = new Intent(LogoActivity.this, CheckPermissionActivity.class);

            } else {
                if (LockController.isHavePatternCode())
                    intent = new Intent(LogoActivity.this, UnlockActivity.class);
                else
                    intent = new Intent(LogoActivity.this, SetPatternUnlockActivity.class);
            }
        } else
            intent = new Intent(LogoActivity.this, IntroActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * Kept as a field because the load listener can only show the form after build() has assigned
     * it.
     */
    ConsentForm mFormGDPR;

    private void checkGDPR() {
        // In god mode, consent and ads are skipped and the app routes straight to the next screen.
        if (CoreApplication.getInstance().isGodMode()) {
            Log.d(TAG, "Run in god mode");
            openMainScreen();
        } else {
            ConsentInformation consentInformation = ConsentInformation.getInstance(this);
            String[] publisherId = {getString(R.string.publisher_id)};
            consentInformation.requestConsentInfoUpdate(publisherId, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // Consent status matters only for users in the EEA or with an unknown
                    // location. Everyone else goes straight to loadADS.
                    if (ConsentInformation.getInstance(LogoActivity.this).isRequestLocationInEeaOrUnknown()) {
                        switch (consentStatus) {
                            case UNKNOWN:
                                showGDPRDialog();
                                break;
                            case PERSONALIZED:
                                // NON_PERSONALIZED is a flag on CoreApplication that records the
                                // user's consent choice.
                                CoreApplication.getInstance().NON_PERSONALIZED = false;
                                loadADS();
                                break;
                            case NON_PERSONALIZED:
                                CoreApplication.getInstance().NON_PERSONALIZED = true;
                                loadADS();
                        }
                    } else
                        loadADS();
                }

                @Override
                public void onFailedToUpdateConsentInfo(String s) {
                    // A failed consent lookup does not block startup. It continues to the ad step.
                    loadADS();
                }
            });
        }
    }

    private void showGDPRDialog() {
        URL privacyUrl = null;
        try {
            // The privacy policy link comes from Remote Config, so it depends on the earlier fetch
            // having been activated.
            privacyUrl = new URL(FirebaseRemoteConfig.getInstance().getString("POLICY_URL"));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(this, privacyUrl);
        builder.withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                // The form is shown as soon as it finishes loading.
                mFormGDPR.show();
            }

            @Override
            public void onConsentFormOpened() {
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean aBoolean) {
                // Every close outcome continues to loadADS. Only the two explicit choices update
                // NON_PERSONALIZED.
                switch (consentStatus) {
                    case PERSONALIZED:
                        CoreApplication.getInstance().NON_PERSONALIZED = false;
                        loadADS();
                        break;
                    case NON_PERSONALIZED:
                        CoreApplication.getInstance().NON_PERSONALIZED = true;
                        loadADS();
                        break;
                    default:
                        loadADS();
                }
            }

            @Override
            public void onConsentFormError(String s) {
                loadADS();
            }
        });
        // Offering both options lets the user choose personalized or non-personalized ads in the
        // form.
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();
        mFormGDPR = builder.build();
        // Loading is asynchronous. Display happens later in onConsentFormLoaded.
        mFormGDPR.load();
    }

    void loadStartApp() {
        AdPreferences adPreferences = new AdPreferences();
        adPreferences.setTestMode(
                false
        );
        // Final so the load listener can call showAd on the same instance.
        final StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        // Every outcome, whether hidden, not displayed or failed to load, ends in
                        // openMainScreen, so startup continues without an ad.
                        openMainScreen();
                    }

                    @Override
                    public void adDisplayed(Ad ad) {
                        // The counter resets only when an ad is actually shown. With LOGO_ADS = 3,
                        // launches count 1, 2, 3, the ad shows on the third and the count
                        // restarts.
                        CoreApplication.getInstance().tinyDB.putLong("COUNTER", 0);
                        // Hides the splash views so they don't show behind or after the ad.
                        splashView.setVisibility(View.GONE);
                        progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void adClicked(Ad ad) {
                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        openMainScreen();
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                openMainScreen();
            }
        });
    }

    private void loadADS() {
        if (CoreApplication.getInstance().isGodMode()) {
            Log.d(TAG, "Run in god mode");
            openMainScreen();
        } else {
            // A LOGO_ADS value of 0, which covers a missing key, disables the ad. Otherwise an ad
            // is requested once mCount reaches the threshold.
            long max_count = FirebaseRemoteConfig.getInstance().getLong("LOGO_ADS");
            if (max_count != 0)
                if (mCount >= max_count)
                    loadStartApp();
                else
                    openMainScreen();
            else
                openMainScreen();
        }
    }

    /**
     * Rethrowing a non-matching signature crashes onCreate before any ads or routing. Only the two
     * checked exceptions are caught, after which the flow still proceeds to initPurchase.
     */
    private void checkAppSignature() {
        try {
            // Getting application's digital certificate
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            ArrayList<String> listKey = new ArrayList<>();
            for (Signature signature : signatures) {
                // "SHA" is SHA-1 in the Java security providers. One digest is computed per
                // signing certificate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, whose output ends with a line break. That break is
                // removed by the trim() in the comparison below.
                listKey.add(Base64.encodeToString(md.digest(), 0));
            }
            String KEY = CoreApplication.getInstance().KEY;
            boolean flag = false;
            // The expected digests come from CoreApplication.KEY as a "%"-separated list. One
            // match from any certificate is enough.
            String[] listKeyServer = KEY.split("%");
            for (String key : listKey) {
                for (String k : listKeyServer) {
                    // The comparison ignores case, and the break exits only the inner loop.
                    if (key.trim().equalsIgnoreCase(k)) {
                        flag = true;
                        break;
                    }
                }
            }
            if (flag) {
                //pass
            } else {
                RuntimeException runtimeException = new RuntimeException("Package: " + getApplicationContext().getPackageName());
                throw runtimeException;
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {

        }
        // Remote Config is loaded only after purchase setup reports done.
        initPurchase(new InitPurchaseListener() {
            @Override
            public void onDone() {
                loadRemoteConfig();
            }
        });
    }
}
