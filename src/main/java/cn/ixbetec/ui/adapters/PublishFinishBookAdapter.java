/*
 * Shows book covers in a RecyclerView, one BookObj per row, and marks the cover at
 * selectedPosition as selected. Each bind loads the cover image with Glide without a fade. It tags
 * the cover view with its position and the book's title under separate resource keys.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

public class PublishFinishBookAdapter extends BaseRecyclerAdapter<BookObj>{

    /**
     * The constructor passes a null context and null items to BaseRecyclerAdapter. It is
     * protected, so instances can come only from subclasses or from this package.
     */
    protected PublishFinishBookAdapter() {
        super(null, null);
    }

    /**
     * Package-visible and 0 by default, so the first cover is selected unless code in this package
     * sets another position.
     */
    int selectedPosition;

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_publish_finish_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BookObj bookObj = getItem(position);
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(bookObj.getCoverImage());
        requestBuilder.placeholder(R.drawable.book_default_bg);
        requestBuilder.error(R.drawable.book_default_bg);
        // dontAnimate skips Glide's default crossfade, so the cover appears without a fade.
        requestBuilder.dontAnimate();
        requestBuilder.into(viewHolder.ivBookCover);
        viewHolder.ivBookCover.setSelected(position == selectedPosition ? true : false);
        viewHolder.ivBookCover.setTag(R.string.tag_index, position);
        viewHolder.ivBookCover.setTag(R.string.tag_ex, bookObj.getTitle());
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_book_cover)
        RatioImageView ivBookCover;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
