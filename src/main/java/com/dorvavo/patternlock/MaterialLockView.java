/*
 * Turns touches on a square view into an ordered list of grid cells and draws the result.
 * onTouchEvent hit-tests each down or move point with cellAt, appends each newly hit cell to the
 * shared pattern list, tells the listener, and calls invalidate so onDraw repaints the joining
 * lines, the line still following the finger, and the dots. The nine Cell objects are made once
 * and shared, so every lookup and contains check works on the same instances. simplePattern turns
 * the list into a digit string that the listener gets beside the list.
 */
package com.dorvavo.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots that a finger joins into a pattern. The cells drawn so far are kept in one
 * list, which the listener gets: clearing it clears what is drawn.
 */
public class MaterialLockView extends View {
    /**
     * Indexed row by row, so index = row * 3 + column; cellAt returns entries from here and never
     * makes new cells.
     */
    private static final Cell[] CELLS = new Cell[9];

    static {
        // For example, i = 5 gives row 1, column 2.
        for (int i = 0; i < CELLS.length; i++)
            CELLS[i] = new Cell(i / 3, i % 3);
    }

    /**
     * Cells in the order they were hit, with no repeats; the listener gets this same instance on
     * every callback.
     */
    private final List<Cell> mPattern = new ArrayList<>();
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener mListener;
    /**
     * The last down or move point, kept for the line onDraw draws from the last cell to the
     * finger.
     */
    private float mTouchX, mTouchY;
    /**
     * True from a down until an up or cancel; only then is the line to the finger drawn.
     */
    private boolean mDrawing;

    public MaterialLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(0xFF3F51B5);
        mLinePaint.setStrokeWidth(12);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller side so the view is square; cellAt and center divide only the width by
        // 3, which fits rows too only because height equals width.
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new pattern: the old one is cleared and reported before
                // onPatternStart.
                if (!mPattern.isEmpty()) {
                    mPattern.clear();
                    if (mListener != null) mListener.onPatternCleared();
                }
                if (mListener != null) mListener.onPatternStart();
                mDrawing = true;
                // The touch-down point may itself be on a cell.
            case MotionEvent.ACTION_MOVE:
                mTouchX = event.getX();
                mTouchY = event.getY();
                Cell cell = cellAt(mTouchX, mTouchY);
                // Cell has no equals, so contains compares identity, which works because cellAt
                // hands back the shared instances; a joined cell is not added again, so a pattern
                // holds at most nine cells.
                if (cell != null && !mPattern.contains(cell)) {
                    mPattern.add(cell);
                    if (mListener != null) mListener.onPatternCellAdded(mPattern, simplePattern());
                }
                break;
            case MotionEvent.ACTION_UP:
                mDrawing = false;
                // An up with no cell joined reports nothing; otherwise the pattern stays drawn
                // until the next down or a cancel.
                if (!mPattern.isEmpty() && mListener != null)
                    mListener.onPatternDetected(mPattern, simplePattern());
                break;
            case MotionEvent.ACTION_CANCEL:
                mDrawing = false;
                mPattern.clear();
                if (mListener != null) mListener.onPatternCleared();
                break;
        }
        // Every event repaints, and returning true keeps this view receiving the rest of the
        // gesture.
        invalidate();
        return true;
    }

    private Cell cellAt(float x, float y) {
        float cellSize = getWidth() / 3f;
        int column = (int) (x / cellSize), row = (int) (y / cellSize);
        if (row < 0 || row > 2 || column < 0 || column > 2)
            return null;
        // Only the inner part of a cell counts, so that a line passing near a dot does not take it.
        float dx = x - center(column), dy = y - center(row);
        // The hit radius is a third of a cell. With width 300 a cell is 100: (150, 60) gives
        // column 1, row 0, center (150, 50), distance squared 100 <= 1111, so CELLS[1]; (150, 95)
        // gives 2025, so null.
        return dx * dx + dy * dy <= cellSize * cellSize / 9 ? CELLS[row * 3 + column] : null;
    }

    private float center(int index) {
        // Serves both axes: with width 300, indexes 0, 1 and 2 give 50, 150 and 250.
        return (index + 0.5f) * getWidth() / 3f;
    }

    /**
     * The cells in the order they were joined, each as its number from 1 to 9.
     */
    private String simplePattern() {
        StringBuilder builder = new StringBuilder();
        // row * 3 + column + 1 gives 1 to 9; the top row followed by the middle-right cell gives
        // "1236".
        for (Cell cell : mPattern)
            builder.append(cell.row * 3 + cell.column + 1);
        return builder.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot radius is a tenth of a cell, well inside the third of a cell that cellAt
        // accepts.
        float radius = getWidth() / 30f;
        // Starting at 1 joins each cell to the one before it; with fewer than two cells no line is
        // drawn.
        for (int i = 1; i < mPattern.size(); i++) {
            Cell from = mPattern.get(i - 1), to = mPattern.get(i);
            canvas.drawLine(center(from.column), center(from.row), center(to.column), center(to.row), mLinePaint);
        }
        if (!mPattern.isEmpty() && mDrawing) {
            Cell last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(center(last.column), center(last.row), mTouchX, mTouchY, mLinePaint);
        }
        // Dots are drawn last so they sit on top of the lines; joined dots take the line color,
        // the rest grey.
        for (Cell cell : CELLS) {
            mDotPaint.setColor(mPattern.contains(cell) ? 0xFF3F51B5 : 0xFF9E9E9E);
            canvas.drawCircle(center(cell.column), center(cell.row), radius, mDotPaint);
        }
    }

    /**
     * Rows and columns run from 0 to 2; instances come only from CELLS.
     */
    public static class Cell {
        final int row, column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    /**
     * Each callback does nothing unless overridden.
     */
    public static abstract class OnPatternListener {
        public void onPatternStart() {
        }

        public void onPatternCleared() {
        }

        public void onPatternCellAdded(List<Cell> pattern, String SimplePattern) {
        }

        public void onPatternDetected(List<Cell> pattern, String SimplePattern) {
        }
    }
}
