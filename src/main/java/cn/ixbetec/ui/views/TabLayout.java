package cn.ixbetec.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/** The app's tab strip: the design library's tabs, used with custom tab views. */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
