/*
 * Shows a list of TimesDtoItem in a RecyclerView by reading each item's getType. Type 1 becomes an
 * emoji-capable subtitle row, 2 an ellipsizing text row with an expand label, 3 and 4 a
 * TimeDetailImageLayout built in code and sized to the screen, and any other type an empty
 * placeholder. Holder creation and binding branch on the same type values, so each item's class
 * must match the type it reports.
 */
package cn.ixbetec.ui.times.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.times.TimesContentItem;
import cn.ixbetec.support.api.models.times.TimesDtoItem;
import cn.ixbetec.support.api.models.times.TimesTitleItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.times.views.TimeDetailImageLayout;
import cn.ixbetec.ui.views.EllipsizingTextView;
import cn.ixbetec.ui.views.emoji.EmojiconTextView;

import java.util.List;

public class TimeDetailAdapter extends BaseRecyclerAdapter<TimesDtoItem> {
    int screenHeight;
    int screenWidth;

    /**
     * Screen size is read only when the context is an AppCompatActivity; otherwise both fields
     * stay 0 and image layouts receive zero dimensions.
     */
    public TimeDetailAdapter(Context context, List<TimesDtoItem> data) {
        super(context, data);
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = ((AppCompatActivity) context);
            screenHeight = DisplayUtils.getScreenHeight(activity);
            screenWidth = DisplayUtils.getScreenWidth(activity);
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
            View v = inflater.inflate(R.layout.item_time_detail_sub_title, parent, false);
            return new SubTitleViewHolder(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_time_detail_sub_content, parent, false);
            return new SubContentViewHolder(v);
        } else if (viewType == 3 || viewType == 4) {
            // Image rows have no XML layout, so the view is built here and given the screen size
            // stored by the constructor.
            TimeDetailImageLayout imgLayout = new TimeDetailImageLayout(context);
            imgLayout.setScreenWidth(screenWidth);
            imgLayout.setScreenHeight(screenHeight);
            return new ImageViewHolder(imgLayout);
        } else {
            // Unknown types get a bare View so creation still returns a holder; bindDataViewHolder
            // has no branch for them and leaves such rows untouched.
            return new PlaceholderViewHolder(new View(context));
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts both item and holder by type; an item reporting type 1 that is not a
        // TimesTitleItem, for example, throws ClassCastException.
        TimesDtoItem item = data.get(position);
        if (item.getType() == 1) {
            String subTitle = ((TimesTitleItem) item).getSubTitle();
            ((SubTitleViewHolder) holder).bind(subTitle);
        } else if (item.getType() == 2) {
            TimesContentItem imgItem = (TimesContentItem) item;
            String content = imgItem.getContent();
            TimePiece timePiece = imgItem.getTimePiece();
            ((SubContentViewHolder) holder).bind(content, timePiece);
        } else if (item.getType() == 3 || item.getType() == 4) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // Types 3 and 4 share one holder, and the whole item is passed so
            // TimeDetailImageLayout reads what it needs.
            imageHolder.imageLayout.setContent(item);
        }
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array means this adapter supplies no item animators.
        return new Animator[0];
    }


    static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeping the typed layout here spares bindDataViewHolder a cast of itemView.
         */
        public TimeDetailImageLayout imageLayout;

        public ImageViewHolder(TimeDetailImageLayout imageView) {
            super(imageView);
            this.imageLayout = imageView;
        }
    }

    static class SubTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_sub_title)
        EmojiconTextView timeSubTitle;

        SubTitleViewHolder(View v) {
            super(v);
            // Binding runs after super so the generated ViewBinding fills timeSubTitle from v.
            ButterKnife.bind(this, v);
        }

        public void bind(String text) {
            timeSubTitle.setText(text);
        }
    }


    static class SubContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_detail_content)
        EllipsizingTextView timeDetailContent;
        @BindView(R.id.tv_expand)
        TextView tvExpand;

        SubContentViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(String text, TimePiece piece) {
            timeDetailContent.setText(text);
            // The TimePiece is stored on the expand label under R.string.tag_obj, so it can be
            // read back from that view with the same key.
            tvExpand.setTag(R.string.tag_obj, piece);
            // show the expand button only while the text is ellipsized
            timeDetailContent.addEllipsizeListener((isEllipsized) -> tvExpand.setVisibility(isEllipsized ? View.VISIBLE : View.GONE));
        }
    }
}
