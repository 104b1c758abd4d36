// Stand-in for MagicIndicator (not served): a line under the selected tab's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> positions = new ArrayList<>();
    private float yOffset;
    private float lineHeight;
    private int selected;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** The line always spans the title's content (MODE_WRAP_CONTENT, the only mode the app uses). */
    public void setMode(int mode) {
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used; the library blends between colours as the pager scrolls.
        paint.setColor(colors[0]);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions = positions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected < positions.size()) {
            Rect tab = positions.get(selected);
            float bottom = getHeight() - yOffset;
            // The line jumps to the selected tab, where the library slides it along with the
            // pager's scroll.
            canvas.drawRect(tab.left, bottom - lineHeight, tab.right, bottom, paint);
        }
    }
}
