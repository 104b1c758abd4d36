/*
 * Wraps ViewPager to work out which way the user drags and report it, along with page selections,
 * to one OnChangeViewCallback. Both constructors install pageChangeListener, whose callbacks share
 * the moveLeft, moveRight, scrolling and lastOffsetPixels fields. onPageScrolled sets the
 * direction flags while a drag is in progress, and onPageScrollStateChanged hands them to the
 * callback and clears them once the pager starts settling. Touch handling swallows
 * IllegalArgumentException from the base class and treats the event as not handled.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BigPictureViewPager extends ViewPager {

    private boolean moveLeft = false;
    private boolean moveRight = false;
    private boolean scrolling = false;
    private int lastOffsetPixels = -1;
    private OnChangeViewCallback changeViewCallback = null;

    public BigPictureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setOnPageChangeListener holds a single listener, so a later call from outside replaces
        // this one and direction tracking stops.
        setOnPageChangeListener(pageChangeListener);
    }

    public boolean getMoveLeft() {
        return moveLeft;
    }

    public boolean getMoveRight() {
        return moveRight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException is printed and the event is reported as not intercepted, so
        // the gesture carries on to the children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public interface OnChangeViewCallback {
        void onPageSelected2(int position);

        void onScrollDirectionChanged(boolean moveLeft, boolean moveRight);
    }

    public BigPictureViewPager(Context context) {
        super(context);
        setOnPageChangeListener(pageChangeListener);
    }

    public void setChangeViewCallback(OnChangeViewCallback changeViewCallback) {
        this.changeViewCallback = changeViewCallback;
    }

    /**
     * Registered by both constructors.
     */
    public OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Only DRAGGING turns tracking on; SETTLING and IDLE both turn it off.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                scrolling = true;
            } else {
                scrolling = false;
            }
            // Flags are reported and cleared only on SETTLING; a drag that goes straight to IDLE
            // leaves them set until the next settle.
            if (state == ViewPager.SCROLL_STATE_SETTLING) {
                if (changeViewCallback != null) {
                    changeViewCallback.onScrollDirectionChanged(moveLeft, moveRight);
                }
                moveLeft = false;
                moveRight = false;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // direction is derived from how the pixel offset changes while dragging
            if (scrolling) {
                // A falling offset sets moveRight, e.g. 120 px then 80 px; a rising one sets
                // moveLeft; an unchanged offset clears both.
                if (lastOffsetPixels > positionOffsetPixels) {
                    moveRight = true;
                    moveLeft = false;
                } else if (lastOffsetPixels < positionOffsetPixels) {
                    moveRight = false;
                    moveLeft = true;
                } else if (lastOffsetPixels == positionOffsetPixels) {
                    moveRight = false;
                    moveLeft = false;
                }
            }
            // Updated on every call, even when not dragging, so the first frame of a drag compares
            // against the last offset seen rather than the initial -1.
            lastOffsetPixels = positionOffsetPixels;
        }

        @Override
        public void onPageSelected(int position) {
            if (changeViewCallback != null) {
                changeViewCallback.onPageSelected2(position);
            }
        }

    };
}
