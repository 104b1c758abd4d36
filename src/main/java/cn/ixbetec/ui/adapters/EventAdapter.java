/*
 * Fills item_event rows for a list of EventItem objects. Each row shows the title, an optional
 * category, a cover image loaded with Glide, an "ended" label and the works and likes counts. Each
 * row's root view is tagged with its EventItem.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

public class EventAdapter extends BaseRecyclerAdapter<EventItem> {

    public EventAdapter(Context context, List<EventItem> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_event, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventItem dataObj = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mEventTitle.setText(dataObj.getTitle());
        viewHolder.tvCategory.setText(dataObj.getCategory());
        // The cover uses the same default drawable as both the placeholder and the error image, so
        // a failed or empty URL still shows a filler image.
        DrawableRequestBuilder request = Glide.with(context).load(dataObj.getImgUrl());
        request.placeholder(R.drawable.bg_default_holder_img);
        request.centerCrop();
        request.error(R.drawable.bg_default_holder_img);
        request.into(viewHolder.mEventImg);

        // An activate value of 1 hides the "ended" label. Any other value shows it.
        viewHolder.mEventEnd.setVisibility(dataObj.getActivate() == 1 ? View.GONE : View.VISIBLE);
        // Stores the whole EventItem on the row root under tag_obj, so code that reads that tag
        // gets the item for the row.
        viewHolder.itemView.setTag(R.string.tag_obj, dataObj);


        // An empty or null category hides the label. Because views are recycled, the other branch
        // must set VISIBLE again.
        if (TextUtils.isEmpty(dataObj.getCategory())) {
            viewHolder.tvCategory.setVisibility(View.GONE);
        } else {
            viewHolder.tvCategory.setVisibility(View.VISIBLE);
            viewHolder.tvCategory.setText(dataObj.getCategory());
        }
        // The counts are joined to fixed labels ("作品：" for works, "赞：" for likes), so the values
        // come out as plain numbers, for example "赞：12".
        viewHolder.tvWorkscount.setText("作品：" + dataObj.getWorksCount());
        viewHolder.tvPraisecount.setText("赞：" + dataObj.getPraiseCount());
    }


    @Override
    protected Animator[] createItemAnimators(View view) {
        // Rows appear without an entry animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    /**
     * The fields are set by ButterKnife.bind in the constructor. The extra itemView field holds
     * the same root view passed to super.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_img)
        RatioImageView mEventImg;
        @BindView(R.id.event_title)
        TextView mEventTitle;
        @BindView(R.id.event_end)
        TextView mEventEnd;
        @BindView(R.id.tv_workscount)
        TextView tvWorkscount;
        @BindView(R.id.tv_praisecount)
        TextView tvPraisecount;
        @BindView(R.id.tv_category)
        TextView tvCategory;

        View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
