/*
 * Adds a press effect to any view by dimming it during a touch, while its usual click handling
 * stays in place.
 */
package com.dorvavo.utils;

import android.view.MotionEvent;
import android.view.View;

public class TouchEffect {

    /**
     * Dims the view while it is touched and hands its clicks to the listener.
     */
    public static void attach(View view, View.OnClickListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A move leaves the alpha as it is, so the view stays dim until an up or a cancel.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    v.setAlpha(0.5f);
                else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    v.setAlpha(1f);
                // Returning false lets the view's own touch handling run, and that is what still
                // fires the click listener.
                return false;
            }
        });
        view.setOnClickListener(listener);
    }
}
