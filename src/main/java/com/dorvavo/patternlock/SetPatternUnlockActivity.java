/*
 * Lets the user set an unlock pattern by drawing it twice, and shows a six-digit master key
 * generated when the activity is created. The first drawing is held in mFirstPattern, and the
 * second must match it ignoring case. On a match, both the pattern and the master key are hashed
 * and saved through LockController under their key names, and MainActivity starts. On a mismatch,
 * the first drawing is dropped and a warning is shown, so the user starts over.
 */
package com.dorvavo.patternlock;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorvavo.projecttemplate.MainActivity;
import com.dorvavo.projecttemplate.R;
import com.dorvavo.utils.Alert;

import java.security.SecureRandom;
import java.util.List;

public class SetPatternUnlockActivity extends AppCompatActivity {
    private MaterialLockView pattern;
    private TextView tvMessage, tvMasterKey;
    /**
     * Empty until the first drawing, and reset to null on a mismatch so the next drawing counts as
     * a new first one.
     */
    private String mFirstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pattern_unlock);
        getSupportActionBar().setTitle(R.string.title_setup_security);
        // Created once before the listener and declared final, so the key shown in tvMasterKey is
        // the same one the listener later saves.
        final String masterKey = randomMasterKey();
        pattern = findViewById(R.id.pattern);
        tvMessage = findViewById(R.id.tvMessage);
        tvMasterKey = findViewById(R.id.tvMasterKey);
        tvMasterKey.setText(masterKey);
        pattern.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                super.onPatternStart();
            }

            @Override
            public void onPatternCleared() {
                super.onPatternCleared();
            }

            @Override
            public void onPatternCellAdded(List<MaterialLockView.Cell> pattern, String SimplePattern) {
                super.onPatternCellAdded(pattern, SimplePattern);
            }

            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String SimplePattern) {
                // An empty value means this drawing is the first, so it is stored and the user is
                // asked to confirm.
                if (TextUtils.isEmpty(mFirstPattern)) {
                    mFirstPattern = SimplePattern;
                    tvMessage.setText(R.string.msg_confirm_pattern);
                } else {
                    if (SimplePattern.equalsIgnoreCase(mFirstPattern)) {
                        // Nothing is written until two drawings match. The master key is saved in
                        // the same step so the reset dialog on the unlock screen can check it
                        // later.
                        LockController.saveCode(mFirstPattern, LockController.KEY_NAME);
                        LockController.saveCode(masterKey, LockController.MASTER_KEY_NAME);
                        Alert.toast(SetPatternUnlockActivity.this, getString(R.string.msg_set_pattern_successful));
                        Intent intent = new Intent(SetPatternUnlockActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Dropping the first drawing makes the user draw twice again instead of
                        // retrying only the confirmation.
                        mFirstPattern = null;
                        Alert.showWithOK(SetPatternUnlockActivity.this, getString(R.string.title_warning), getString(R.string.msg_confirm_pattern_dont_match), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvMessage.setText(R.string.title_pattern_default);
                            }
                        });
                    }
                }
                // Here pattern is the cell list parameter, which hides the view field, so this
                // empties the list in every branch before it is passed to the superclass handler.
                pattern.clear();
                super.onPatternDetected(pattern, SimplePattern);
            }
        });
    }

    /**
     * Uses SecureRandom and always returns six digits; for example, nextInt returning 0 gives
     * "111111".
     */
    private String randomMasterKey() {
        SecureRandom random = new SecureRandom();
        int code = random.nextInt(888888) + 111111; // get a random number from 111111 to 999998
        return String.valueOf(code);
    }
}
