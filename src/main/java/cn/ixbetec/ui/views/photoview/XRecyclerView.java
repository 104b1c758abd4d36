/*
 * RecyclerView that replaces the horizontal overscroll limit given to overScrollBy with a fixed
 * value computed once at construction: the screen width in pixels times the scaled touch slop. The
 * vertical limit and all other arguments pass through unchanged.
 */
package cn.ixbetec.ui.views.photoview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop comes from the application context's ViewConfiguration, already scaled to the
        // display density.
        touchSlop = ViewConfiguration.get(context.getApplicationContext()).getScaledTouchSlop();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a screen 1080 pixels wide with a slop of 24 allows 25920 pixels of
        // horizontal overscroll.
        overScrollLimit = displayMetrics.widthPixels * touchSlop;
    }

    int touchSlop;
    int overScrollLimit;

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        // Only maxOverScrollX is replaced, so the value the caller passes for it has no effect.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, overScrollLimit, maxOverScrollY, isTouchEvent);
    }

    public void setOnItemScrollChangeListener(OnItemScrollChangeListener onItemScrollChangeListener) {
    }

    public interface OnItemScrollChangeListener {

    }


}
