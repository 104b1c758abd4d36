/*
 * Lists the user's orders; each row shows the order number, a coloured status, express fee and
 * total price lines built from HTML string resources, and an embedded book list. One
 * MyOrderBookAdapter per order is built in the constructor and again in setOrders, held in
 * bookAdapters in the same order as data. The row at position p gets bookAdapters.get(p), so both
 * lists must change together; setOrders keeps them aligned and refreshes the whole list.
 */
package cn.ixbetec.ui.order.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.ui.order.beans.MyOrderItem;
import cn.ixbetec.ui.views.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单Adapter
 */
public class MyOrderAdapter extends BaseRecyclerAdapter<MyOrderItem> {

    /**
     * Parallel to data: index i holds the book adapter for the order at data index i.
     */
    private List<MyOrderBookAdapter> bookAdapters;

    public MyOrderAdapter(Context context, List<MyOrderItem> data) {
        super(context, data);
        bookAdapters = new ArrayList<>();
        for (MyOrderItem item : data) {
            bookAdapters.add(new MyOrderBookAdapter(this.context, item.getBookList()));
        }
    }

    /**
     * Replaces the orders and rebuilds every book adapter, so book lists never come from the
     * previous data.
     */
    public void setOrders(List<MyOrderItem> data) {
        this.data = data;
        // Clearing first keeps indices aligned; appending to the old list would leave stale
        // adapters at the low positions.
        bookAdapters.clear();
        for (MyOrderItem item : data) {
            MyOrderBookAdapter bookAdapter = new MyOrderBookAdapter(this.context, item.getBookList());
            bookAdapters.add(bookAdapter);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyOrderItem item = data.get(position);
        // Status 5 uses text_color2, status 3 uses text_color18, and any other status uses
        // text_color17.
        if (5 == item.getOrderStatus()) {
            ((ViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.text_color2));
        } else if (3 == item.getOrderStatus()) {
            ((ViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.text_color18));
        } else {
            ((ViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.text_color17));
        }
        String stateStr = BookTypeUtil.getOrderStatusText(item.getOrderStatus());
        ((ViewHolder) holder).status.setText(stateStr);
        ((ViewHolder) holder).number.setText("订单编号：" + item.getOrderId());
        // price is a format string applied to both amounts; each formatted amount is placed into
        // html_content5 or html_content8 with its label and parsed as HTML. The labels read
        // "(including shipping" and "total (n books):", so a bookCount of 3 gives "合计 (3本) ：".
        String price = context.getResources().getString(R.string.total_price);
        ((ViewHolder) holder).tvExpressFee.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.html_content5), "(含运费",
                String.format(price, item.getExpressFee()), ")")));
        ((ViewHolder) holder).tvTotalPrice.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.html_content8),
                "合计 (" + item.getBookCount() + "本) ：", String.format(price, item.getTotalPrice()))));

        // Only emptiness is checked; the lookup by position relies on bookAdapters matching data
        // one to one.
        if (bookAdapters != null && bookAdapters.size() > 0) {
            ((ViewHolder) holder).listView.setAdapter(bookAdapters.get(position));
        }

        ((ViewHolder) holder).clickView.setTag(R.string.tag_obj, item);
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array gives rows no item animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // One layout serves every order, so the view type is always 0.
        return 0;
    }


    /**
     * ButterKnife.bind fills these fields in the constructor; llRoot is bound but not used by this
     * adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView number;
        @BindView(R.id.tv_order_status)
        TextView status;
        @BindView(R.id.order_detail_list)
        NoScrollListView listView;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_express_fee)
        TextView tvExpressFee;
        @BindView(R.id.ll_item_order)
        LinearLayout llRoot;
        @BindView(R.id.iv_click)
        ImageView clickView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
