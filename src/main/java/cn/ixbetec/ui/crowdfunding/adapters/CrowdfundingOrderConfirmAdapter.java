/*
 * Lists the books of a crowdfunding order in a RecyclerView, one row per order item. Every row
 * shows the same fixed title, the bookSum and payEndDay values from the shared crowdfunding info,
 * and a nested non-scrolling list of that item's print options. The nested adapters are built once
 * in the constructor, one per item and in the same order as the data, so later changes to the data
 * list do not reach them.
 */
package cn.ixbetec.ui.crowdfunding.adapters;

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
import cn.ixbetec.ui.crowdfunding.beans.CrowdfundingInfoObj;
import cn.ixbetec.ui.order.beans.MyOrderBookItem;
import cn.ixbetec.ui.views.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 众筹订单确认页Adapter
 */

public class CrowdfundingOrderConfirmAdapter extends BaseRecyclerAdapter<MyOrderBookItem> {
    /**
     * Lines up with data by index: entry i serves the row at position i.
     */
    private List<CrowdfundingOrderPrintAdapter> printAdapters;
    private CrowdfundingInfoObj info;

    public CrowdfundingOrderConfirmAdapter(Context context, List<MyOrderBookItem> data,
                                           CrowdfundingInfoObj info) {
        super(context, data);
        this.info = info;
        printAdapters = new ArrayList<>();
        for (MyOrderBookItem item : data) {
            printAdapters.add(new CrowdfundingOrderPrintAdapter(context, item));
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        // All rows use one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_crowdfunding_order_book_item, null);
        ViewHolder holder = new ViewHolder(view);
        holder.setIsRecyclable(true);
        return holder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.tvBookTitle.setText("众筹时光书");
        holder.tvBookNum.setText("已筹" + info.getBookSum() + "本");
        holder.tvPayDay.setText("距离支付结束时间还剩:" + info.getPayEndDay() + "天");
        if (printAdapters != null && printAdapters.size() > 0) {
            // Assumes position is below the number of print adapters, which holds as long as data
            // keeps the size it had at construction.
            holder.listView.setAdapter(printAdapters.get(position));
        }

        // Hides the divider under the last row only; with three items, positions 0 and 1 show it
        // and position 2 does not.
        holder.dividerView.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // Returns an empty array, so the base class gets no animators for the rows.
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_book_title)
        TextView tvBookTitle;
        @BindView(R.id.listView)
        NoScrollListView listView;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.tv_book_num)
        TextView tvBookNum;
        @BindView(R.id.tv_book_pay_day)
        TextView tvPayDay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
