/*
 * Lists dispatch detail entries, each shown as a description and a time. The first entry is drawn
 * in main_blue and all others in text_color9. It plugs into BaseRecyclerAdapter through
 * createDataViewHolder and bindDataViewHolder, with one view type and no item animators.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.giftcard.beans.GiftCardDispatchDetailObj;

import java.util.List;

public class GiftCardDispatchDetailAdapter extends BaseRecyclerAdapter<GiftCardDispatchDetailObj> {

    public GiftCardDispatchDetailAdapter(Context context, List<GiftCardDispatchDetailObj> data) {
        super(context, data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching ViewBinding and fills tvDesc and tvTime from
            // itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_giftcart_dispatchdetail, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createDataViewHolder returns this ViewHolder for the only view
        // type, 0.
        ViewHolder holder = (ViewHolder) viewHolder;
        GiftCardDispatchDetailObj item = getItem(position);
        holder.tvDesc.setText(item.getDesc());
        holder.tvTime.setText(item.getTime());

        // Both branches set colours because holders are reused. Without the else branch, a holder
        // first bound at position 0 would keep the blue on later rows.
        if(position==0){
            holder.tvDesc.setTextColor(context.getResources().getColor(R.color.main_blue));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.main_blue));
        }else {
            holder.tvDesc.setTextColor(context.getResources().getColor(R.color.text_color9));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.text_color9));
        }
    }

    @Override
    protected Animator[] createItemAnimators(View holder) {
        // An empty array supplies no item animators.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }
}
