/*
 * Shows TimeObj entries as TFTimeCardView cards in a RecyclerView. Each card is created in code
 * rather than inflated from a layout, and bindData receives both the item and its adapter
 * position. Item views get their animators from AnimatorUtils.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.utils.anim.AnimatorUtils;
import cn.ixbetec.views.TFTimeCardView;

import java.util.List;

public class DynamicAdapter extends BaseRecyclerAdapter<TimeObj>{
    public DynamicAdapter(Context context, List<TimeObj> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // With a single view type, every holder wraps a newly built card, which is later rebound
        // to any position.
        return new TimeCardViewHolder(new TFTimeCardView(context, 0));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads straight from listData, so the position must lie within the list.
        TimeObj timeObj = listData.get(position);
        ((TimeCardViewHolder)holder).timeCardView.bindData(timeObj, position);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
    @Override
    protected Animator[] createAnimators(View view) {
        // Animators are built per item view by AnimatorUtils, unlike the empty arrays returned by
        // the other item adapters shown.
        return AnimatorUtils.getAnimators(view);
    }
}
