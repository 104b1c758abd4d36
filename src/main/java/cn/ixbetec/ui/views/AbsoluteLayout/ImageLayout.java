package cn.ixbetec.ui.views.AbsoluteLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

/** A layout whose images and texts sit at the absolute places a page template gives them. */
@SuppressWarnings("deprecation")
public class ImageLayout extends AbsoluteLayout {

    public ImageLayout(Context context) {
        super(context);
    }

    public ImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
