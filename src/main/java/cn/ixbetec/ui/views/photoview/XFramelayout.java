/*
 * FrameLayout that draws configurable edge lines through a DividerLineDrawer. Every constructor
 * calls initAttributes, which turns drawing on and loads the line attributes. onDraw then clips
 * the canvas and hands it to the drawer.
 */
package cn.ixbetec.ui.views.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XFramelayout extends FrameLayout {

    private DividerLineDrawer lineDrawer;

    public XFramelayout(Context context) {
        super(context, null);
        // Passing null attrs leaves every edge width at 0, so this instance draws no lines.
        initAttributes(context, null);
    }

    /**
     * 读取边框属性并启用绘制
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        // ViewGroups skip onDraw by default, and without this no lines would be drawn.
        setWillNotDraw(false);
        lineDrawer = new DividerLineDrawer();
        lineDrawer.init(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onDraw runs before children are dispatched, so child views paint over the lines.
        super.onDraw(canvas);
        canvas.clipRect(0, 0, getRight(), getBottom());
        drawLines(canvas);
    }

    public XFramelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void drawLines(Canvas canvas) {
        if (lineDrawer != null) lineDrawer.draw(canvas, this);
    }

    public XFramelayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
    }
}
