/*
 * Shows a list of TimeObj entries as TFTimeCardView cards that are built in code, with no layout
 * inflation. Each bind passes the adapter-wide showDetails flag to the card before handing it the
 * item and its position. Items fade and scale in through ScaleAlphaAnimators.
 */
package cn.ixbetec.ui.adapters;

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

public class DynamicAdapter extends BaseRecyclerAdapter<TimeObj> {

    /**
     * Defaults to true. It is read on every bind, so a change reaches a card only the next time
     * that card is bound.
     */
    private boolean showDetails = true;

    public DynamicAdapter(Context context, List<TimeObj> photos) {
        super(context, photos);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The card itself is the row's root view. The holder keeps a typed reference to it so bind
        // needs no findViewById.
        TFTimeCardView card = new TFTimeCardView(context, 0);
        TimeCardViewHolder holder = new TimeCardViewHolder(card);
        return holder;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // Unlike the sibling adapters, which return an empty array, this one gives each item a
        // scale-and-alpha entry animation.
        return ScaleAlphaAnimators.createScaleAlphaAnimators(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeObj timeObj = data.get(position);
        TimeCardViewHolder timeHolder = (TimeCardViewHolder) holder;
        // The flag is set before bindData, so it is already in place while the card binds the
        // item.
        timeHolder.card.setShowBookName(showDetails);
        timeHolder.card.bindData(timeObj, position);
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    static class TimeCardViewHolder extends RecyclerView.ViewHolder {
        TFTimeCardView card;

        TimeCardViewHolder(TFTimeCardView itemView) {
            super(itemView);
            this.card = itemView;
        }
    }
}
