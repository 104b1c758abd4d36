/*
 * Relative layout that judges from its own bottom edge on each layout pass whether the soft
 * keyboard is shown, and reports this to one listener. It remembers the largest bottom seen. A
 * bottom below that maximum and at most four fifths of the screen height counts as shown, and a
 * bottom back at the maximum, or above four fifths, counts as hidden. A report goes out on every
 * layout that meets a condition, not only when the state changes.
 */
package cn.ixbetec.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.LogUtils2;

public class KeyboardLayout extends RelativeLayout
{

    private static final String TAG = KeyboardLayout.class.getSimpleName();
    private        boolean            initialized;
    private        boolean            keyboardShown;
    /**
     * Largest bottom seen since the first layout; it only grows.
     */
    private        int                maxHeight;
    private        KeyboardStateListener listener;

    public KeyboardLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public KeyboardLayout(Context context)
    {
        super(context);
    }

    public interface KeyboardStateListener
    {
        /**
         * @param state :
         *              -1 表示初始化<br>
         *              -2 表示键盘隐藏<br>
         *              -3 表示键盘显示<br>
         */
        public void onStateChanged(int state);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        // The first layout sets the baseline and reports -1; a listener set after that never
        // receives -1.
        if (!initialized)
        {
            initialized = true;
            maxHeight = b;
            if (listener != null)
            {
                listener.onStateChanged(-1);
            }
        }
        else
        {
            maxHeight = maxHeight < b ? b : maxHeight;
        }
        System.out.println(b + "*******" + DisplayUtils.getScreenHeight((Activity) getContext()));

        // keyboard probably just became visible
        if (initialized && maxHeight > b &&
                b <= 4 * DisplayUtils.getScreenHeight((Activity) getContext()) / 5)
        {
            // E.g. with a 1920 px screen the threshold is 1536, so a bottom of 1000 under a
            // maximum of 1920 reports -3.
            keyboardShown = true;
            if (listener != null)
            {
                listener.onStateChanged(-3);
            }
            LogUtils2.logDebug(TAG, "show keyboard.......");
        }

        // keyboard probably just became hidden
        if (initialized && keyboardShown && maxHeight == b || b > 4 * DisplayUtils.getScreenHeight((Activity) getContext()) / 5)
        {
            // By operator precedence the test reads (initialized && keyboardShown && maxHeight ==
            // b) || b > threshold, so any bottom above four fifths of the screen, e.g. 1800 of
            // 1920, reports -2 even when shown was never reported.
            keyboardShown = false;
            if (listener != null)
            {
                listener.onStateChanged(-2);
            }
            LogUtils2.logDebug(TAG, "hide keyboard.......");
        }

    }

    public void setOnkbdStateListener(KeyboardStateListener listener)
    {
        this.listener = listener;
    }
}
