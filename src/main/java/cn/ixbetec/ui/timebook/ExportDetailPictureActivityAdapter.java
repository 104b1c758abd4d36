/*
 * Turns each time-detail item into a row by its type: 1 is a subtitle, 2 is HTML text with emoji,
 * 3 and 4 use a TimeDetailImageLayout, and any other type gets an empty View. The export screen
 * calls setRemaining to mark one text item whose line count is cut to fit the leftover page
 * height. bindDataViewHolder applies that cut when it binds the marked position.
 */
package cn.ixbetec.ui.timebook;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.times.TimesContentItem;
import cn.ixbetec.support.api.models.times.TimesDtoItem;
import cn.ixbetec.support.api.models.times.TimesTitleItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.times.views.TimeDetailImageLayout;
import cn.ixbetec.ui.views.emoji.EmojiconTextView;
import cn.ixbetec.ui.views.emoji.EmojiUtil;

import java.util.List;

public class ExportDetailPictureActivityAdapter extends BaseRecyclerAdapter<TimesDtoItem> {

    /**
     * Both stay 0 unless the adapter is created with an AppCompatActivity; the image layouts
     * receive these values.
     */
    int screenHeight;
    int screenWidth;

    public ExportDetailPictureActivityAdapter(Context ctx, List<TimesDtoItem> data) {
        super(ctx, data);
        if (ctx instanceof AppCompatActivity) {
            screenHeight = DisplayUtils.getScreenHeight((AppCompatActivity)ctx);
            screenWidth = DisplayUtils.getScreenWidth((AppCompatActivity)ctx);
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The view type is the item's own type from getDataItemViewType, so each branch here
        // matches a branch in bindDataViewHolder and its cast.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_time_detail_sub_title, parent, false);
            return new SubTitleViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_time_detail_content, parent, false);
            return new SubContentViewHolder(view);
        } else if (viewType == 3 || viewType == 4) {
            TimeDetailImageLayout timeDetailImageLayout = new TimeDetailImageLayout(context);
            timeDetailImageLayout.setScreenWidth(screenWidth);
            timeDetailImageLayout.setScreenHeight(screenHeight);
            ImageViewHolder holder = new ImageViewHolder(timeDetailImageLayout);

            return holder;
        } else {
            return new PlainViewHolder(new View(context));
        }
    }

    /**
     * Both start at -1, so no row is cut until setRemaining is called. The position is a data-list
     * index, not an adapter position.
     */
    int remainingHeight = -1;
    int remainingIndex = -1;
    public void setRemaining(int remaining, int position) {
        this.remainingHeight = remaining;
        this.remainingIndex = position;
    }

    @Override
    public int getDataItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimesDtoItem timesDtoItem = data.get(position);
        if (timesDtoItem.getType() == 1) {
            TimesTitleItem titleItem = (TimesTitleItem) timesDtoItem;
            String subTitle = titleItem.getSubTitle();
            ((SubTitleViewHolder) holder).bindSubTitle(subTitle);
        } else if (timesDtoItem.getType() == 2) {
            TimesContentItem contentItem = (TimesContentItem) timesDtoItem;
            String content = contentItem.getContent();
            ((SubContentViewHolder)holder).bindContent(content);

            // Only the marked text item has its lines capped; every other text item shows its full
            // content.
            if (position == remainingIndex) {
                // 超出一页的item
                ((SubContentViewHolder)holder).limitLines(remainingHeight);
            }
        } else if (timesDtoItem.getType() == 3 || timesDtoItem.getType() == 4) {
            ((ImageViewHolder)holder).layout.setContent(timesDtoItem);
        }
        
    }

    static class SubTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_sub_title)
        EmojiconTextView timeSubTitle;

        SubTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindSubTitle(String subTitle) {
            timeSubTitle.setText(subTitle);
        }
    }

    static class SubContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_detail_content)
        TextView timeDetailContent;

        SubContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindContent(String content) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) Html.fromHtml(EmojiUtil.toHtml(content));
            timeDetailContent.setText(ssb);

        }


        /**
         * Keeps as many whole lines as fit in the given height, using integer division: 300 pixels
         * at a line height of 40 gives 7 lines. A height below one line gives 0 lines.
         */
        public void limitLines(int limitHeight) {
            int lineHeight = timeDetailContent.getLineHeight();
            timeDetailContent.setMaxLines(limitHeight/lineHeight);
        }
    }

    static class PlainViewHolder extends RecyclerView.ViewHolder {
        public PlainViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        public TimeDetailImageLayout layout;
        public ImageViewHolder(TimeDetailImageLayout itemView) {
            super(itemView);
            layout = itemView;
        }
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array means the base adapter runs no item animation for these rows.
        return new Animator[0];
    }

}
