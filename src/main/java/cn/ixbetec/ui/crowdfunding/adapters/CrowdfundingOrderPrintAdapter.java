/*
 * Lists the print options of one order item inside a crowdfunding order row, one row per entry of
 * the item's print list. Each row shows the item's cover, the option's price and count, and either
 * a book layout or a calendar layout, chosen by the item's book type. The order item's
 * getPropertyShow lookup turns each option's property codes into display text. Every row's help
 * icon posts a PrintPriceAskEvent on the default EventBus, and whatever subscribes to that event
 * decides what happens.
 */
package cn.ixbetec.ui.crowdfunding.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.adapters.BaseListAdapter;
import cn.ixbetec.ui.crowdfunding.phase.PrintPriceAskEvent;
import cn.ixbetec.ui.order.beans.MyOrderBookItem;
import cn.ixbetec.ui.order.beans.PrintPropertyPriceObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 众筹订单确认页中印刷属性列表的Adapter
 */

public class CrowdfundingOrderPrintAdapter extends BaseListAdapter<PrintPropertyPriceObj> {
    /**
     * Supplies the cover, book type, name and property lookup shared by every row; the rows
     * themselves come from this item's print list.
     */
    private MyOrderBookItem orderItem;

    public CrowdfundingOrderPrintAdapter(Context context, MyOrderBookItem orderItem) {
        super(context, orderItem.getPrintList());
        this.orderItem = orderItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_crowdfunding_order_print_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // items is the print list passed to the base class in the constructor.
        PrintPropertyPriceObj print = items.get(position);

        // The cover comes from the order item, so every row of this list shows the same image.
        DrawableRequestBuilder request = Glide.with(context).load(orderItem.getCoverImage());
        request.error(R.drawable.book_back_default);
        request.placeholder(R.drawable.book_back_default);
        request.into(holder.ivBookCover);

        holder.tvPrice.setText(context.getString(R.string.total_price, print.getPrice()));
        holder.tvNumber.setText(context.getString(R.string.cart_print_property_num, String.valueOf(print.getNum())));
        // Book type 6 takes the calendar layout and any other type takes the book layout; the type
        // belongs to the order item, so every row of one adapter takes the same branch.
        if (orderItem.getBookType() != 6) {
            holder.tvColor.setText(context.getString(R.string.cart_print_property_color
                    , orderItem.getPropertyShow("color", String.valueOf(print.getColor()))));
            holder.tvPaper.setText(context.getString(R.string.cart_print_property_paper
                    , orderItem.getPropertyShow("paper", String.valueOf(print.getPaper()))));
            holder.tvPack.setText(context.getString(R.string.cart_print_property_pack
                    , orderItem.getPropertyShow("pack", String.valueOf(print.getPack()))));
            String size = orderItem.getPropertyShow("size", String.valueOf(print.getSize()));
            // Keeps only the text before the first comma, or the whole string if it has none; for
            // example, "A,B" becomes "A".
            String describe = size.indexOf(",") < 0 ? size : size.substring(0, size.indexOf(","));
            holder.tvSize.setText(context.getString(R.string.cart_print_property_size, describe));

            // The four separate property texts are filled but then hidden; the book layout shows
            // them joined in tvBookProperty instead.
            holder.tvColor.setVisibility(View.GONE);
            holder.tvPaper.setVisibility(View.GONE);
            holder.tvPack.setVisibility(View.GONE);
            holder.tvSize.setVisibility(View.GONE);

            // Joins the properties in the order size, color, pack, paper, separated by semicolons.
            holder.tvBookProperty.setText(describe + ";"
                    + orderItem.getPropertyShow("color", String.valueOf(print.getColor())) + ";"
                    + orderItem.getPropertyShow("pack", String.valueOf(print.getPack())) + ";"
                    + orderItem.getPropertyShow("paper", String.valueOf(print.getPaper())));

            holder.tvBookTitle.setText(orderItem.getBookName());
            holder.flCover.setBackgroundResource(R.drawable.timelist_book_bg);
            holder.ivBookTopBg.setVisibility(View.GONE);
        } else {
            // Calendar rows show the spec in tvSize, which is not hidden here, and hide color,
            // paper and pack; the calendar cover background and top image replace the book frame.
            holder.tvSize.setText("规格：" + orderItem.getPropertyShow("calendar", print.getCalendar()));
            holder.tvColor.setVisibility(View.GONE);
            holder.tvPaper.setVisibility(View.GONE);
            holder.tvPack.setVisibility(View.GONE);
            holder.flCover.setBackgroundResource(R.drawable.bg_cart_calendar_cover);
            holder.ivBookTopBg.setVisibility(View.VISIBLE);
        }

        // 显示问号图标，点击时通过EventBus发送事件
        holder.ivAsk.setVisibility(View.VISIBLE);
        // A new listener is set on every bind, so a recycled row keeps just one handler.
        holder.ivAsk.setOnClickListener(v -> EventBus.getDefault().post(new PrintPriceAskEvent()));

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
        @BindView(R.id.tv_book_title)
        TextView tvBookTitle;
        @BindView(R.id.tv_book_property)
        TextView tvBookProperty;
        @BindView(R.id.iv_ask)
        ImageView ivAsk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
