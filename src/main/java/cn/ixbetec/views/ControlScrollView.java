/*
 * Vertical scroll view whose touch scrolling can be turned off, and which can hide the soft
 * keyboard whenever it handles a touch. When disabled, touch handling and interception both return
 * false without calling super, leaving the scroll position as it is.
 */
package cn.ixbetec.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import cn.ixbetec.utils.Utils;

/**
 * 可屏蔽滑动的ScrollView
 */
public class ControlScrollView extends ScrollView {
    public ControlScrollView(Context context) {
        super(context);
    }

    public boolean enabled=true;
    /**
     * Off by default; setScrollHideSoftInput turns it on.
     */
    public boolean hideSoftInput = false;

    public ControlScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ControlScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 是否允许触摸事件
     */
    public void setEnableScrollView(boolean scroller){
        enabled=scroller;
    }

    /**
     * 滑动是否隐藏键盘
     */
    public void setScrollHideSoftInput(boolean hide){
         hideSoftInput = hide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (enabled) {
            // Runs on every handled touch event, not once per gesture, and requires an Activity
            // context.
            if (hideSoftInput) {
                Utils.hideSoftInput((Activity) getContext());
            }
            return super.onTouchEvent(ev);
        }
        return false;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enabled?super.onInterceptTouchEvent(ev):false;
    }
}
