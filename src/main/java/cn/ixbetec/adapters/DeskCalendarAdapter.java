/*
 * Supplies book cover images to a FancyCoverFlow, building each item view at a fixed width and
 * height given at construction. getItemView reuses a passed-in view when there is one, recovering
 * its holder from a view tag set when the view was first inflated. It then loads the item's cover
 * URL through Glide into the holder's image, with a calendar loading drawable.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.views.fancycoverflow.FancyCoverFlow;
import cn.ixbetec.views.fancycoverflow.FancyCoverFlowAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class DeskCalendarAdapter extends FancyCoverFlowAdapter {
    private Context context;
    private List<BookObj> books;
    private LayoutInflater inflater;
    /**
     * Both are applied to the cover-flow layout params of each new item view and to the
     * FrameLayout params of its inner image, so image and item share one size.
     */
    private int itemWidth;
    private int itemHeight;

    public DeskCalendarAdapter(Context context, List<BookObj> books, int itemWidth, int itemHeight) {
        this.context = context;
        this.books = books;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int i) {
        return books.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order and shift if the list changes.
        return i;
    }

    @Override
    public View getItemView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // New views are sized, given a holder and painted white once. A reused view keeps all of
        // that and only needs its holder read back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.desk_calendar_item, null);
            FancyCoverFlow.LayoutParams layoutParams = new FancyCoverFlow.LayoutParams(itemWidth, itemHeight);
            view.setLayoutParams(layoutParams);
            holder = new ViewHolder(view);
            holder.mIvBg.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            view.setBackgroundColor(Color.WHITE);
            view.setTag(2131231568, holder);
        } else {
            // Depends on the tag set in the branch above under the same key.
            holder = (ViewHolder) view.getTag(2131231568);
        }

        // Reads the cover through getItem, so the index must lie within books.
        String calendarUrl = ((BookObj) getItem(i)).getCoverImage();
        Glide.b(context)
                .a(calendarUrl).b()
                .a(R.drawable.item_calendar_load)
                .b(R.drawable.item_calendar_load)
                .a(holder.mIvBg);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_bg)
        ImageView mIvBg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
