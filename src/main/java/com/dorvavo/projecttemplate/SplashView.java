/*
 * A logo image that can play a one-second entry animation.
 */
package com.dorvavo.projecttemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The splash logo.
 */
public class SplashView extends ImageView {
    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fades and grows the logo in.
     */
    public void runAnimation() {
        // The start state is set first because animate() runs from whatever alpha and scale the
        // view already has.
        setAlpha(0f);
        setScaleX(0.5f);
        setScaleY(0.5f);
        animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(1000).start();
    }
}
