package cn.ixbetec.ui.views.recyclerview.divider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the list dividers: a band of one colour and size between neighbouring items, none after
 * the last. Subclasses say where the band lies; the builder collects colour and size.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint paint = new Paint();
    protected final int size;

    protected FlexibleDividerDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
    }

    /** The band after {@code child}, within {@code parent}. */
    protected abstract void getDividerBound(RecyclerView parent, View child, Rect bound);

    /** The room kept after an item for its band. */
    protected abstract void setItemOffsets(Rect outRect, int size);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            setItemOffsets(outRect, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bound = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            getDividerBound(parent, child, bound);
            c.drawRect(bound, paint);
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        protected final Resources resources;
        private int color = 0xffe0e0e0;
        private int size = 1;

        public Builder(Context context) {
            resources = context.getResources();
        }

        /** Colour as a colour value. */
        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(resources.getColor(colorId));
        }

        /** Size in pixels. */
        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(resources.getDimensionPixelSize(sizeId));
        }
    }
}
