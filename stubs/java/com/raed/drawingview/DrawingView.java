// Stand-in for DrawingView (com.raed.drawingview): a view that draws touch strokes in the brush's
// colour and width, with undo and redo of strokes and of clear().
package com.raed.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raed.drawingview.brushes.BrushSettings;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no exportDrawing(), unlike the library's DrawingView, which returns the drawing as a Bitmap.
 */
public class DrawingView extends View {

    public interface OnDrawListener {
        void onDraw();
    }

    private static class Stroke {
        final Path path = new Path();
        final int color;
        final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    private final BrushSettings mBrushSettings = new BrushSettings();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Each state is the list of strokes shown; a change makes a new list, so states can be kept.
    private List<Stroke> mStrokes = new ArrayList<>();
    private final ArrayDeque<List<Stroke>> mUndoStack = new ArrayDeque<>();
    private final ArrayDeque<List<Stroke>> mRedoStack = new ArrayDeque<>();
    private boolean mUndoAndRedoEnabled;
    private Stroke mCurrent;
    private OnDrawListener mOnDrawListener;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public BrushSettings getBrushSettings() {
        return mBrushSettings;
    }

    public void setOnDrawListener(OnDrawListener listener) {
        mOnDrawListener = listener;
    }

    public void setUndoAndRedoEnable(boolean enabled) {
        mUndoAndRedoEnabled = enabled;
        if (!enabled) {
            mUndoStack.clear();
            mRedoStack.clear();
        }
    }

    public void undo() {
        if (!mUndoStack.isEmpty()) {
            mRedoStack.push(mStrokes);
            mStrokes = mUndoStack.pop();
            invalidate();
        }
    }

    public void redo() {
        if (!mRedoStack.isEmpty()) {
            mUndoStack.push(mStrokes);
            mStrokes = mRedoStack.pop();
            invalidate();
        }
    }

    public boolean isUndoStackEmpty() {
        return mUndoStack.isEmpty();
    }

    public boolean isRedoStackEmpty() {
        return mRedoStack.isEmpty();
    }

    /**
     * Removes every stroke shown; returns false when there was none.
     */
    public boolean clear() {
        if (mStrokes.isEmpty()) {
            return false;
        }
        change(new ArrayList<Stroke>());
        return true;
    }

    private void change(List<Stroke> strokes) {
        if (mUndoAndRedoEnabled) {
            mUndoStack.push(mStrokes);
            mRedoStack.clear();
        }
        mStrokes = strokes;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = new Stroke(mBrushSettings.getColor(), mBrushSettings.getStrokeWidth());
                mCurrent.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                mCurrent.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                mCurrent.path.lineTo(x, y);
                List<Stroke> strokes = new ArrayList<>(mStrokes);
                strokes.add(mCurrent);
                mCurrent = null;
                change(strokes);
                if (mOnDrawListener != null) {
                    mOnDrawListener.onDraw();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mCurrent = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke stroke : mStrokes) {
            draw(canvas, stroke);
        }
        if (mCurrent != null) {
            draw(canvas, mCurrent);
        }
    }

    private void draw(Canvas canvas, Stroke stroke) {
        mPaint.setColor(stroke.color);
        mPaint.setStrokeWidth(stroke.width);
        canvas.drawPath(stroke.path, mPaint);
    }
}
