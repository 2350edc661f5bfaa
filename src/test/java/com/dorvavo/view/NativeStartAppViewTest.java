/*
 * Checks the native ad view inside a MainActivity built by Robolectric, feeding it ads through the
 * file that the "startapp.ads" system property names. Each ads call writes a new temporary file
 * and repoints the property, so the next loadADS reads only those lines. Impressions and clicks
 * are counted from log lines under the "StartApp" tag.
 */
package com.dorvavo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dorvavo.projecttemplate.MainActivity;
import com.dorvavo.projecttemplate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NativeStartAppViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearSettings() {
        // The property is JVM-wide, so a test that left it set would feed its ads to the next
        // test.
        System.clearProperty("startapp.ads");
    }

    private void ads(String lines) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), lines.getBytes());
        System.setProperty("startapp.ads", file.getPath());
    }

    private static long logged(String message) {
        // Matches whole messages, so "impression: Lock Pro" counts neither other ads nor other
        // events.
        return ShadowLog.getLogsForTag("StartApp").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void showsTheFirstAdReportsItOnceHidesWithoutAdAndShowsTheNextOne() throws IOException {
        ads("Lock Pro|Keep it safe|true|#FF0000\nSecond|Other|false|#0000FF");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NativeStartAppView view = activity.findViewById(R.id.nativeView);
        assertEquals("Lock Pro", view.tvTitle.getText().toString());
        assertEquals("Keep it safe", view.tvDescription.getText().toString());
        assertNotNull(((BitmapDrawable) view.ivAppIcon.getDrawable()).getBitmap());
        assertEquals("INSTALL NOW", view.btnAction.getText().toString());
        assertEquals(1, logged("impression: Lock Pro"));

        view.btnAction.performClick();
        view.ivAppIcon.performClick();
        assertEquals(1, logged("click: Lock Pro"));

        ads("Site|A web page|false|#00FF00");
        view.loadADS();
        // A false third field, meaning not an app, gives VISIT NOW instead of INSTALL NOW.
        assertEquals("VISIT NOW", view.btnAction.getText().toString());

        System.clearProperty("startapp.ads");
        view.loadADS();
        // With no property set the reader yields no ads, so the view hides.
        assertEquals(View.GONE, view.getVisibility());

        ads("Back|Shown again|true|#FFFF00");
        view.loadADS();
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
