/*
 * Shows the main layout and has its native ad view load an ad, unless the remove-ads purchase has
 * turned god mode on.
 */
package com.dorvavo.projecttemplate;

import android.os.Bundle;

import com.dorvavo.view.NativeStartAppView;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // God mode shows no ads, as on the splash.
        if (!CoreApplication.getInstance().isGodMode())
            ((NativeStartAppView) findViewById(R.id.nativeView)).loadADS();
    }
}
