/*
 * Lets the user move, resize and remove one bitmap. ACTION_DOWN picks a mode from where the finger
 * lands, and later moves change the Matrix. Both onDraw and bitmapRect read that Matrix, so what
 * is drawn and what is hit-tested always match. Delete taps and the requests to raise this view or
 * enter edit mode go to the OperationListener. It must be set before any touch arrives, because
 * onTouchEvent calls it unchecked.
 */
package as.com.nameart.Sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker on the sticker layer. The view fills the layer and draws its bitmap through a
 * Matrix, first centred in the view at the bitmap's own size. In edit mode it draws a frame
 * around the bitmap, a delete corner (top-left) and a resize corner (bottom-right).
 * A touch on the bitmap or, in edit mode, on a corner is consumed; any other touch is not, so it
 * goes on to the stickers under this one and to the layer itself.
 */
public class StickerView extends View {

    /**
     * onDeleteClick comes from a tap on the delete corner in edit mode, and onTop from any touch
     * that starts a move. onEdit comes from such a touch only while not in edit mode; this view
     * never changes isInEdit itself.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * Chosen on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; ACTION_MOVE acts only in
     * MOVE or SCALE.
     */
    private static final int MODE_NONE = 0, MODE_MOVE = 1, MODE_SCALE = 2;

    private Bitmap mBitmap;
    private final Matrix matrix = new Matrix();
    private boolean isInEdit;
    private OperationListener operationListener;
    private int mode = MODE_NONE;
    /**
     * The previous event's position, stored after every consumed event, so each move translates by
     * the step since the last one.
     */
    private float lastX, lastY;

    // Corner circles and the smallest side the bitmap may be scaled down to, in pixels.
    private final float cornerRadius, minSize;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2, for example, the corners get a 24 px radius and no side may shrink below
        // 48 px.
        cornerRadius = 12 * density;
        minSize = 24 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(0xFF1E88E5);
        deletePaint.setColor(0xFFE53935);
        resizePaint.setColor(0xFF1E88E5);
        markPaint.setColor(0xFFFFFFFF);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setBitmap(Bitmap bitmap) {
        // A copy, since the caller may hand over a view's drawing cache, which that view recycles
        // when it is detached.
        mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Before layout the width and height are 0, so a 200×100 bitmap sits at (-100, -50) until
        // onSizeChanged centres it for the real size.
        centre(getWidth(), getHeight());
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * setTranslate drops any earlier scale or move; a 400×200 bitmap in a 1080×1080 view starts at
     * (340, 440).
     */
    private void centre(int width, int height) {
        matrix.setTranslate((width - mBitmap.getWidth()) / 2f, (height - mBitmap.getHeight()) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centred once, when the layer first lays this view out.
        if (oldw == 0 && oldh == 0 && mBitmap != null) {
            centre(w, h);
        }
    }

    /** The bitmap's rectangle in view coordinates. */
    private RectF bitmapRect() {
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private boolean onCorner(float x, float y, float cornerX, float cornerY) {
        return Math.hypot(x - cornerX, y - cornerY) <= cornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, matrix, bitmapPaint);
        if (!isInEdit) {
            return;
        }
        RectF rect = bitmapRect();
        canvas.drawRect(rect, framePaint);
        // Each cross arm reaches half the radius along both axes, about 0.71 of the radius from
        // the centre, so the marks stay inside the circle.
        float d = cornerRadius / 2;
        // Delete corner: a cross.
        canvas.drawCircle(rect.left, rect.top, cornerRadius, deletePaint);
        canvas.drawLine(rect.left - d, rect.top - d, rect.left + d, rect.top + d, markPaint);
        canvas.drawLine(rect.left - d, rect.top + d, rect.left + d, rect.top - d, markPaint);
        // Resize corner: a diagonal stroke.
        canvas.drawCircle(rect.right, rect.bottom, cornerRadius, resizePaint);
        canvas.drawLine(rect.right - d, rect.bottom - d, rect.right + d, rect.bottom + d, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        RectF rect = bitmapRect();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete corner is checked first, so in edit mode a tap there never starts a
                // move even though it overlaps the bitmap; returning here also skips storing lastX
                // and lastY.
                if (isInEdit && onCorner(x, y, rect.left, rect.top)) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (isInEdit && onCorner(x, y, rect.right, rect.bottom)) {
                    mode = MODE_SCALE;
                } else if (rect.contains(x, y)) {
                    mode = MODE_MOVE;
                    operationListener.onTop(this);
                    if (!isInEdit) {
                        operationListener.onEdit(this);
                    }
                } else {
                    // Not consumed: the touch falls through to lower views, and this view gets no
                    // further events of the gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_SCALE) {
                    // The bottom-right corner follows the finger's distance from the centre.
                    float cx = rect.centerX(), cy = rect.centerY();
                    // The ratio compares the finger's distance from the centre with the corner's.
                    // With centre (500, 500), the corner (600, 550) is about 111.8 away and a
                    // finger at (700, 600) about 223.6, giving scale 2. The rect is rebuilt from
                    // the matrix each event, so scales compound step by step and the corner keeps
                    // following the finger.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(rect.right - cx, rect.bottom - cy));
                    float side = Math.min(rect.width(), rect.height());
                    // With minSize 48, a 60 px short side and scale 0.5 would give 30, so scale
                    // becomes 0.8 and the side stops at 48; a bitmap already under minSize is
                    // enlarged to it.
                    if (side * scale < minSize) {
                        scale = minSize / side;
                    }
                    matrix.postScale(scale, scale, cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
