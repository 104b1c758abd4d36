/*
 * Shows a list of TimeObj records, each as a TFTimeCardView built in code. The parent ViewGroup
 * and the view type are not used, and one item type, 0, is reported for every position.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.views.TFTimeCardView;

import java.util.List;

public class EventProductionListAdapter extends BaseRecyclerAdapter<TimeObj> {

    public EventProductionListAdapter(Context context, List<TimeObj> items) {
        super(context, items);

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The card is built directly rather than inflated from a layout, and the 0 argument is
        // passed to TFTimeCardView as given.
        TFTimeCardView cardView=new TFTimeCardView(context, 0);
        ViewHolder viewHolder=new ViewHolder(cardView);
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The card gets both the record and its position.
        TimeObj timeObj=items.get(position);
        ((ViewHolder)holder).cardView.bindData(timeObj,position);

    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    protected Animator[] createAnimators(View view) {
        return new Animator[0];
    }
}
