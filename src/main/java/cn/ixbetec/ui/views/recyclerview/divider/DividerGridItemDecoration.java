package cn.ixbetec.ui.views.recyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Grid lines, drawn with the paint, in a gap of the divider size right of and under every cell. */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();
    private int dividerSize = 1;

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /** The width of the lines, in dp. */
    public void setDividerSize(Context context, int dp) {
        dividerSize = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, dividerSize, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerSize, child.getBottom() + dividerSize, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom(), paint);
        }
    }
}
