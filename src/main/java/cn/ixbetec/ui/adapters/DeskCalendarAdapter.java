/*
 * Supplies book cover views to a FancyCoverFlow through CoverFlowAdapter, with one fixed-size item
 * per BookObj in items. getCoverFlowItem inflates a new row only when no view is passed in for
 * reuse. It sizes both the row and its image to itemWidth by itemHeight and stores the holder on
 * the row under tag_ex. A reused row gives its holder back from that tag. Each call then loads the
 * book's cover URL into the image with Glide.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.ui.views.fancycoverflow.FancyCoverFlow;
import cn.ixbetec.ui.views.fancycoverflow.CoverFlowAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class DeskCalendarAdapter extends CoverFlowAdapter {
    private Context context;
    private List<BookObj> items;
    private LayoutInflater inflater;
    /**
     * Width and height applied to every item and to its image.
     */
    private int itemWidth;
    private int itemHeight;


    static class ViewHolder {
        @BindView(R.id.ivBg)
        ImageView mIvBg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public DeskCalendarAdapter(Context context, List<BookObj> items, int itemWidth, int itemHeight) {
        this.context = context;
        this.items = items;

        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;

        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // The count comes straight from the list, so items must be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow list order rather than the book.
        return i;
    }

    @Override
    public View getCoverFlowItem(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the layout params are set explicitly on the next
            // step.
            view = inflater.inflate(R.layout.item_desk_calendar, null);
            view.setLayoutParams(new FancyCoverFlow.LayoutParams(itemWidth, itemHeight));
            holder = new ViewHolder(view);
            holder.mIvBg.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            view.setBackgroundColor(Color.WHITE);
            // The holder is stored under tag_ex so that the reuse branch below can find it.
            view.setTag(R.string.tag_ex, holder);
        } else {
            // Any view passed in is expected to have come from this method, so that its tag_ex
            // holds a ViewHolder.
            holder = (ViewHolder) view.getTag(R.string.tag_ex);
        }
        BookObj bookObj = (BookObj) getItem(i);
        String url = bookObj.getCoverImage();
        // dontAnimate skips the transition. The default drawable is shown while loading and when
        // the load fails, and every call starts a fresh load into the reused image.
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.book_back_default)
                .error(R.drawable.book_back_default)
                .into(holder.mIvBg);
        return view;
    }

}
