/*
 * Shows a list of TimeObj entries as TFTimeCardView cards, where each card is the whole row.
 * Binding passes the item and its position straight to the card, which draws itself. Unlike
 * DynamicAdapter, it sets no show-details flag and uses no entry animation.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.ui.views.TFTimeCardView;

import java.util.List;

public class EventProductionListAdapter extends BaseRecyclerAdapter<TimeObj> {

    public EventProductionListAdapter(Context context, List<TimeObj> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The card is built in code, not inflated, and used directly as the holder's item view.
        TFTimeCardView card = new TFTimeCardView(context, 0);
        TimeCardViewHolder holder = new TimeCardViewHolder(card);
        return holder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeObj timeObj = data.get(position);
        TimeCardViewHolder timeObjViewHolder = (TimeCardViewHolder) holder;
        // Card state left from a recycled row is handled only by bindData itself, since nothing
        // else on the card is reset here.
        timeObjViewHolder.card.bindData(timeObj, position);
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array means items appear without an animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    /**
     * Keeps a typed reference to the card so binding needs no cast of itemView.
     */
    static class TimeCardViewHolder extends RecyclerView.ViewHolder {
        TFTimeCardView card;

        TimeCardViewHolder(TFTimeCardView itemView) {
            super(itemView);
            this.card = itemView;
        }
    }
}
