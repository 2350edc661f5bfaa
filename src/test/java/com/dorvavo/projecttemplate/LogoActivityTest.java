/*
 * Robolectric tests for the launcher's steps: the signature check, the launch counter and splash
 * ad, the consent form, god mode and the route to the next screen. The check refuses any build
 * whose signature is not listed, so most tests let creation fail and then run initPurchase and
 * loadRemoteConfig by hand on the same instance. The remote config file, the ad file and the
 * consent.eea setting are passed as system properties, which each test sets and the After method
 * clears.
 */
package com.dorvavo.projecttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;

import com.android.vending.billing.AppStore;
import com.dorvavo.patternlock.LockController;
import com.dorvavo.patternlock.SetPatternUnlockActivity;
import com.dorvavo.patternlock.UnlockActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signWithUnknownKey() throws IOException {
        // Gives the package a signature whose hash is not among the accepted ones, so the
        // signature check refuses it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0102030405")};
        // Points startapp.ads at a temporary file that holds one ad line.
        System.setProperty("startapp.ads", write("ads", "Splash ad|An ad|true|#FF0000"));
    }

    @After
    public void clearSettings() {
        // System properties outlive a test, so each one is cleared to keep tests apart.
        System.clearProperty("remoteconfig.file");
        System.clearProperty("startapp.ads");
        System.clearProperty("consent.eea");
    }

    private String write(String name, String text) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes());
        return file.getPath();
    }

    private void remoteConfig(String properties) throws IOException {
        System.setProperty("remoteconfig.file", write("config.properties", properties));
    }

    /**
     * Runs a private no-argument step of LogoActivity by name; any reflection failure fails the
     * test.
     */
    private static Object call(LogoActivity activity, String step) {
        try {
            Method method = LogoActivity.class.getDeclaredMethod(step);
            method.setAccessible(true);
            return method.invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the launcher, whose signature check refuses this build, then goes on with the steps
     * behind it: purchase setup, then remote config and what follows.
     */
    private LogoActivity launchBehindCheck() {
        ActivityController<LogoActivity> controller = Robolectric.buildActivity(LogoActivity.class);
        // The signature check throws during create, yet the half-created instance can still run
        // the later steps.
        assertThrows(RuntimeException.class, controller::create);
        final LogoActivity activity = controller.get();
        // Same order as the launcher: purchase setup first, and its done callback loads the remote
        // config.
        activity.initPurchase(() -> call(activity, "loadRemoteConfig"));
        // Advances the main looper four seconds, so delayed work after the config load has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return activity;
    }

    private static String nextScreen(LogoActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signatureCheckRefusesAKeyThatIsNotInKEY() {
        RuntimeException refused = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(LogoActivity.class).setup());
        assertEquals("Package: com.dorvavo.projecttemplate", refused.getMessage());
        // COUNTER reads 1 after a fresh launch, so the launch is counted before the check refuses
        // it.
        assertEquals(1, CoreApplication.getInstance().tinyDB.getLong("COUNTER"));
    }

    @Test
    public void splashAdShowsOnceCounterReachesLogoAdsAndClosingItGoesOn() throws IOException {
        System.setProperty("consent.eea", "false");
        remoteConfig("LOGO_ADS=2");
        // The launch raises COUNTER from 1 to 2, equal to LOGO_ADS, so the splash ad shows and
        // COUNTER goes back to 0.
        CoreApplication.getInstance().tinyDB.putLong("COUNTER", 1);
        LogoActivity activity = launchBehindCheck();

        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(0, CoreApplication.getInstance().tinyDB.getLong("COUNTER"));
        // While the ad is showing no next screen is started; dismissing it moves on, and with
        // INTRO unset the route goes to the intro.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IntroActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void noAdWithoutConfigOrBelowLogoAds() throws IOException {
        System.setProperty("consent.eea", "false");
        // With no file the fetch fails, LOGO_ADS reads 0 and the launch still goes on.
        CoreApplication.getInstance().tinyDB.putLong("COUNTER", 10);
        assertEquals(IntroActivity.class.getName(), nextScreen(launchBehindCheck()));

        remoteConfig("LOGO_ADS=3");
        // The launch turns 0 into 1, which is below a LOGO_ADS of 3: no ad shows and the count is
        // kept.
        CoreApplication.getInstance().tinyDB.putLong("COUNTER", 0);
        assertEquals(IntroActivity.class.getName(), nextScreen(launchBehindCheck()));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, CoreApplication.getInstance().tinyDB.getLong("COUNTER"));
    }

    @Test
    public void consentFormChoiceSetsNonPersonalizedAndGoesOn() throws IOException {
        remoteConfig("LOGO_ADS=0\nPOLICY_URL=https://example.org/privacy");
        for (int choice = 0; choice < 2; choice++) {
            // Resetting the status each round makes the form appear again.
            ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.UNKNOWN);
            LogoActivity activity = launchBehindCheck();
            AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
            // The form's title carries the policy URL from the remote config.
            assertTrue(shadowOf(form).getTitle().toString().contains("https://example.org/privacy"));
            shadowOf(form).clickOnItem(choice);
            // Item 1 sets NON_PERSONALIZED and item 0 leaves it false; either choice goes on to
            // the next screen.
            assertEquals(choice == 1, CoreApplication.getInstance().NON_PERSONALIZED);
            assertEquals(IntroActivity.class.getName(), nextScreen(activity));
        }
    }

    @Test
    public void godModeSkipsConsentAndAds() throws IOException {
        remoteConfig("LOGO_ADS=1\nPOLICY_URL=https://example.org/privacy");
        // Owning the remove-ads item makes initPurchase turn god mode on.
        AppStore.setOwned(app, BaseActivity.SKU_REMOVE_ADS);
        LogoActivity activity = launchBehindCheck();
        assertTrue(CoreApplication.getInstance().isGodMode());
        // Even with LOGO_ADS at 1 and a policy URL set, neither the consent form nor an ad
        // appears.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(IntroActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void routesByIntroPermissionAndPattern() {
        LogoActivity activity = launchBehindCheck();
        assertEquals(IntroActivity.class.getName(), nextScreen(activity));

        CoreApplication.getInstance().tinyDB.putBoolean("INTRO", true);
        // openMainScreen is called again after each change, which walks the route in order: intro,
        // permissions, pattern setup, unlock.
        call(activity, "openMainScreen");
        assertEquals(CheckPermissionActivity.class.getName(), nextScreen(activity));

        // Once storage permission is granted nothing is missing, so the route reaches the pattern
        // screens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        call(activity, "openMainScreen");
        assertEquals(SetPatternUnlockActivity.class.getName(), nextScreen(activity));

        // With a pattern stored, the route goes to unlock instead of setup.
        LockController.saveCode("1235", LockController.KEY_NAME);
        call(activity, "openMainScreen");
        assertEquals(UnlockActivity.class.getName(), nextScreen(activity));
    }
}
