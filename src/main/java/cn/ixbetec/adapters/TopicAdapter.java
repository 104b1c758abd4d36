/*
 * Shows topic items in a RecyclerView, one row layout per item. The base adapter supplies context,
 * inflater and list. getViewHolder inflates a row into a TopicAdapter$ViewHolder, and bindData
 * copies the item at a position into its views. bindData also stores values as view tags under
 * keys 2131231568 and 2131231570.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.TopicItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateFormatter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Function:话题话题adapter
 */
public class TopicAdapter extends BaseRecyclerAdapter<TopicItem> {

    public TopicAdapter(Context context, List<TopicItem> bookList) {
        super(context, bookList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {

        // Inflates against parent without attaching, so the RecyclerView adds the row itself while
        // the layout params still come from parent.
        return new TopicAdapter$ViewHolder(this, inflater.inflate(R.layout.topic_list_item, parent, false));
    }

    @Override
    public void bindData(RecyclerView.ViewHolder viewHolder, int i) {

        // The position indexes list directly. The time line below appends "000" to the date as
        // text: a date of 1500000000 becomes "1500000000000" before formatting, and the client
        // name follows after a space.
        TopicItem item = list.get(i);

        ((TopicAdapter$ViewHolder) viewHolder).mTalktimeItemTitle.setText(item.getTitle());
        ((TopicAdapter$ViewHolder) viewHolder).mTalktimeItemClient.setText(DateFormatter.formatTime(item.getDate() + "000") + " " + item.getClient());
        ((TopicAdapter$ViewHolder) viewHolder).mTalktimeItemContent.setText(item.getContent());

        // reload the image only when the url cached on the image view differs
        String imgUrlTag = (String) ((TopicAdapter$ViewHolder) viewHolder).mTalktimeItemImg.getTag(2131231568);
        // The image url last loaded is cached on the image view under key 2131231568. A recycled
        // holder showing the same url skips a new Glide request. A fresh holder with a null tag,
        // or a different url (including an empty or null one), triggers a load and updates the
        // tag.
        if (TextUtils.isEmpty(imgUrlTag) || !imgUrlTag.equals(item.getImgUrl())) {
            Glide.with(context).load(item.getImgUrl()).a()
                    .a(R.drawable.thumb_default).b(R.drawable.thumb_default)
                    .a(((TopicAdapter$ViewHolder) viewHolder).mTalktimeItemImg);
            ((TopicAdapter$ViewHolder) viewHolder).mTalktimeItemImg.setTag(2131231568, item.getImgUrl());
        }

        // Visibility depends only on the current url, so a row without an image is hidden whatever
        // the cache tag holds. After this, the like view gets the item's like object for this
        // position under key 2131231570, and the comment view gets the item itself under the same
        // key.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ((TopicAdapter$ViewHolder) viewHolder).mTalktimeItemImg.setVisibility(View.VISIBLE);
        } else {
            ((TopicAdapter$ViewHolder) viewHolder).mTalktimeItemImg.setVisibility(View.GONE);
        }

        ((TopicAdapter$ViewHolder) viewHolder).mTalkTimeItemCommentText.setCommentCount(item.getCommentCount());

        ((TopicAdapter$ViewHolder) viewHolder).mTalkTimeItemGoodText.setTag(2131231570, item.getLikeObj(i));

        ((TopicAdapter$ViewHolder) viewHolder).mTalkTimeItemGoodText.setLiked(item.getLikeCount(), item.isLike());

        ((TopicAdapter$ViewHolder) viewHolder).mTalkTimeItemCommentText.setTag(2131231570, item);

        ((TopicAdapter$ViewHolder) viewHolder).mTopicItemMain.setTag(2131231568, item.getTopicId());


    }

    /**
     * Every row uses the single view type 0.
     */
    @Override
    public int getViewType(int position) {
        return 0;
    }

    /**
     * Returns an empty array, so no Animator is supplied for any item view.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

}
