/*
 * Lists a user's gift card records. Each row shows the order id through the recordno format
 * string, the pay time as year, month and day, and the amount signed by pay type. It fills rows
 * through BaseRecyclerAdapter's createDataViewHolder and bindDataViewHolder hooks, with a single
 * view type and no item animators.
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
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.ui.giftcard.beans.GiftCardDiaryObj;

import java.util.List;

public class GiftCardUserRecordAdapter extends BaseRecyclerAdapter<GiftCardDiaryObj> {

    public GiftCardUserRecordAdapter(Context context, List<GiftCardDiaryObj> data) {
        super(context, data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderno)
        TextView tvOrderno;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_value)
        TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_giftcart_userecode, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GiftCardDiaryObj item = getItem(position);
        holder.tvOrderno.setText(String.format(context.getString(R.string.recordno),item.getOrderId()));
        // The pattern puts 年, 月 and 日 after the year, month and day numbers.
        holder.tvTime.setText(DateFormatter.format("yyyy年MM月dd日",item.getPayTime()));
        // Pay type 0 shows the formatted amount with a minus sign and type 1 with a plus. If
        // formatPrice gives "10.00", the row reads "-10.00" or "+10.00".
        if(item.getPayType()==0){
            holder.tvValue.setText("-"+ BookTypeUtil.formatPrice(item.getPayValue()));
        }else if(item.getPayType()==1){
            holder.tvValue.setText("+"+BookTypeUtil.formatPrice(item.getPayValue()));
        }

    }

    @Override
    protected Animator[] createItemAnimators(View holder) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Always 0, matching the single ViewHolder type that bindDataViewHolder casts to.
        return 0;
    }
}
