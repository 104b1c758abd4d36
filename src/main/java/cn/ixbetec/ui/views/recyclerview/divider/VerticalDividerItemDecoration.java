/*
 * Mirrors the horizontal divider for horizontal lists. Each item but the last gets room on its
 * right equal to the band's size, and the band is drawn there across the item's height. The nested
 * builder adds build() to the shared colour and size setters.
 */
package cn.ixbetec.ui.views.recyclerview.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Vertical bands to the right of the items of a horizontal list. */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void getDividerBound(RecyclerView parent, View child, Rect bound) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The band starts past the right margin and follows the item's horizontal translation, so
        // it moves along with an item that is being animated.
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        bound.set(left, child.getTop(), left + size, child.getBottom());
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        // Room is kept only on the right, matching where getDividerBound draws.
        outRect.set(0, 0, size, 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
