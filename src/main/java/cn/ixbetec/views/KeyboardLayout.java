/*
 * A RelativeLayout that infers whether the soft keyboard is shown from its bottom edge during
 * layout and reports this to an OnKeyboardStateListener. onLayout keeps the largest bottom seen as
 * maxHeight. The first layout reports -1. A bottom below maxHeight and at or under four fifths of
 * the screen height reports -3. A bottom back at maxHeight after a show, or any bottom above four
 * fifths, reports -2. The context must be an Activity, because it is cast to one on each layout.
 */
package cn.ixbetec.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.utils.LogUtil;

/**
 * 获取软键盘显示或隐藏的状态
 */
public class KeyboardLayout extends RelativeLayout {

    private static final String TAG = KeyboardLayout.class.getSimpleName();
    private boolean keyboardShown;

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context) {
        super(context);
    }

    private boolean initialized;
    private int maxHeight;
    /**
     * Set the listener before the first layout to receive -1, since that call is made once.
     */
    private OnKeyboardStateListener stateListener;

    /**
     * set Keyboard state listener
     */
    public void setOnkbdStateListener(OnKeyboardStateListener listener) {
        stateListener = listener;
    }

    // 状态值: -1 布局完成, -3 键盘显示, -2 键盘隐藏
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!initialized) {
            initialized = true;
            maxHeight = b;
            if (stateListener != null)
                stateListener.onStateChanged(-1);
        } else {
            maxHeight = maxHeight < b ? b : maxHeight;
        }
        System.out.println(b + "*******" + DensityUtil.getScreenHeight((Activity) getContext()));
        // Example: with a 1920 px screen the limit is 1536, so a bottom dropping from 1800 to 1000
        // counts as shown; the two report conditions cannot both hold in one pass.
        if (initialized && maxHeight > b && b <= DensityUtil.getScreenHeight((Activity) getContext()) * 4 / 5) {
            keyboardShown = true;
            if (stateListener != null)
                stateListener.onStateChanged(-3);
            LogUtil.d(TAG, "show keyboard.......");
        }
        if ((initialized && keyboardShown && maxHeight == b) || b > DensityUtil.getScreenHeight((Activity) getContext()) * 4 / 5) {
            keyboardShown = false;
            if (stateListener != null)
                stateListener.onStateChanged(-2);
            LogUtil.d(TAG, "hide keyboard.......");
        }
    }

}
