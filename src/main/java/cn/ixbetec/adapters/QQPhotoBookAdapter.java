/*
 * Supplies book covers to a FancyCoverFlow, one item per BookObj. Each item view is inflated once,
 * sized to the fixed itemWidth by itemHeight, and keeps its holder in a view tag so recycled views
 * skip the lookups. The cover image URL of the book at the position is loaded into the holder's
 * background image with Glide; setBooks swaps the list and notifies observers so the flow redraws.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.views.fancycoverflow.FancyCoverFlow;
import cn.ixbetec.views.fancycoverflow.FancyCoverFlowAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 *    QQ 相册 书列表
 */
public class QQPhotoBookAdapter extends FancyCoverFlowAdapter {

    private final Context context;
    private List<BookObj> books;
    protected LayoutInflater inflater;
    protected int itemWidth;
    protected final int itemHeight;

    public QQPhotoBookAdapter(Context context, List<BookObj> books, int itemWidth, int itemHeight) {
        this.context = context;
        this.books = books;
        this.inflater = LayoutInflater.from(context);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public void setBooks(List<BookObj> books) {
        this.books = books;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setBooks(null) shows no covers.
        return books == null ? 0 : books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getCoverItemView(int position, View view, ViewGroup container) {
        QQPhotoBookAdapter$ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(2130968876, null);
            view.setLayoutParams(new FancyCoverFlow.LayoutParams(itemWidth, itemHeight));
            holder = new QQPhotoBookAdapter$ViewHolder(view);
            holder.mIvBg.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            view.setBackgroundColor(Color.WHITE);
            view.setTag(2131231568, holder);
        } else {
            // A recycled view must come from this adapter, because the holder is read back under
            // the tag key set above.
            holder = (QQPhotoBookAdapter$ViewHolder) view.getTag(2131231568);
        }
        String url = ((BookObj) getItem(position)).getCoverImage();
        Glide.with(context).load(url).a(2130837718).b(2130837718).into(holder.mIvBg);
        return view;
    }
}
