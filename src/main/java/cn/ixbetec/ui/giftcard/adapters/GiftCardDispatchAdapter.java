/*
 * Shows a selectable list of dispatch options, each a PrintParamObj whose show text holds a label
 * and a fee. Binding splits that text, fills the row and highlights the row at selectedPosition.
 * It also stores the index, fee and value as tags on the row container, which is the view handed
 * to the click listener. Callers set the items and the listener, then move the highlight with
 * setSelectedPosition.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.order.beans.PrintParamObj;

import java.util.List;

public class GiftCardDispatchAdapter extends RecyclerView.Adapter<GiftCardDispatchAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<PrintParamObj> items;

    private View.OnClickListener onItemClickListener; //item点击事件

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public void setItems(List<PrintParamObj> items) {
        // No notify happens here; rows refresh on the next notifyDataSetChanged, such as the one
        // in setSelectedPosition.
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dispatch)
        TextView mTvDispatch;
        @BindView(R.id.tv_dispatch_fee)
        TextView mTvDispatchFee;
        @BindView(R.id.ll_dispatch)
        LinearLayout mLlDispatch;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public GiftCardDispatchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_giftcard_dispatch, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PrintParamObj obj = items.get(position);
        String description = obj.getValue();
        String price = obj.getShow();
        // show must hold a label and a number separated by a comma. For example, "Express,12.5"
        // gives the label "Express:" and a fee of 12.5 passed through the total_price format
        // string.
        String[] split = price.split(",");
        holder.mTvDispatch.setText(split[0]+":");
        holder.mTvDispatchFee.setText(String.format(context.getString(R.string.total_price), Double.valueOf(split[1])));
        // The listener receives mLlDispatch itself, so these tags carry the row's index, fee and
        // value to it.
        holder.mLlDispatch.setTag(R.string.tag_index, position);
        holder.mLlDispatch.setTag(R.string.tag_ex, Double.valueOf(split[1]));
        holder.mLlDispatch.setTag(R.string.tag_global, description);

        if(position == selectedPosition){
            holder.mLlDispatch.setBackgroundResource(R.drawable.shape_blue_dash_border_bg);
            holder.mTvDispatchFee.setSelected(true);
            holder.mTvDispatch.setSelected(true);
        }else {
            holder.mLlDispatch.setBackgroundResource(R.drawable.shape_grey_dash_border_bg);
            holder.mTvDispatchFee.setSelected(false);
            holder.mTvDispatch.setSelected(false);
        }

        holder.mLlDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                onItemClickListener.onClick(v);
            }
        });
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(View.OnClickListener l) {
        this.onItemClickListener = l;
    }
}
