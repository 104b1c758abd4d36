/*
 * Shows the books of an order being confirmed in a RecyclerView. Each row holds the book title,
 * with the split count when the book has child copies, a type icon, a nested list of that book's
 * print entries and a divider under every row except the last. The constructor builds one
 * MyOrderPrintAdapter per book in list order, and bindDataViewHolder picks the adapter at the
 * row's position, so data and printAdapters must keep the same length and order. The ViewHolder
 * looks its views up once, when the row is created.
 */
package cn.ixbetec.ui.order.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.order.beans.MyOrderBookItem;
import cn.ixbetec.ui.views.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认 书本列表 adapter
 */
public class MyOrderConfirmAdapter extends BaseRecyclerAdapter<MyOrderBookItem> {

    /**
     * Print adapters indexed like data, built once in the constructor; a book added later has no
     * adapter at its position.
     */
    private List<MyOrderPrintAdapter> printAdapters = new ArrayList<>();

    public MyOrderConfirmAdapter(Context context, List<MyOrderBookItem> list) {
        super(context, list);
        for (MyOrderBookItem item : list) {
            printAdapters.add(new MyOrderPrintAdapter(this.context, item));
        }

    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Each new row is inflated from the same book layout used by the order list, which must
        // also contain the divider id.
        View view = inflater.inflate(R.layout.view_my_order_book, null);
        ViewHolder holder = new ViewHolder(view);
        holder.setIsRecyclable(true);
        return holder;

    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MyOrderBookItem item = data.get(position);

        // With child copies, the title is formatted from the string resource with the name and a
        // suffix holding the count, then parsed as HTML; e.g. childNum 2 adds " (已拆分为2本)".
        // Otherwise the plain name is shown.
        if (item.getChildNum() > 0) {
            holder.tvBookTitle.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.my_order_list_book_title), item.getBookName()
                    , " (已拆分为" + item.getChildNum() + "本)")));
        } else {
            holder.tvBookTitle.setText(item.getBookName());
        }

        Drawable drawable;
        // Types 0, 1, 4, 5 and 6 each pick their own icon; any other type falls back to the same
        // icon as type 0.
        switch (item.getBookType()) {
            case 0:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_tiepin);
                break;

            case 1:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_book_album);
                break;

            case 4:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_caopin);
                break;

            case 5:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_dingzhi);
                break;
            case 6:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_critical_parts);
                break;
            default:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_tiepin);
        }

        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first, or the icon would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvBookTitle.setCompoundDrawables(drawable, null, null, null);

        // The nested list gets this book's own print adapter on every bind, replacing whatever the
        // reused holder showed before.
        if (printAdapters != null && printAdapters.size() > 0) {
            holder.listView.setAdapter(printAdapters.get(position));
        }

        // With 3 books, rows 0 and 1 show the divider and row 2 hides it. The divider is set on
        // every bind because a holder last used for the final row may now show a middle one.
        holder.dividerView.setVisibility(position != data.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array: this adapter supplies no animators for a row view.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row reports type 0, so all rows share one holder type.
        return 0;
    }

    /**
     * Caches the title, nested list and divider of a row so binding does no view lookups; if an id
     * is missing from the layout, its field stays null and binding fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookTitle;
        NoScrollListView listView;
        View dividerView;

        ViewHolder(View view) {
            super(view);
            tvBookTitle = (TextView) view.findViewById(R.id.tv_book_title);
            listView = (NoScrollListView) view.findViewById(R.id.listView);
            dividerView = view.findViewById(R.id.divider);
        }

    }
}
