package cn.ixbetec.ui.views.recyclerview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** One-pixel grid lines drawn with the paint along the right and bottom edge of every cell. */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
            c.drawRect(child.getRight() - 1, child.getTop(), child.getRight(), child.getBottom(), paint);
        }
    }
}
