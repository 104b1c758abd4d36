/*
 * Shows book covers in a list with one position marked as selected. bindHolder loads each
 * BookObj's cover into the holder, passing R.mipmap.default_cover to the load chain, and tags the
 * cover with its position and book title for click handling.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

public class PublishFinishBookAdapter extends BaseRecyclerAdapter<BookObj> {
    /**
     * Not assigned in this class, so unless it is set from elsewhere in the package it stays 0 and
     * the first cover is the selected one.
     */
    int selectedPosition;

    protected PublishFinishBookAdapter() {
        super(null, null);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_publish_finish_book, parent, false);
        return new PublishFinishBookAdapter$ViewHolder(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        PublishFinishBookAdapter$ViewHolder viewHolder = (PublishFinishBookAdapter$ViewHolder)holder;
        BookObj bookObj = getItem(position);
        Glide.b(context)
                .a(bookObj.getCoverImage())
                .a(R.mipmap.default_cover)
                .b(R.mipmap.default_cover)
                .b()
                .a(viewHolder.ivBookCover);
        // Passing false for every other row clears a selected state that a recycled holder may
        // still carry.
        viewHolder.ivBookCover.setSelected(position == selectedPosition);
        viewHolder.ivBookCover.setTag(R.id.tag_pos, position);
        viewHolder.ivBookCover.setTag(R.id.tag_extra, bookObj.getTitle());
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }
}
