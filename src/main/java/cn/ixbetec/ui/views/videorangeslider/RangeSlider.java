/*
 * Maps step indices to x positions between the padded edges, inset by the thumb radius so the
 * circles stay inside the view, and maps a touch x back to the nearest step. A touch-down picks
 * the nearer handle. Each move snaps that handle to a step, keeps left at or before right,
 * redraws, and tells the listener only when an index actually changes. setLeftIndex and
 * setRightIndex store the value as given without notifying the listener, so callers keep it within
 * 0 to tickCount.
 */
package cn.ixbetec.ui.views.videorangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a part of a video: a bar of {@code tickCount} steps (indices 0 to tickCount) with a left
 * and a right handle; dragging a handle moves it from step to step, the left one never past the
 * right, and the listener hears the new range.
 */
public class RangeSlider extends View {

    public interface OnRangeChangeListener {
        void onRangeChange(RangeSlider rangeSlider, int leftIndex, int rightIndex);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int tickCount = 1;
    private int leftIndex;
    private int rightIndex = Integer.MAX_VALUE; // at the end of the bar until moved
    private boolean draggingLeft;
    private boolean dragging;
    private OnRangeChangeListener rangeChangeListener;

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 10 dp converted to pixels, and a minimum height of three radii leaves room
        // for the circles.
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (thumbRadius * 3));
    }

    public void setTickCount(int tickCount) {
        // At least one step is kept, so xOf and indexAt never divide by zero.
        this.tickCount = Math.max(1, tickCount);
        leftIndex = Math.min(leftIndex, this.tickCount);
        // Pulls the default Integer.MAX_VALUE right index, or any index past the new end, onto the
        // last step; for example, tickCount 10 puts rightIndex at 10.
        rightIndex = Math.min(rightIndex, this.tickCount);
        invalidate();
    }

    public void setLeftIndex(int leftIndex) {
        this.leftIndex = leftIndex;
        invalidate();
    }

    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
        invalidate();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRangeChangeListener(OnRangeChangeListener rangeChangeListener) {
        this.rangeChangeListener = rangeChangeListener;
    }

    private float xOf(int index) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        // Linear map: with start 20, end 220 and tickCount 10, index 3 lies at 20 + 200 * 3 / 10 =
        // 80.
        return start + (end - start) * index / tickCount;
    }

    private int indexAt(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        // A view too narrow for the thumbs has no track length, so every touch maps to step 0.
        if (end <= start) return 0;
        // Rounds to the nearest step, then clamps to 0 to tickCount. With the numbers above, x 95
        // gives (75 / 200) * 10 = 3.75, which rounds to 4, and any x left of start gives 0.
        int index = Math.round((x - start) / (end - start) * tickCount);
        return Math.max(0, Math.min(tickCount, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        // Order matters: the grey full track first, then the selected part in orange over it, then
        // the two white thumbs on top.
        canvas.drawLine(xOf(0), cy, xOf(tickCount), cy, paint);
        paint.setColor(0xffff9800);
        canvas.drawLine(xOf(leftIndex), cy, xOf(rightIndex), cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(xOf(leftIndex), cy, thumbRadius, paint);
        canvas.drawCircle(xOf(rightIndex), cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left handle, so when both handles share a step the left one is
                // grabbed.
                draggingLeft = Math.abs(event.getX() - xOf(leftIndex)) <= Math.abs(event.getX() - xOf(rightIndex));
                dragging = true;
                // Keeps a scrolling parent from taking over the gesture once the drag starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                int index = indexAt(event.getX());
                // The dragged handle snaps to the touched step but stops at the other handle, so
                // the two may share a step but never cross.
                int newLeft = draggingLeft ? Math.min(index, rightIndex) : leftIndex;
                int newRight = draggingLeft ? rightIndex : Math.max(index, leftIndex);
                if (newLeft != leftIndex || newRight != rightIndex) {
                    leftIndex = newLeft;
                    rightIndex = newRight;
                    invalidate();
                    if (rangeChangeListener != null) {
                        rangeChangeListener.onRangeChange(this, leftIndex, rightIndex);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Once the finger is up or the gesture is cancelled, moves are ignored until the
                // next down.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
