/*
 * Runs one task on a main-thread handler. Each run turns one page and, while autoScroll is set,
 * posts itself again after interval milliseconds. startAutoScroll and stopAutoScroll set that flag
 * and drop any pending run, and every post is preceded by a removal or comes from the run itself,
 * so at most one run is queued. A touch-down drops the pending run, and a release or cancel queues
 * a fresh full interval. Detaching drops the pending run without clearing the flag.
 */
package cn.ixbetec.ui.views.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager that turns to the next page by itself every interval while auto scroll runs; after the
 * last page it starts again from the first when set to cycle. A finger on it holds it still.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks finds exactly what was posted.
     */
    private final Runnable scrollTask = this::scrollOnce;
    private long interval = 1500;
    private boolean cycle;
    private boolean autoScroll;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated start calls from queuing a second run, which would turn
        // pages twice as often.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or only one page there is nothing to turn, but the run still reschedules
        // itself below.
        if (count > 1) {
            int next = getCurrentItem() + 1;
            if (next < count) {
                setCurrentItem(next, true);
            } else if (cycle) {
                // Jumps back without animation rather than scrolling back across every page;
                // without cycle, the pager stays on the last page.
                setCurrentItem(0, false);
            }
        }
        if (autoScroll) {
            handler.postDelayed(scrollTask, interval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Pausing on touch-down keeps a page from turning under the finger.
            handler.removeCallbacks(scrollTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoScroll) {
            // The wait restarts as a full interval from the release, not from the old schedule;
            // with auto scroll off, nothing is queued.
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the queued run so the handler stops calling into a detached view. autoScroll stays
        // set, but nothing runs again until a touch release or startAutoScroll posts a new run.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
