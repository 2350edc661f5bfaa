/*
 * Robolectric tests for the smaller screens. They check that the intro stores its flag and returns
 * to the launcher, that the permission screen keeps asking until the permission is granted, and
 * that the main screen skips its ad in god mode.
 */
package com.dorvavo.projecttemplate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.dorvavo.enums.KEY;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearSettings() {
        // startapp.ads is a system property, so it is cleared to keep later tests from reading
        // this file.
        System.clearProperty("startapp.ads");
    }

    @Test
    public void introStoresIntroAndReturnsToLogo() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        activity.findViewById(R.id.btnStart).performClick();
        assertTrue(CoreApplication.getInstance().tinyDB.getBoolean("INTRO"));
        assertEquals(LogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionScreenAsksUntilGrantedThenReturnsToLogo() {
        CheckPermissionActivity activity = Robolectric.buildActivity(CheckPermissionActivity.class).setup().get();
        // Creation asks for every permission in KEY.PERMISSIONS at once.
        assertArrayEquals(KEY.PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // With nothing granted, the activity's re-check still finds permissions missing, so
        // nothing is started.
        activity.onRequestPermissionsResult(1, KEY.PERMISSIONS, denied);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result arrays do not decide anything: the activity re-checks, and once storage
        // permission is granted nothing is missing, so it opens LogoActivity.
        activity.onRequestPermissionsResult(1, KEY.PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(LogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenAsksNoAdInGodMode() throws IOException {
        // NativeStartAppViewTest sees MainActivity's ad outside god mode.
        File ads = folder.newFile("ads");
        Files.write(ads.toPath(), "Main ad|An ad|false|#00FF00".getBytes());
        System.setProperty("startapp.ads", ads.getPath());
        // godMode is package-private, so this test in the same package sets it directly instead of
        // going through a purchase.
        CoreApplication.getInstance().godMode = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty title means no ad was loaded into the view, while the view itself stays
        // visible.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nativeView).getVisibility());
    }
}
