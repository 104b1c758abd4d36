package cn.ixbetec.ui.views.scissor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows an image cut to fill the view's frame, as a template's picture slot crops it. */
public class CropView extends ImageView {

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
