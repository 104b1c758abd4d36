/*
 * An EditText that shows a delete drawable at its right end while it holds text, and clears its
 * text when a touch is released near that end. Each constructor stores the context and calls init.
 * init loads the delete drawable, registers a DeleteTextWatcher on this view and sets the starting
 * icon through refreshDeleteIcon. setDeleteIcon swaps the drawable and refreshes again.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.ixbetec.R;

public class EditTextWithDel extends EditText {
    /**
     * emptyIcon stays null, so an empty field shows no right-hand drawable; deleteIcon is what
     * refreshDeleteIcon shows once there is text.
     */
    private Drawable emptyIcon,deleteIcon;
    private Context context;

    public EditTextWithDel(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {

        emptyIcon = null;
        deleteIcon = context.getResources().getDrawable(R.drawable.delete_edittext);

        addTextChangedListener(new DeleteTextWatcher(this));

        refreshDeleteIcon();
    }

    /**
     * Keeps whatever left drawable is already set (index 0 of getCompoundDrawables) and replaces
     * the other three slots, so a left icon set in XML survives each refresh.
     */
    final void refreshDeleteIcon() {
        if (length() < 1) {
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, emptyIcon, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, deleteIcon, null);

        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (deleteIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Rect rect = new Rect();
            this.getGlobalVisibleRect(rect);
            // The hit box runs from 100 px left of the view's visible right edge to 50 px past it,
            // in screen coordinates to match getRawX and getRawY.
            rect.left = rect.right - 100;
            rect.right = rect.right + 50;
            if (rect.contains(eventX, eventY)) this.setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 改变删除图标
     */
    public void setDeleteIcon(int imageId) {
        this.deleteIcon = context.getResources().getDrawable(imageId);
        refreshDeleteIcon();
    }

}
