/*
 * Lists a user's collected items on top of BaseRecyclerAdapter, with one row layout for all items.
 * Each row is bound from a CollectItem. Items of data type 1 show topic text and a formatted time
 * with no cover, and every other type hides those views and loads a cover image with Glide. Title
 * and author are set for every row, and the item is attached to the row views as a tag. Tap
 * handlers are attached on each bind. setEventListener must be called before the first row is
 * created, because holder creation throws otherwise.
 */
package cn.ixbetec.ui.mine.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.event.CollectHolder;
import cn.ixbetec.support.api.models.CollectItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.mine.model.CollectItemListener;
import cn.ixbetec.ui.views.emoji.EmojiconTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoritesAdapter extends BaseRecyclerAdapter<CollectItem> {


    /**
     * Receives select and remove callbacks for rows; it must be set before any holder is created.
     */
    private CollectItemListener eventListener;

    public FavoritesAdapter(Context context, List<CollectItem> list) {
        super(context, list);
    }

    public void setEventListener(CollectItemListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row uses the same view type, so all holders come from item_my_collect.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_my_collect, null);
        // Checked when holders are created so a missing listener fails at once instead of on the
        // first tap.
        if (eventListener == null) {
            throw new RuntimeException("eventListener can not be null.");
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CollectItem collectItem = data.get(position);
        int type = collectItem.getDataType();
        // A recycled holder may still carry a cover from another item, so the pending Glide load
        // is cancelled and the image emptied before the topic views are shown.
        if (type == 1) {
            Glide.clear(holder.mIvTbCover);
            holder.mIvTbCover.setImageDrawable(null);
            holder.mStoreTopic.setVisibility(View.VISIBLE);
            holder.mStoreTopicTime.setVisibility(View.VISIBLE);
            holder.mStoreTopic.setText(collectItem.getDataTitle());
            // getDate is in seconds and is turned into milliseconds; the long literal keeps the
            // product from overflowing int, so 60 becomes 60000 ms.
            holder.mStoreTopicTime.setText(DateFormatter.format("yyyy-MM-dd kk:mm",
                    collectItem.getDate() * 1000L));
        } else {

            try {
                // Non-type-1 rows hide the topic views so a holder reused from a type-1 row does
                // not keep its topic text on screen.
                holder.mStoreTopic.setVisibility(View.GONE);
                holder.mStoreTopicTime.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The default book back is shown while the cover loads and if the load fails;
            // centerCrop fills the ratio view's bounds.
            DrawableRequestBuilder builder = Glide.with(context).load(collectItem.getDataImage());
            builder.centerCrop();
            builder.placeholder(R.drawable.book_back_default);
            builder.error(R.drawable.book_back_default);
            builder.into(holder.mIvTbCover);
        }
        holder.mTvTitle.setText(collectItem.getDataTitle());
        // The author label prefers getAuthorName and falls back to the nested author's nickname
        // when that name is null or empty, so getAuthor must then be non-null.
        holder.mTvHostName.setText("作者:" + (TextUtils.isEmpty(collectItem.getAuthorName()) ? collectItem.getAuthor().getNickName() : collectItem.getAuthorName()));


        // Storing the item under the tag_obj key lets code that only holds one of these views
        // recover the item bound to it.
        holder.mStoreTopicMain.setTag(R.string.tag_obj, collectItem);
        holder.mSwipe.setTag(R.string.tag_obj, collectItem);
        holder.mBtnDelete.setOnClickListener(view -> EventBus.getDefault().post(new CollectHolder(collectItem)));
        // RxView.clicks sets the view's click listener, so each bind replaces the previous handler
        // and a tap reports the item bound at that moment; errors are logged and not rethrown.
        RxView.clicks(holder.mSwipe).subscribe(v -> eventListener.onCollectItemSelected(collectItem), e -> LogUtils2.logWarnWithTrace("ClickError","error", e));
        RxView.clicks(holder.mBtnDelete).subscribe(v -> eventListener.onCollectItemRemoved(collectItem), e -> LogUtils2.logWarnWithTrace("ClickError","error",  e));
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array means rows appear with no item animation.
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tb_cover)
        RatioImageView mIvTbCover;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvHostName)
        TextView mTvHostName;

        @BindView(R.id.store_topic)
        EmojiconTextView mStoreTopic;
        @BindView(R.id.store_topic_time)
        TextView mStoreTopicTime;
        @BindView(R.id.store_topic_main)
        RelativeLayout mStoreTopicMain;
        @BindView(R.id.btn_delete)
        Button mBtnDelete;
        @BindView(R.id.swipe)
        LinearLayout mSwipe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
