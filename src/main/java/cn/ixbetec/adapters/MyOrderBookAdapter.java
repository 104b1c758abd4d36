/*
 * Shows one row per ordered book, with a title, a type icon left of the title and a nested list of
 * that book's print entries. When the book has child copies, the title also carries the split
 * count. The constructor builds one MyOrderPrintAdapter per book in list order, and getView gives
 * each row the adapter at its own position, so the two lists must stay aligned. Rows are reused
 * through the view holder stored in each view's tag.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.MyOrderBookItem;
import cn.ixbetec.bases.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 书本列表 adapter
 */
public class MyOrderBookAdapter extends BaseListAdapter<MyOrderBookItem> {

    /**
     * One print adapter per book, indexed like list and filled only in the constructor, so a
     * position must name a book that was present at construction.
     */
    private List<MyOrderPrintAdapter> printAdapters = new ArrayList<>();

    public MyOrderBookAdapter(Context context, List<MyOrderBookItem> list) {
        super(context, list);
        for (MyOrderBookItem item : list) {
            printAdapters.add(new MyOrderPrintAdapter(this.context, item));
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyOrderBookAdapter$ViewHolder holder;
        // A fresh row is inflated and its holder kept in the tag; a reused row gets its holder
        // back from the tag instead of looking its views up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_my_order_book, null);
            holder = new MyOrderBookAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyOrderBookAdapter$ViewHolder) convertView.getTag();
        }
        MyOrderBookItem item = list.get(position);

        // With child copies, the title is formatted from the string resource with the name and a
        // suffix holding the count, then parsed as HTML; e.g. childNum 3 adds " (已拆分为3本)".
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

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first, or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvBookTitle.setCompoundDrawables(drawable, null, null, null);

        // Each bind swaps in this book's print adapter, so a reused row does not keep the previous
        // book's entries.
        if (printAdapters != null && printAdapters.size() > 0) {
            holder.listView.setAdapter(printAdapters.get(position));
        }



        return convertView;
    }
}
