/*
 * Shows books in a list widget backed by a BaseAdapter, each row with a masked cover, a bracketed
 * title and a description. The cover size is computed once from the screen width when the adapter
 * is built, and the same size is applied to every row. Rows are recycled through a ViewHolder
 * stored as the view's tag. One shared click listener is attached to the cover, the title and the
 * action text, and each of these views is tagged with the row's item so the listener can tell
 * which book was tapped.
 */
package cn.ixbetec.ui.crowdfunding.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.ui.crowdfunding.responses.CommonBookResponse;
import cn.ixbetec.ui.views.BookCoverImage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;
import java.util.Locale;

/**
 * 书架Adapter，显示书本封面、标题和描述
 */

public class BookShelfAdapter extends BaseAdapter {
    private int coverWidth = 0;
    private int coverHeight = 0;
    private List<CommonBookResponse> books;
    private Activity activity;
    private View.OnClickListener clickListener;

    public BookShelfAdapter(Activity activity) {
        this.activity = activity;
        calculateCoverSize();
    }

    /**
     * 计算书籍封面大小
     */
    private void calculateCoverSize() {
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.size_12);
        // Takes half the screen width and subtracts the padding on both sides; for example, a 1080
        // px screen with 36 px padding gives 540 - 72 = 468 px.
        coverWidth = DisplayUtils.getScreenWidth(activity) / 2 - padding * 2;
        // Height is the width divided by 0.78, so a cover 468 px wide is 600 px tall.
        coverHeight = (int) (coverWidth / 0.78);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list does not ask for items or views before setBooks
        // supplies data.
        return books == null ? 0 : books.size();
    }

    @Override
    public CommonBookResponse getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_bookshelf, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

            // The back image scaling and the front mask are set only when a row is inflated,
            // because they are the same for every book; the per-book cover is loaded into the back
            // image further down.
            holder.ivCover.getBackImageView().setScaleType(ImageView.ScaleType.FIT_XY);
            holder.ivCover.getFrontImageView().setImageResource(R.drawable.book_front_mask);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BookObj bookObj = getItem(position).getBookObj();
        // The same default drawable shows while the cover loads and if loading fails, and
        // dontAnimate makes the loaded cover appear without a transition.
        DrawableRequestBuilder request = Glide.with(activity).load(bookObj.getCoverImage());
        request.dontAnimate();
        request.error(R.drawable.book_default_bg);
        request.placeholder(R.drawable.book_default_bg);
        request.into(holder.ivCover.getBackImageView());

        holder.tvTitle.setText(
                formatTitle("《%s》", String.valueOf(bookObj.getTitle()))
        );

        holder.tvDescription.setText(String.valueOf(getItem(position).getDescription()));

        // The tag under R.string.tag_obj is rewritten on every bind, so a recycled view always
        // carries the item it now shows; when no listener is set, no tags or listeners are set.
        if (clickListener != null) {
            holder.tvPut2bookshelf.setTag(R.string.tag_obj, getItem(position));
            holder.tvPut2bookshelf.setOnClickListener(clickListener);
            holder.ivCover.setOnClickListener(clickListener);
            holder.ivCover.setTag(R.string.tag_obj, getItem(position));

            holder.tvTitle.setOnClickListener(clickListener);
            holder.tvTitle.setTag(R.string.tag_obj, getItem(position));
        }

        // Reapplies on each bind the cover size computed in the constructor.
        ViewGroup.LayoutParams layoutParams = holder.ivCover.getLayoutParams();
        layoutParams.width = coverWidth;
        layoutParams.height = coverHeight;
        holder.ivCover.setLayoutParams(layoutParams);

        return convertView;
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setBooks(List<CommonBookResponse> books) {
        this.books = books;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class ViewHolder {
        @BindView(R.id.iv_cover)
        BookCoverImage ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_put2bookshelf)
        TextView tvPut2bookshelf;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Formats with Locale.CHINA; the caller's format string wraps the title in book-title
     * brackets.
     */
    private String formatTitle(String format, Object... args) {
        return String.format(Locale.CHINA, format, args);
    }
}
