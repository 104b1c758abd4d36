package cn.ixbetec.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup of a given layout and size. Subclasses find their views in {@link #initView()} and wire
 * them in {@link #initEvent()}; {@link #initWindow()} sets the window up (outside touches close it).
 */
public abstract class CustomPopupWindow {
    private final View contentView;
    private final PopupWindow popupWindow;

    /** Where the popup sits against its anchor: a {@link android.view.Gravity} value. */
    public static class PopupOffset {
        final int gravity;

        public PopupOffset(int gravity) {
            this.gravity = gravity;
        }
    }

    public CustomPopupWindow(Context context, int layoutRes, int width, int height) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        popupWindow = new PopupWindow(contentView, width, height, true);
        initView();
        initEvent();
        initWindow();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    protected void initWindow() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /** Shows the popup below {@code anchor}, moved by x and y. */
    public void show(View anchor, PopupOffset offset, int x, int y) {
        popupWindow.showAsDropDown(anchor, x, y, offset.gravity);
    }
}
