/*
 * Lists the books of an order, one row per book. Each row shows the book name with a flag icon for
 * its type, and a nested non-scrolling list of that book's print entries. The constructor builds
 * one MyOrderPrintAdapter per book up front, in the same order as the items. getView then gives
 * the row's inner list the adapter at the same position, so rows and inner adapters are matched
 * only by index.
 */
package cn.ixbetec.ui.order.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseListAdapter;
import cn.ixbetec.ui.order.beans.MyOrderBookItem;
import cn.ixbetec.ui.views.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单中的订单项adapter
 */

public class MyOrderBookAdapter extends BaseListAdapter<MyOrderBookItem> {

    /**
     * Runs parallel to the item list, so entry i serves book i. It is filled only in the
     * constructor.
     */
    private List<MyOrderPrintAdapter> printAdapters = new ArrayList<>();

    public MyOrderBookAdapter(Context context, List<MyOrderBookItem> items) {
        super(context, items);
        for (MyOrderBookItem book : items) {
            MyOrderPrintAdapter printAdapter = new MyOrderPrintAdapter(this.context, book);
            printAdapters.add(printAdapter);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its ViewHolder in the view tag, so views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_order_book_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder= (ViewHolder) convertView.getTag();
        }
        MyOrderBookItem item = data.get(position);

        // When the book has child books, the title is formatted through an HTML string resource
        // with the name and a suffix holding the count; a count of 3 gives "(已拆分为3本)". Otherwise
        // the plain name is shown.
        if (item.getChildNum() > 0) {
            holder.tvBookTitle.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.html_content8),  (item.getBookName()),
                    " (已拆分为" + item.getChildNum() + "本)")));
        } else {
            holder.tvBookTitle.setText(item.getBookName());
        }


        Drawable drawable;
        // Book type codes 5, 1, 4 and 6 each pick their own flag drawable, and any other code
        // falls back to the generic flag.
        switch (item.getBookType()) {
            case 5:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_flag_blog_time_book);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_flag_wechat_time_book);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_flag_qq_time_book);
                break;
            case 6:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_flag_calendar_time_book);
                break;
            default:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_flag_time_book);
                break;
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the drawable is
        // first sized to its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvBookTitle.setCompoundDrawables(drawable,null,null,null);

        // Indexes into the list built in the constructor. The check only skips wiring the inner
        // list when that list is empty.
        if (printAdapters!=null && printAdapters.size()>0){
            holder.listView.setAdapter(printAdapters.get(position));
        }
        return convertView;
    }

    static class  ViewHolder {
        @BindView(R.id.tv_book_title)
        TextView tvBookTitle;
        @BindView(R.id.listView)
        NoScrollListView listView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
