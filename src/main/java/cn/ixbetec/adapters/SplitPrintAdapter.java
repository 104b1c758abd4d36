/*
 * Lists split items for printing in a ListView, showing each item's cover, title, a date line and
 * page count. getView reuses rows through the holder kept in the view tag. It then shows either a
 * single creation date or a start-to-end range, depending on printType.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.SplitItem;
import cn.ixbetec.common.utils.DateFormatter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 拆分打印
 */
public class SplitPrintAdapter extends BaseListAdapter<SplitItem> {
    /**
     * Values 6 and 7 select the creation-date line; all other values show a date range and a
     * content count.
     */
    private final int printType;

    public SplitPrintAdapter(Context context, int printType, List<SplitItem> items) {
        super(context, items);
        this.printType = printType;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SplitPrintAdapter$ViewHolder holder;
        // On the first use of a row, getView inflates it, binds it once and keeps the holder in
        // the tag. Later calls with a recycled view only read the holder back.
        if (view == null) {
            view = inflater.inflate(2130968891, null);
            holder = new SplitPrintAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SplitPrintAdapter$ViewHolder) view.getTag();
        }
        SplitItem item = items.get(i);
        Glide.b(context)
                .a(item.getCoverImage())
                .a(2130837718)
                .b(2130837718)
                .a()
                .a(holder.bookCoverIv);

        holder.tvBookTitle.setText(item.getTitle());
        if (printType == 7 || printType == 6) {
            // getDate is widened to long before multiplying by 1000, so a seconds value such as
            // 1500000000 becomes 1500000000000 without int overflow.
            String timeScope = "创建时间：" + DateFormatter.formatDate("yyyy.MM.dd", ((long) item.getDate()) * 1000);
            holder.tvBookTimeScope.setText(timeScope);
            holder.tvBookContentSize.setVisibility(View.GONE);
        } else {
            // Here the scaling is done on text: appending "000" turns 1500000000 into
            // "1500000000000" before formatting.
            String timeScope = DateFormatter.formatDate("yyyy.MM.dd", item.getStarttime() + "000") + "-" + DateFormatter.formatDate("yyyy.MM.dd", item.getEndtime() + "000");
            holder.tvBookTimeScope.setText(timeScope);
            holder.tvBookContentSize.setVisibility(View.VISIBLE);
            holder.tvBookContentSize.setText("共收录" + item.getContents() + "条内容");
        }

        holder.tvBookTotalSize.setText("共" + item.getTotalPage() + "页(包含封面扉页及封底)");
        // Both the cover and its edit icon carry the item under the shared key.
        holder.imgEditBookCover.setTag(2131231570, item);
        holder.bookCoverIv.setTag(2131231570, item);
        return view;
    }
}
