/*
 * Feeds a list of books into rows of a BaseRecyclerAdapter subclass, using the inherited context,
 * inflater and data. Every row shares one view type and gets no entry animation; binding loads the
 * cover with Glide, tags the cover view with its book and fills in the title and summary.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

/**
 * 选择书本列表adapter
 */

public class ChosenBookAdapter extends BaseRecyclerAdapter<BookObj> {


    public ChosenBookAdapter(Context context, List<BookObj> data) {
        super(context, data);
    }

    @Override
    public int getDataItemViewType(int position) {
        // A single view type for all data rows, so every row is inflated from item_chosen_book.
        return 0;
    }


    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array means rows appear without any animators.
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_chosen_book, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes the inherited data list directly.
        BookObj item = data.get(position);
        //书本封面
        if (!TextUtils.isEmpty(item.getCoverImage())) {
            DrawableRequestBuilder b = Glide.with(context).load(item.getCoverImage());
            b.error(R.drawable.book_back_default);
            b.into(((ViewHolder) holder).tbThreeIv);
        }
        ((ViewHolder) holder).tbThreeIv.setTag(R.string.tag_obj, item);
        //书名号

        ((ViewHolder) holder).tvBookTitle.setText("《" + item.getTitle() + "》");
        //书本简介
        ((ViewHolder) holder).tvBookAbstract.setText(item.getSummary());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tb_three_iv)
        RatioImageView tbThreeIv;
        @BindView(R.id.tv_book_title)
        TextView tvBookTitle;
        @BindView(R.id.tv_book_abstract)
        TextView tvBookAbstract;
        @BindView(R.id.cardView)
        CardView cardView;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
