package cn.ixbetec.ui.views.recyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a linear list: in a VERTICAL list a line of {@code dividerSize} under each item but
 * the last, in a HORIZONTAL one a band right of it, drawn with the paint (its colour may be
 * transparent for plain spacing).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private Paint paint = new Paint();
    private int dividerSize = 1;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(0xffe1e1e1);
    }

    public DividerItemDecoration(Context context, int orientation, int colorRes) {
        this(context, orientation);
        paint.setColor(context.getResources().getColor(colorRes));
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) return;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerSize, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
