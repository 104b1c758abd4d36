/*
 * Shows up to six books on the home page, each with a cover loaded by Glide, a title and a
 * summary. The cover view also carries the BookObj under tag_obj, so code handed that view can
 * reach the book. It uses BaseRecyclerAdapter's hooks with one view type and no item animators.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class HomeQualityAdapter extends BaseRecyclerAdapter<BookObj> {

    public HomeQualityAdapter(Context context, List<BookObj> data) {
        super(context, data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_book_cover)
        ImageView ivBookCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_quality, null);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // More than six books are reported as six, so only the first six bind. Shorter lists fall
        // back to the base count.
        if (data != null && data.size() > 6) {
            return 6;
        }
        return super.getItemCount();
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        BookObj bookObj = getItem(position);

        DrawableRequestBuilder drawableRequestBuilder = Glide.with(context).load(bookObj.getCoverImage());
        // Configures the same builder before into, so a failed cover load shows book_back_default.
        drawableRequestBuilder.error(R.drawable.book_back_default);
        drawableRequestBuilder.into(holder.ivBookCover);
        holder.tvTitle.setText(bookObj.getTitle());
        holder.tvDesc.setText(bookObj.getOnlySummary());
        // Set on every bind, so a reused cover view always holds the book it now shows.
        holder.ivBookCover.setTag(R.string.tag_obj, bookObj);
    }

    @Override
    protected Animator[] createItemAnimators(View holder) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }
}
