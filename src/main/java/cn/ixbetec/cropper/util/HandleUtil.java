/*
 * Maps a touch point to the crop-window handle it grabs, and measures how far the touch sits from
 * that handle's reference point. getTouchedHandle tests corners, interior and edges in a fixed
 * priority order, using a radius that getTouchRadius derives from 24 dp. getHandleOffset then
 * gives the gap that a drag keeps between the finger and the handle. Whether the interior or the
 * edges win depends on the static fixed-crop flag in CropOverlayView.
 */
package cn.ixbetec.cropper.util;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

import cn.ixbetec.cropper.cropwindow.CropOverlayView;
import cn.ixbetec.cropper.cropwindow.handle.Handle;

public class HandleUtil {
    /**
     * Converts 24 dp to pixels at the current screen density, e.g. 72 px at a density of 3.0.
     */
    public static float getTouchRadius(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, context.getResources().getDisplayMetrics());
    }

    /**
     * Gets the Handle the line is nearest to the point within the given radius.
     */
    public static Handle getTouchedHandle(float x, float y, float left, float top,
                                          float right, float bottom, float targetRadius) {
        // Returns null when the point hits no corner, edge or interior. Take left=100, top=100,
        // right=300, bottom=300 and radius 40: a touch at (130,120) gives TOP_LEFT, and a touch at
        // (200,95) misses every corner, lies outside the rectangle and gives TOP.
        Handle result = null;
        if (isNearPoint(x, y, left, top, targetRadius)) {
            result = Handle.TOP_LEFT;
        } else if (isNearPoint(x, y, right, top, targetRadius)) {
            result = Handle.TOP_RIGHT;
        } else if (isNearPoint(x, y, left, bottom, targetRadius)) {
            result = Handle.BOTTOM_LEFT;
        } else if (isNearPoint(x, y, right, bottom, targetRadius)) {
            result = Handle.BOTTOM_RIGHT;
        } else if (isInsideRect(x, y, left, top, right, bottom) && isCropNotFixed()) {
            result = Handle.CENTER;
        } else if (isOnHorizontalEdge(x, y, left, right, top, targetRadius)) {
            result = Handle.TOP;
        } else if (isOnHorizontalEdge(x, y, left, right, bottom, targetRadius)) {
            result = Handle.BOTTOM;
        } else if (isOnVerticalEdge(x, y, left, top, bottom, targetRadius)) {
            result = Handle.LEFT;
        } else if (isOnVerticalEdge(x, y, right, top, bottom, targetRadius)) {
            result = Handle.RIGHT;
        } else if (isInsideRect(x, y, left, top, right, bottom) && !isCropNotFixed()) {
            result = Handle.CENTER;
        }
        return result;
    }

    /**
     * Gets the distance difference
     *
     * @param x      point x
     * @param y      point y
     * @param left   area left
     * @param top    area top
     * @param right  area right
     * @param bottom area bottom
     * @return Pair first：x distance，Pair second：y distance
     */
    public static Pair<Float, Float> getHandleOffset(Handle handle, float x, float y, float left, float top,
                                                     float right, float bottom) {
        // Each offset is the handle's reference coordinate minus the touch coordinate. The axis
        // that an edge handle cannot move stays 0.
        Pair<Float, Float> pair = null;
        if (handle == null) {
            pair = null;
        } else {
            float diffX = 0;
            float diffY = 0;
            switch (handle) {
                case TOP_LEFT:
                    diffX = left - x;
                    diffY = top - y;
                    break;
                case TOP_RIGHT:
                    diffX = right - x;
                    diffY = top - y;
                    break;
                case BOTTOM_LEFT:
                    diffX = left - x;
                    diffY = bottom - y;
                    break;
                case BOTTOM_RIGHT:
                    diffX = right - x;
                    diffY = bottom - y;
                    break;
                case LEFT:
                    diffX = left - x;
                    break;
                case TOP:
                    diffY = top - y;
                    break;
                case RIGHT:
                    diffX = right - x;
                    break;
                case BOTTOM:
                    diffY = bottom - y;
                    break;
                case CENTER:
                    // With the box spanning 100..300 on both axes and a touch at (180,220), the
                    // offset is (20,-20).
                    diffX = (right + left) / 2 - x;
                    diffY = (top + bottom) / 2 - y;
                    break;
            }
            pair = new Pair<>(diffX, diffY);
        }
        return pair;
    }

    private static boolean isNearPoint(float x, float y, float pointX, float pointY, float targetRadius) {
        // Both tests are inclusive, so the hit area is a square of side 2*targetRadius around the
        // point, not a circle.
        return Math.abs(x - pointX) <= targetRadius && Math.abs(y - pointY) <= targetRadius;
    }

    private static boolean isOnVerticalEdge(float x, float y, float lineX, float top, float bottom,
                                            float targetRadius) {
        // The y test is strict, so a point exactly level with top or bottom is not on this edge.
        return Math.abs(x - lineX) <= targetRadius && y > top && y < bottom;
    }

    private static boolean isOnHorizontalEdge(float x, float y, float left, float right,
                                              float lineY, float targetRadius) {
        return x > left && x < right && Math.abs(y - lineY) <= targetRadius;
    }

    /**
     * Determines if the specified coordinate is fully inside the cropping
     * rectangle.
     */
    private static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
        return x > left && x < right && y > top && y < bottom;
    }

    private static boolean isCropNotFixed() {
        // Reads a static flag, so the result follows overlay state that is shared across
        // instances.
        return !CropOverlayView.isCropFixed();
    }
}
