/*
 * Shows a circle's memories as a single-type list of TFTimeCardView cards. Each card is created
 * with the value 3 and receives its TimeObj and position through bindData. New rows animate in
 * with a scale-and-alpha effect.
 */
package cn.ixbetec.ui.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.animation.ScaleAlphaAnimators;
import cn.ixbetec.ui.views.TFTimeCardView;

import java.util.List;

/**
 * Description: 圈子回忆Adapter
 */
public class CircleTimesAdapter extends BaseRecyclerAdapter<TimeObj> {
    public CircleTimesAdapter(Context context, List<TimeObj> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new TimeCardViewHolder(new TFTimeCardView(context, 3));
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return ScaleAlphaAnimators.createScaleAlphaAnimators(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the item directly from data by position; the card does its own rendering.
        TimeObj timeObj = data.get(position);
        TimeCardViewHolder cardHolder = (TimeCardViewHolder) holder;
        cardHolder.timeCardView.bindData(timeObj, position);
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    static class TimeCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept with its concrete type so binding needs no cast of itemView.
         */
        TFTimeCardView timeCardView;

        TimeCardViewHolder(TFTimeCardView itemView) {
            super(itemView);
            timeCardView = itemView;
        }
    }
}
