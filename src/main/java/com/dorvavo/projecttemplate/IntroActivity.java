/*
 * Shows the intro once: its start button stores the INTRO flag and sends the user back to
 * LogoActivity.
 */
package com.dorvavo.projecttemplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class IntroActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LogoActivity routes on from here, now that INTRO is stored.
                CoreApplication.getInstance().tinyDB.putBoolean("INTRO", true);
                startActivity(new Intent(IntroActivity.this, LogoActivity.class));
                // Finishing drops the intro from the back stack, so Back cannot return to it.
                finish();
            }
        });
    }
}
