/*
 * LinearLayout with the same edge-line drawing as XFramelayout. Both constructors run
 * initAttributes, which enables onDraw and configures a DividerLineDrawer from the XML attributes.
 * onDraw then draws the lines after the background.
 */
package cn.ixbetec.ui.views.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XLinearLayout extends LinearLayout {

    public XLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 读取边框属性并启用绘制
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        // Needed for onDraw to run on a ViewGroup.
        setWillNotDraw(false);
        lineDrawer = new DividerLineDrawer();
        lineDrawer.init(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.clipRect(0, 0, getRight(), getBottom());
        // Children are drawn after onDraw, so they can cover the lines.
        drawLines(canvas);
    }

    /**
     * The null initializer runs before each constructor body, so it does not undo the assignment
     * made in initAttributes.
     */
    DividerLineDrawer lineDrawer = null;

    public XLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void drawLines(Canvas canvas) {
        if (lineDrawer != null)
            lineDrawer.draw(canvas, this);
    }
}
