/*
 * Replaces RecyclerView child measuring with a fixed size: zero when rowCount is 0, screen width
 * by 95 dp per row when neither fixedWidth nor fixedHeight is set, and otherwise exactly the given
 * fixedWidth and fixedHeight.
 */
package cn.ixbetec.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.ixbetec.common.utils.DeviceUtil;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    Context context;
    private int fixedHeight;
    private int fixedWidth;

    int rowCount;//行数

    public FullyLinearLayoutManager(Context context, int fixedWidth, int fixedHeight, int rowCount) {
        super(context);
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
        this.context = context;
        this.rowCount = rowCount;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (rowCount == 0) { //count为0直接设置0
            setMeasuredDimension(0, 0);
        } else if (recycler.getViewForPosition(0) != null && fixedWidth == 0 && fixedHeight == 0) {  //未指定宽高 宽为屏幕宽度 高为每行95dp
            // The screen width requires the context to be an Activity, and the height grows
            // linearly, so three rows give three times the 95 dp height converted by dpToPx.
            setMeasuredDimension(DeviceUtil.getScreenWidth((Activity) context), DeviceUtil.dpToPx(context.getResources(), 95f) * rowCount);
        } else {
            //使用指定的宽高
            setMeasuredDimension(fixedWidth, fixedHeight);
        }
    }
}
