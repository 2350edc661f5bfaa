/*
 * Asks for the saved pattern before opening MainActivity, and offers a master-key reset from the
 * options menu. Each non-empty drawing is checked with LockController.isCodeCorrect against the
 * pattern file. A match starts MainActivity and finishes this screen, and a miss shows a toast.
 * The forgot-password menu item opens a dialog where the typed master key is checked against the
 * master key file. On success the pattern file is deleted and, after the user confirms, the app is
 * restarted from its launch intent with its activities closed.
 */
package com.dorvavo.patternlock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvavo.projecttemplate.MainActivity;
import com.dorvavo.projecttemplate.R;
import com.dorvavo.utils.Alert;

import java.util.List;

public class UnlockActivity extends AppCompatActivity {
    private MaterialLockView pattern;
    private TextView tvMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
        getSupportActionBar().setTitle("Unlock");
        pattern = findViewById(R.id.pattern);
        tvMessage = findViewById(R.id.tvMessage);
        pattern.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String SimplePattern) {
                // An empty pattern string skips the check and shows a generic error instead.
                if (!TextUtils.isEmpty(SimplePattern)) {
                    // The shared flag is set before the result is known, so it is true after any
                    // non-empty drawing, whether correct or not.
                    LockController.isUnlock = true;
                    boolean correct = LockController.isCodeCorrect(SimplePattern, LockController.KEY_NAME);
                    if (correct) {
                        Intent intent = new Intent(UnlockActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the lock screen from the back stack, so pressing back
                        // in MainActivity does not return here.
                        finish();
                    } else {
                        Alert.toast(UnlockActivity.this, getString(R.string.msg_pattern_incorrect));
                    }
                } else {
                    Alert.somethingWentWrong(UnlockActivity.this);
                }
                // pattern here is the cell list parameter, not the view field, so this empties the
                // list before the superclass handler receives it.
                pattern.clear();
                super.onPatternDetected(pattern, SimplePattern);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The reset dialog is reached only through the action_forgot_password item handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_lock, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_forgot_password) {
            // Resolves the theme's alert dialog icon attribute to a resource id for the dialog's
            // setIcon call.
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getTheme();
            theme.resolveAttribute(android.R.attr.alertDialogIcon, typedValue, true);

            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.layout_input_dialog, null, false);
            final EditText editText = view.findViewById(R.id.input);
            // Not cancelable, so the dialog closes only through its OK or Cancel button.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.reset_pattern)
                    .setCancelable(false)
                    .setView(view)
                    .setIcon(typedValue.resourceId)
                    .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            // Trimming means spaces typed around the key do not change its hash.
                            String key = editText.getText().toString().trim();
                            // If no master key file exists, the read fails and the hash is
                            // compared with an empty string.
                            if (LockController.isCodeCorrect(key, LockController.MASTER_KEY_NAME)) {
                                // Only the pattern is removed; the master key file is kept, so the
                                // same key still works for later resets.
                                LockController.removePattern();
                                Alert.showWithOK(UnlockActivity.this, getString(com.selsanex.color.R.string.app_name), getString(R.string.mesg_reset_successful), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Uses the package's launch intent with
                                        // FLAG_ACTIVITY_CLEAR_TOP to restart the app from its
                                        // entry activity.
                                        Context context = getBaseContext();
                                        Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // kill other activities
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            finishAffinity();
                                        } else {
                                            finish();
                                            System.exit(0);
                                        }
                                        startActivity(i);
                                    }
                                });
                            } else {
                                Alert.toast(UnlockActivity.this, getString(R.string.master_key_incorrect));
                            }
                        }
                    })
                    .setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        // The superclass result is returned even after the reset item is handled.
        return super.onOptionsItemSelected(item);
    }
}
