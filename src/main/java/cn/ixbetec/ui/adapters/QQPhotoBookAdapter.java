/*
 * Supplies the cover-flow views for a list of books, each a fixed-size cell showing the book's
 * cover image loaded with Glide. Views are recycled: a new cell is inflated and sized only when
 * none is passed in, and its holder is kept under a keyed tag for reuse. setBooks replaces the
 * list and asks the widget to redraw.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.ui.views.fancycoverflow.FancyCoverFlow;
import cn.ixbetec.ui.views.fancycoverflow.CoverFlowAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class QQPhotoBookAdapter extends CoverFlowAdapter {

    private final Context context;
    private List<BookObj> books;
    protected LayoutInflater inflater;
    /**
     * Size applied to each new cell and to its cover image, as given by the caller.
     */
    protected final int itemHeight;
    protected int itemWidth;

    public QQPhotoBookAdapter(Context context, List<BookObj> books, int itemWidth, int itemHeight) {
        this.context = context;
        this.books = books;
        inflater = LayoutInflater.from(context);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public void setBooks(List<BookObj> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    @Override
    public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The cell is inflated with no parent, so its layout params are set by hand right
            // after, to the fixed item size.
            convertView = inflater.inflate(R.layout.item_qq_book_item, null);
            convertView
                    .setLayoutParams(new FancyCoverFlow.LayoutParams(itemWidth, itemHeight));

            holder = new ViewHolder(convertView);

            holder.mIvBg.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            convertView.setBackgroundColor(Color.WHITE);
            convertView.setTag(R.string.tag_ex, holder);
        } else {
            // A reused view carries its holder under tag_ex, stored when the view was first
            // created.
            holder = (ViewHolder) convertView.getTag(R.string.tag_ex);
        }
        String coverImage = ((BookObj) getItem(position)).getCoverImage();
        DrawableRequestBuilder requestBuilder=Glide.with(context)
                .load(coverImage);
        // The same default cover shows while the image loads and stays if the load fails.
        requestBuilder.placeholder(R.drawable.book_back_default);
        requestBuilder.error(R.drawable.book_back_default);
        requestBuilder.into(holder.mIvBg);
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget is told there are no items.
        return books == null ? 0 : books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when books are reordered.
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.ivBg)
        ImageView mIvBg;
        @BindView(R.id.tvTip)
        TextView mTvTip;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
