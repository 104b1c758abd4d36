/*
 * Lays the base divider's band flat under each item of a vertical list. Each item but the last
 * gets room at its bottom equal to the band's size, and the band is drawn into that room across
 * the item's width. The nested builder adds build() to the shared colour and size setters.
 */
package cn.ixbetec.ui.views.recyclerview.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Horizontal bands under the items of a vertical list. */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void getDividerBound(RecyclerView parent, View child, Rect bound) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The band starts below the bottom margin and follows the item's vertical translation, so
        // it moves along with an item that is being animated.
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        bound.set(child.getLeft(), top, child.getRight(), top + size);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        // Room is kept only at the bottom, matching where getDividerBound draws.
        outRect.set(0, 0, 0, size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
