/*
 * Robolectric tests that drive the pattern screens through real touch events on their
 * MaterialLockView. The draw helper turns cell numbers into a down, a series of moves and an up at
 * cell centers, then runs the main looper so posted work finishes before any check. The tests
 * cover setting a pattern with confirmation, a mismatched confirmation, unlocking, and resetting
 * with the master key. They read results through LockController, toasts, dialogs and the next
 * started activity.
 */
package com.dorvavo.patternlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvavo.projecttemplate.LogoActivity;
import com.dorvavo.projecttemplate.MainActivity;
import com.dorvavo.projecttemplate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatternScreensTest {

    /**
     * Draws the cells, numbered 0 to 8 row by row, with one finger on the screen's pattern view.
     */
    private static void draw(Activity activity, int... cells) {
        MaterialLockView view = activity.findViewById(R.id.pattern);
        float cellSize = view.getWidth() / 3f;
        long time = SystemClock.uptimeMillis();
        int action = MotionEvent.ACTION_DOWN;
        float x = 0, y = 0;
        for (int cell : cells) {
            // Centers are hit exactly; cell 5, for example, lands at x = 2.5 and y = 1.5 cell
            // widths.
            x = (cell % 3 + 0.5f) * cellSize;
            y = (cell / 3 + 0.5f) * cellSize;
            // The first point is a down and each later one a move, so all cells join one gesture;
            // the view never reads the shared timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            action = MotionEvent.ACTION_MOVE;
        }
        // The up repeats the last point, so the pattern is reported once with all of its cells.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the screens posted to the main thread before the test reads the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvMessage)).getText().toString();
    }

    private static String nextScreen(Activity activity) {
        // Each call takes the next started intent off the queue, so a second call sees a later
        // start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void setPatternConfirmsStoresBothHashesAndOpensMain() {
        SetPatternUnlockActivity activity = Robolectric.buildActivity(SetPatternUnlockActivity.class).setup().get();
        String masterKey = ((TextView) activity.findViewById(R.id.tvMasterKey)).getText().toString();
        // The master key shown is six digits with no leading zero.
        assertTrue(masterKey.matches("[1-9][0-9]{5}"));

        // Cells 0, 1, 2 and 5 are the top row and then the middle-right cell, which is the pattern
        // string "1236" checked below.
        draw(activity, 0, 1, 2, 5);
        assertEquals(activity.getString(R.string.msg_confirm_pattern), message(activity));
        draw(activity, 0, 1, 2, 5);
        assertTrue(LockController.isCodeCorrect("1236", LockController.KEY_NAME));
        assertTrue(LockController.isCodeCorrect(masterKey, LockController.MASTER_KEY_NAME));
        assertEquals(activity.getString(R.string.msg_set_pattern_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void mismatchedConfirmationWarnsAndStartsOver() {
        SetPatternUnlockActivity activity = Robolectric.buildActivity(SetPatternUnlockActivity.class).setup().get();
        draw(activity, 0, 4, 8);
        draw(activity, 2, 4, 6);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertFalse(LockController.isHavePatternCode());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing OK resets the prompt to the default title, so the next drawing counts as a
        // first pattern again.
        assertEquals(activity.getString(R.string.title_pattern_default), message(activity));

        draw(activity, 2, 4, 6);
        assertEquals(activity.getString(R.string.msg_confirm_pattern), message(activity));
    }

    @Test
    public void unlockOpensMainOnlyWithTheStoredPattern() {
        LockController.saveCode("1236", LockController.KEY_NAME);
        UnlockActivity activity = Robolectric.buildActivity(UnlockActivity.class).setup().get();
        draw(activity, 0, 1, 2);
        // Cells 0, 1 and 2 give "123", one cell short of the stored "1236", so the screen stays.
        assertEquals(activity.getString(R.string.msg_pattern_incorrect), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        draw(activity, 0, 1, 2, 5);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    private static void enterMasterKey(UnlockActivity activity, String key) {
        // Opens the forgot-password dialog from the options menu, types the key and presses OK.
        shadowOf(activity).clickMenuItem(R.id.action_forgot_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(key);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forgotPatternResetsWithTheMasterKeyAndRestartsAtLauncher() {
        LockController.saveCode("1236", LockController.KEY_NAME);
        LockController.saveCode("123456", LockController.MASTER_KEY_NAME);
        UnlockActivity activity = Robolectric.buildActivity(UnlockActivity.class).setup().get();
        enterMasterKey(activity, "654321");
        assertEquals(activity.getString(R.string.master_key_incorrect), ShadowToast.getTextOfLatestToast());
        // A wrong key leaves the stored pattern in place.
        assertTrue(LockController.isHavePatternCode());

        enterMasterKey(activity, "123456");
        // The right key deletes the pattern and then shows a dialog titled with the app name that
        // asks for a restart.
        assertFalse(LockController.isHavePatternCode());
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) reset.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The restart is started from the application rather than the activity, so it is read from
        // the application's shadow.
        assertEquals(LogoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
