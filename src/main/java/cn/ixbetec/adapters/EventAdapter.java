/*
 * Binds EventItem records to RecyclerView rows showing a title, a cover image loaded through Glide
 * with an event placeholder drawable, and an end marker. The marker is hidden only when
 * getActivate() returns 1 and is shown for any other value. Each row's root view carries its
 * EventItem as a keyed tag, reachable because the holder keeps the inflated root.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.EventItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

public class EventAdapter extends BaseRecyclerAdapter<EventItem> {
    public EventAdapter(Context context, List<EventItem> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.event_list_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads straight from listData, so the position must lie within the list.
        EventItem item = listData.get(position);
        ((ViewHolder)holder).mEventTitle.setText(item.getTitle());
        // Every bind starts a new load for the recycled image view, replacing whatever the holder
        // showed before.
        Glide.b(context).a(item.getImgUrl())
                .b(R.drawable.placeholder_event).a(((ViewHolder)holder).mEventImg);
        ((ViewHolder)holder).mEventEnd.setVisibility(item.getActivate()==1? View.GONE:View.VISIBLE);
        ((ViewHolder)holder).rootView.setTag(2131231570,item);
    }

    @Override
    public int getItemType(int position) {
        // A single layout serves every row.
        return 0;
    }

    @Override
    protected Animator[] createAnimators(View view) {
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.event_img)
        RatioImageView mEventImg;
        @Bind(R.id.event_title)
        TextView mEventTitle;
        @Bind(R.id.tv_event_end)
        TextView mEventEnd;
        /**
         * Kept so that binding can tag the whole row rather than one child view.
         */
        View rootView;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
