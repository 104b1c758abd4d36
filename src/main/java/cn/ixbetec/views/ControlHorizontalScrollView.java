/*
 * Horizontal scroll view whose scrolling can be switched off. While enabled is false, both touch
 * handling and interception return false without calling super, so no scroll happens and child
 * views still receive the gestures.
 */
package cn.ixbetec.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 可屏蔽横向滑动的HorizontalScrollView
 */
public class ControlHorizontalScrollView extends HorizontalScrollView {
    public ControlHorizontalScrollView(Context context) {
        super(context);
    }

    public boolean enabled=true;//是否允许横向滑动

    public ControlHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ControlHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * 设置是否允许横向滑动
     */
    public void setEnableScrollView(boolean enable){
        enabled=enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

       // Returning false hands the event back to the parent instead of consuming it.
       return  enabled?super.onTouchEvent(ev):false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return  enabled?super.onInterceptTouchEvent(ev):false;
    }
}
