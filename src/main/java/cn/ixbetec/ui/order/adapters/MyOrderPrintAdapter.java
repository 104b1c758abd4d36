/*
 * Shows the print entries of one book in an order, one row per entry, with the book's cover,
 * price, count and print properties. The cover, book type and property labels come from the single
 * book item given to the constructor. Price, count and the property codes come from each entry.
 * Rows for book type 6 show only a calendar spec line, use a calendar cover background and show
 * the top image. All other types show size, color, paper and pack.
 */
package cn.ixbetec.ui.order.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.adapters.BaseListAdapter;
import cn.ixbetec.ui.order.beans.MyOrderBookItem;
import cn.ixbetec.ui.order.beans.PrintPropertyPriceObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

/**
 * 我的订单中的订单项adapter
 */

public class MyOrderPrintAdapter extends BaseListAdapter<PrintPropertyPriceObj> {

    /**
     * Supplies the cover image, book type and property labels for every row. Its print list is the
     * adapter's data.
     */
    private MyOrderBookItem bookItem;

    public MyOrderPrintAdapter(Context context, MyOrderBookItem items) {
        // The entry list is taken from the book, so rows follow the order of getPrintList.
        super(context, items.getPrintList());
        this.bookItem=items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_order_print_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder= (ViewHolder) convertView.getTag();
        }
        PrintPropertyPriceObj item = items.get(position);

        // Glide shows the default back drawable while loading and on failure. Loading into the
        // view replaces any earlier request made for a recycled row.
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(bookItem.getCoverImage());
        requestBuilder.error(R.drawable.book_back_default);
        requestBuilder.placeholder(R.drawable.book_back_default);
        requestBuilder.into(holder.ivBookCover);
        holder.tvPrice.setText(context.getString(R.string.total_price, item.getPrice()));
        holder.tvNumber.setText(context.getString(R.string.cart_print_property_num, String.valueOf(item.getNum())));
        // Visibility and cover background are set in both branches because a recycled row may have
        // last shown the other book type.
        if (bookItem.getBookType() != 6) {
            holder.tvColor.setText(context.getString(R.string.cart_print_property_color, bookItem.getPropertyShow("color", String.valueOf(item.getColor()))));

            holder.tvPaper.setText(context.getString(R.string.cart_print_property_paper, bookItem.getPropertyShow("paper", String.valueOf(item.getPaper()))));

            holder.tvPack.setText(context.getString(R.string.cart_print_property_pack, bookItem.getPropertyShow("pack", String.valueOf(item.getPack()))));

            // Only the part before the first comma is shown, e.g. "a,b" gives "a"; a size text
            // without a comma is shown whole.
            String size = bookItem.getPropertyShow("size", String.valueOf(item.getSize()));
            String sizeStr = size.indexOf(",") < 0 ? size : size.substring(0, size.indexOf(","));
            holder.tvSize.setText(context.getString(R.string.cart_print_property_size, sizeStr));

            holder.tvColor.setVisibility(View.VISIBLE);
            holder.tvPaper.setVisibility(View.VISIBLE);
            holder.tvPack.setVisibility(View.VISIBLE);
            holder.flCover.setBackgroundResource(R.drawable.timelist_book_bg);
            holder.ivBookTopBg.setVisibility(View.GONE);
        } else {
            // Calendar entries show only a spec line, built from the calendar property label of
            // this entry.
            holder.tvSize.setText("规格：" + bookItem.getPropertyShow("calendar", item.getCalendar()));
            holder.tvColor.setVisibility(View.GONE);
            holder.tvPaper.setVisibility(View.GONE);
            holder.tvPack.setVisibility(View.GONE);
            holder.flCover.setBackgroundResource(R.drawable.bg_cart_calendar_cover);
            holder.ivBookTopBg.setVisibility(View.VISIBLE);
        }
        return convertView;
    }



    static class ViewHolder {
        @BindView(R.id.iv_book_cover)
        RatioImageView ivBookCover;
        @BindView(R.id.iv_cart_calendar_top)
        RatioImageView ivBookTopBg;
        @BindView(R.id.fl_cover)
        FrameLayout flCover;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_color)
        TextView tvColor;
        @BindView(R.id.tv_paper)
        TextView tvPaper;
        @BindView(R.id.tv_pack)
        TextView tvPack;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_price_number)
        LinearLayout llPriceNumber;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
