/*
 * Keeps a clear icon on the right of the text box that shows only while the box holds text, and
 * empties the box when a touch ends near its right edge. Construction loads the icon and adds a
 * text watcher. Every text change, including the clear done on touch, runs the icon update again,
 * so the icon hides itself after a clear.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.ixbetec.R;

public class EditTextWithDel extends EditText {

    /**
     * Stays null, so an empty box leaves the right drawable slot blank.
     */
    private Drawable emptyDrawable;
    private Drawable deleteIcon;
    private Context context;

    public EditTextWithDel(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();

    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EditTextWithDel(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {

        // 设置清除按钮
        emptyDrawable = null;
        // Loaded before the first updateDeleteIcon call at the end of this method, so the initial
        // icon state already matches any existing text.
        deleteIcon = context.getResources().getDrawable(R.drawable.input_del);
        addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 输入内容改变后更新清除图标
             */
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        // Passes the current left drawable back in, so swapping the right icon never drops an icon
        // set on the left.
        Drawable drawable0 = getCompoundDrawables()[0];
        if (length() < 1) {
            setCompoundDrawablesWithIntrinsicBounds(drawable0, null,
                    emptyDrawable, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(drawable0, null,
                    deleteIcon, null);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public void setDeleteIcon(int drawableId) {
        this.deleteIcon = context.getResources().getDrawable(drawableId);
        // Refreshes at once, so a box that already holds text shows the new icon without waiting
        // for an edit.
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (deleteIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // The hit zone is in screen coordinates, which is why the raw touch position is used.
            // It covers the last 100 px of the view plus 50 px past its right edge, e.g. a view
            // spanning x 0..700 gives 600..750. The zone keeps the view's full visible height.
            rect.left = rect.right - 100;
            rect.right += 50;
            if (rect.contains(x, y)) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}
