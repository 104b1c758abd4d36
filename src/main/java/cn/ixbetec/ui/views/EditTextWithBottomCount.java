package cn.ixbetec.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/** An input for longer text with the count of what has been typed under it. */
public class EditTextWithBottomCount extends EditTextWithCount {

    public EditTextWithBottomCount(Context context) {
        this(context, null);
    }

    public EditTextWithBottomCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewOrientation(VERTICAL);
    }
}
