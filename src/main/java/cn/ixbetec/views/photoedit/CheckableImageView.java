/*
 * An image view that implements `Checkable` and adds the platform checked state to its drawable
 * state. Its logic is the same as `CheckableFrameLayout`, so a state-list image or background can
 * show the checked look.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class CheckableImageView extends ImageView implements Checkable {
    private static final int[] checkedStateSet = new int[]{android.R.attr.state_checked};

    private boolean checked = false;

    public CheckableImageView(Context context) {
        super(context);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean b) {
        // The view is refreshed only when the value changes. `toggle` goes through this same path.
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
        // The extra slot added to `extraSpace` is where `mergeDrawableStates` writes
        // `state_checked` when the view is checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Forces a redraw after any drawable state change, including the checked change.
        invalidate();
    }
}
