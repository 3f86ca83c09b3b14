// Stand-in for DrawingView (com.raed.drawingview): the colour and size of the brush a DrawingView
// draws new strokes with.
package com.raed.drawingview.brushes;

import android.graphics.Color;

/**
 * Has only one brush, while the library chooses among several, each sized separately.
 */
public class BrushSettings {

    private static final float MIN_WIDTH = 2f;
    private static final float MAX_WIDTH = 60f;

    private int mColor = Color.BLACK;
    private float mSize = 0.2f;

    /**
     * size runs from 0 (thinnest stroke, 2 px) to 1 (thickest, 60 px).
     */
    public void setSelectedBrushSize(float size) {
        mSize = size;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public float getStrokeWidth() {
        return MIN_WIDTH + mSize * (MAX_WIDTH - MIN_WIDTH);
    }
}
