/*
 * A frame layout that implements `Checkable` and adds the platform checked state to its drawable
 * state, so state-list backgrounds can react to it.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableFrameLayout extends FrameLayout implements Checkable {
    /**
     * Holds the one extra state that is merged in while the layout is checked.
     */
    private static final int[] checkedStateSet = new int[]{android.R.attr.state_checked};

    private boolean checked = false;

    public CheckableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean b) {
        // The drawable state is refreshed only when the value really changes, so setting the same
        // value twice does no extra work.
        if (b != checked) {
            checked = b;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so `mergeDrawableStates` has room to append `state_checked`.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws the layout so the newly chosen drawable appears.
        invalidate();
    }
}
