/*
 * Lists the print entries of a single ordered book, one row per PrintPropertyPriceObj in the
 * book's print list. Each entry supplies its own price, count and the color, paper, pack and size
 * codes. The shared bookItem supplies the cover image, the book type and getPropertyShow, which
 * turns a code into its shown label. Rows are reused through the holder in each view's tag, so
 * every bind sets the text, visibility and background of each view again.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.MyOrderBookItem;
import cn.ixbetec.api.models.PrintPropertyPriceObj;

import com.bumptech.glide.Glide;

/**
 * 我的订单 书本打印信息 adapter
 */
public class MyOrderPrintAdapter extends SimpleListAdapter<PrintPropertyPriceObj> {
    /**
     * The book whose print list backs this adapter; every bind reads its cover, its type and its
     * label lookup.
     */
    private MyOrderBookItem bookItem;

    public MyOrderPrintAdapter(Context context, MyOrderBookItem bookItem) {
        // The book's print list is passed to the base adapter as the row data, so position in
        // getView indexes that list.
        super(context, bookItem.getPrintList());
        this.bookItem = bookItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyOrderPrintAdapter$ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_my_order_print, null);
            holder = new MyOrderPrintAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyOrderPrintAdapter$ViewHolder) convertView.getTag();
        }

        PrintPropertyPriceObj item = list.get(position);

        // 展示的书籍封面
        Glide.b(context).a(bookItem.getCoverImage())
                .b(R.drawable.image_default).a(R.drawable.image_default).a(holder.ivBookCover);

        // 价格
        holder.tvPrice.setText(context.getString(R.string.my_order_details_print_number_price,item.getPrice()));
        // 数量
        holder.tvNumber.setText(context.getString(R.string.my_order_details_print_number, String.valueOf(item.getNum())));
        // 类型为 6 时隐藏颜色，纸张，装订方式
        if (bookItem.getBookType() == 6) {
            // For type 6, the size label comes from the calendar property, and the other three
            // property texts are hidden. The top image is shown over the chapterimg frame.
            holder.tvSize.setText("规格：" + bookItem.getPropertyShow("calendar", item.getCalendar()));
            holder.tvColor.setVisibility(View.GONE);
            holder.tvPaper.setVisibility(View.GONE);
            holder.tvPack.setVisibility(View.GONE);
            holder.flCover.setBackgroundResource(R.drawable.chapterimg);
            holder.ivBookTopBg.setVisibility(View.VISIBLE);
        } else {
            // 颜色
            holder.tvColor.setText(context.getString(R.string.my_order_details_message_color, bookItem.getPropertyShow
                    ("color", String.valueOf(item.getColor()))));
            // 纸张
            holder.tvPaper.setText(context.getString(R.string.my_order_details_message_paper, bookItem.getPropertyShow
                    ("paper", String.valueOf(item.getPaper()))));
            // 包装方式(装订方式)
            holder.tvPack.setText(context.getString(R.string.my_order_details_message_pack, bookItem.getPropertyShow("pack",
                    String.valueOf(item.getPack()))));
            // 规格
            String size = bookItem.getPropertyShow("size", String.valueOf(item.getSize()));
            // The shown size runs up to the first comma, e.g. "30x20,extra" gives "30x20". A label
            // without a comma makes indexOf return -1, and substring then throws.
            String str = size.substring(0, size.indexOf(","));
            holder.tvSize.setText(context.getString(R.string.my_order_details_message_size, str));

            // Visibility and background are set again here because a reused row last bound to a
            // type 6 book had these texts hidden and the other frame background.
            holder.tvColor.setVisibility(View.VISIBLE);
            holder.tvPaper.setVisibility(View.VISIBLE);
            holder.tvPack.setVisibility(View.VISIBLE);
            holder.flCover.setBackgroundResource(R.drawable.chapterimg_staging);
            holder.ivBookTopBg.setVisibility(View.GONE);
        }

        return convertView;
    }

}
