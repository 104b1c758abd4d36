/*
 * Feeds a RecyclerView with TimesDtoItem rows whose getType value is also the view type: 1 is a
 * subtitle, 2 a text block, 3 and 4 share one image layout, and anything else gets a blank View.
 * onCreateViewHolder picks the holder by type, and onBindViewHolder casts both item and holder by
 * the same type, so the two branches must stay in step. Screen size is read once in the
 * constructor and handed to every new image layout, which sizes its pictures from it.
 */
package cn.ixbetec.times.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.TimePiece;
import cn.ixbetec.api.models.times.TimesContentItem;
import cn.ixbetec.api.models.times.TimesDtoItem;
import cn.ixbetec.api.models.times.TimesTitleItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.times.views.TimeDetailImageLayout;
import cn.ixbetec.views.EllipsizingTextView;
import cn.ixbetec.views.emoji.EmojiconTextView;

import java.util.List;

public class TimeDetailAdapter extends BaseRecyclerAdapter<TimesDtoItem> {

    /**
     * Screen size in pixels, filled only when the context is an AppCompatActivity; otherwise both
     * stay 0.
     */
    int screenWidth;
    int screenHeight;

    public TimeDetailAdapter(Context context, List<TimesDtoItem> list) {
        super(context, list);
        if (context instanceof AppCompatActivity) {
            screenHeight = DensityUtil.getScreenHeight((AppCompatActivity) context);
            screenWidth = DensityUtil.getScreenWidth((AppCompatActivity) context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = mInflater.inflate(R.layout.view_time_sub_title_item, parent, false);
            holder = new SubTitleViewHolder(view);
        } else if (viewType == 2) {
            View view = mInflater.inflate(R.layout.view_content_item, parent, false);
            holder = new SubContentViewHolder(view);
        } else if (viewType == 3 || viewType == 4) {
            // One holder serves types 3 and 4 because TimeDetailImageLayout itself branches on
            // single versus double image.
            TimeDetailImageLayout imageLayout = new TimeDetailImageLayout(mContext);
            imageLayout.setScreenWidth(screenWidth);
            imageLayout.setScreenHeight(screenHeight);

            holder = new ImageViewHolder(imageLayout);
        } else {
            // Unknown types get a bare View, which onBindViewHolder never touches.
            holder = new EmptyViewHolder(new View(mContext));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast below needs the item's subclass to match its type; for example, a type 2 item
        // must be a TimesContentItem.
        TimesDtoItem timesDtoItem = listData.get(position);
        if (timesDtoItem.getType() == 1) {
            String title = ((TimesTitleItem) timesDtoItem).getSubTitle();
            ((SubTitleViewHolder) holder).bindSubTitle(title);
        } else if (timesDtoItem.getType() == 2) {
            String title = ((TimesContentItem) timesDtoItem).getContent();
            TimePiece piece = ((TimesContentItem) timesDtoItem).getTimePiece();
            ((SubContentViewHolder) holder).bindContent(title, piece);
        } else if (timesDtoItem.getType() == 3 || timesDtoItem.getType() == 4) {
            ((ImageViewHolder) holder).imageLayout.setContent(timesDtoItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return listData.get(position).getType();
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Supplies no animators for item views.
        return new Animator[0];
    }

    /**
     * Holder for type 2 rows; ButterKnife.bind in the constructor fills both fields through the
     * matching ViewBinder.
     */
    static class SubContentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.time_detail_content)
        cn.ixbetec.views.EllipsizingTextView timeDetailContent;
        @Bind(R.id.tv_expand)
        TextView tvExpand;

        SubContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindContent(String title, TimePiece piece) {
            timeDetailContent.setText(title);
            // The TimePiece is stored on tvExpand itself, so it can be read back from the button
            // view alone.
            tvExpand.setTag(R.id.tag_second, piece);

            // show the expand button only while the content is ellipsized
            timeDetailContent.addEllipsizeListener(ellipsized -> setExpandVisible(ellipsized));
        }

        /**
         * Uses GONE rather than INVISIBLE, so a hidden button also frees its layout space.
         */
        final void setExpandVisible(boolean isNeedExpand){
            tvExpand.setVisibility(isNeedExpand?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Holder for type 1 rows; bindSubTitle only replaces timeSubTitle's text.
     */
    static class SubTitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.time_sub_title)
        EmojiconTextView timeSubTitle;

        SubTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindSubTitle(String subTitle){
            timeSubTitle.setText(subTitle);
        }
    }
}
