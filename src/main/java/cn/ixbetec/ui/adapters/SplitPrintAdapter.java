/*
 * A list adapter for book rows showing a cover, title, date line, content count and page count.
 * `getView` reuses a recycled row and its tagged holder, or inflates a new row. It then picks the
 * cover view's arguments from the item's pod type, loads the cover and fills the text lines.
 * `dateType`, fixed at construction, decides whether a creation date is read as seconds or
 * milliseconds. At the end the item is stored on three views so code reading their tags can find
 * it.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.SplitItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.github.lorrovia.widget.ratioview.a.a_2;

import java.util.List;

public class SplitPrintAdapter extends BaseListAdapter<SplitItem> {
    /**
     * Chosen by the creator for all rows; 2, 6 and 7 mark creation dates given in seconds, and any
     * other value means milliseconds.
     */
    private final int dateType;

    public SplitPrintAdapter(Context context, int dateType, List<SplitItem> items) {
        super(context, items);
        this.dateType = dateType;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its holder stored in its tag; a recycled row gets it back from there, so
        // views are looked up by id only once per row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_split_print, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SplitItem item = items.get(position);
        // Set on every bind because the row may be recycled from an item with another pod type;
        // any value other than 226 or 224 takes the default pair.
        switch(Integer.valueOf(item.getPodType())) {
            case 226:
                holder.bookCoverIv.a(a_2.FIX_WIDTH,1f,1f);
                break;
            case 224:
                holder.bookCoverIv.a(a_2.FIX_WIDTH,18f,14f);
                break;
            default:
                holder.bookCoverIv.a(a_2.FIX_WIDTH,14f,18f);
                break;
        }

        DrawableRequestBuilder builder = Glide.with(context).load(item.getCoverImage());
        builder.placeholder(R.drawable.book_back_default);
        builder.error(R.drawable.book_back_default);
        builder.centerCrop();
        builder.into(holder.bookCoverIv);
        holder.tvBookTitle.setText(item.getTitle());
        long start = item.getStartTime();
        long end = item.getEndTime();

        // The date range is shown only when both ends are nonzero; if either is 0, the row falls
        // back to the creation date.
        if (start != 0 && end != 0) {
            // start and end are in seconds; times 1000 turns them into milliseconds
            String bookTimeScope = DateFormatter.format("yyyy.MM.dd",item.getStartTime() * 1000) + "-"
                    + DateFormatter.format("yyyy.MM.dd",item.getEndTime() * 1000);
            holder.tvBookTimeScope.setText(bookTimeScope);
        } else {
            // For example, with `dateType` 2 and a `create_time` of 1500000000 seconds, the value
            // passed on is 1500000000000 ms.
            long create_time = item.getDate();
            // for date types 2, 6 and 7 the date is given in seconds
            String createTimeStr = (dateType != 2 && dateType != 7 && dateType != 6) ?
                    "创建时间：" + DateFormatter.format("yyyy.MM.dd", create_time) :
                    "创建时间：" + DateFormatter.format("yyyy.MM.dd", create_time * 1000);
            holder.tvBookTimeScope.setText(createTimeStr);
        }

        // A count of 0 hides the line entirely; a count of 5 shows "共收录5条内容".
        if (item.getCount() != 0) {
            holder.tvBookContentSize.setVisibility(View.VISIBLE);
            holder.tvBookContentSize.setText("共收录" + item.getCount() + "条内容");
        } else {
            holder.tvBookContentSize.setVisibility(View.GONE);
        }

        // Always shown, even when the page total is 0, e.g. 120 shows "共120页".
        holder.tvBookTotalSize.setText("共" + item.getTotalPage() + "页");
        // The cover, the edit icon and the info block all carry the same item, so code reading any
        // of their tags gets the row's data.
        holder.imgEditBookCover.setTag(R.string.tag_obj,item);
        holder.bookCoverIv.setTag(R.string.tag_obj,item);
        holder.llInfo.setTag(R.string.tag_obj,item);
        return convertView;

    }

    /**
     * A plain holder rather than a RecyclerView one; it lives in the row view's tag between calls
     * to `getView`.
     */
    static class ViewHolder {

        @BindView(R.id.book_cover_iv) RatioImageView bookCoverIv;
        @BindView(R.id.tv_book_title) TextView tvBookTitle;
        @BindView(R.id.tv_book_time_scope) TextView tvBookTimeScope;
        @BindView(R.id.tv_book_content_size) TextView tvBookContentSize;
        @BindView(R.id.tv_book_total_size) TextView tvBookTotalSize;
        @BindView(R.id.ll_info) LinearLayout llInfo;
        @BindView(R.id.img_edit_book_cover) ImageView imgEditBookCover;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
