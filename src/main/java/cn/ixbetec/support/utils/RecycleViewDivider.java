/*
 * Item decoration for RecyclerView that reserves and draws a divider for each child.
 * getItemOffsets loads the theme's listDivider drawable on its first call when neither a drawable
 * nor a paint is set, and stores its height. onDraw then uses mOrientation to choose the strip
 * direction, painting the drawable, the paint or both into each child's rectangle.
 */
package cn.ixbetec.support.utils;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecycleView分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Paint   mPaint;
    private Drawable mDivider;
    private int     mDividerHeight;//分割线高度
    /**
     * A value of VERTICAL draws vertical strips to the right of each child; any other value draws
     * horizontal strips below each child.
     */
    private int     mOrientation;//列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mDivider == null && mPaint == null) {//使用主题的listDivider
            final TypedArray a = parent.getContext().obtainStyledAttributes(ATTRS);
            mDivider = a.getDrawable(0);
            a.recycle();
            if (mDivider != null) {
                // Clamped to at least 0, because getIntrinsicHeight returns -1 for drawables
                // without an intrinsic size.
                mDividerHeight = Math.max(0, mDivider.getIntrinsicHeight());
            }
        }
        // Space is reserved only below each item, whatever the orientation.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @SuppressLint("NewApi")
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin. Example: bottom 200, margin 8 and
            // height 2 give a strip from 208 to 210, spanning the padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {//图片分割线
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {//自定义的分割线
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    @SuppressLint("NewApi")
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts after the child's right margin. Example: right 300, margin 0 and
            // height 2 give a strip from 300 to 302, spanning the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {//图片分割线
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {//自定义的分割线
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

}
