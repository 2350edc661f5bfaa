/*
 * Draws a quarter-circle arc that turns by itself: each draw moves the start angle and asks for
 * the next frame.
 */
package com.dorvavo.projecttemplate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc, shown while the splash works.
 */
public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(0xFF3F51B5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the whole stroke inside the view's bounds.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, angle, 90, false, paint);
        // At 6 degrees a frame the arc makes a full turn every 60 frames; the modulo keeps the
        // angle between 0 and 354.
        angle = (angle + 6) % 360;
        // Asking for the next frame from inside onDraw keeps the arc spinning for as long as the
        // view is drawn.
        postInvalidateOnAnimation();
    }
}
