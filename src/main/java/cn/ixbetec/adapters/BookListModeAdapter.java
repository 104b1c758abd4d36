/*
 * Renders BookListModeItem entries as a single kind of card row through the BaseRecyclerAdapter
 * hooks. getViewHolder inflates the row and wraps it in a BookListModeAdapter$ViewHolder, and
 * bindData fills that holder from getItem for position i. Values from each item (the item itself,
 * its time id, book id, book title and like object) are attached to the row's views as keyed tags.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.BookListModeItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;

import java.util.List;

/**
 * 书籍列表
 */
public class BookListModeAdapter extends BaseRecyclerAdapter<BookListModeItem> {
    int viewMode;

    public BookListModeAdapter(Context context, List<BookListModeItem> items, int viewMode) {
        super(context, items);
        this.viewMode = viewMode;
    }

    /**
     * Every position reports type 0, so all rows share one holder layout.
     */
    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = mLayoutInflater.inflate(2130968823, null);
        return new BookListModeAdapter$ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder viewHolder, int i) {
        BookListModeAdapter$ViewHolder holder = (BookListModeAdapter$ViewHolder) viewHolder;
        BookListModeItem item = getItem(i);

        holder.mTvTitle.setText(item.getTitle());
        holder.mTvContent.setText(item.getContent());
        // Null or empty content hides the text view entirely. The two-line cap set next is the
        // default, and it is raised below when the item has no images.
        holder.mTvContent.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        holder.mTvContent.setMaxLines(2);

        // A positive count is shown in the first color and capped as text: 150 displays "99+" and
        // 42 displays "42". Zero or a negative count shows an empty label in the second color.
        if (item.getCommentCount() > 0) {
            holder.mDynamicCommentCountTv.setText(item.getCommentCount()>99?"99+":String.valueOf(item.getCommentCount()));
            holder.mDynamicCommentCountTv.setTextColor(mContext.getResources().getColor(2131558584));
        } else {
            holder.mDynamicCommentCountTv.setText("");
            holder.mDynamicCommentCountTv.setTextColor(mContext.getResources().getColor(2131558573));
        }

        ///初始化点赞数据
        holder.mGoodView.setLiked(item.getLikeCount(),item.like());

        // A null image list and an empty one are treated alike: the photo frame is hidden and the
        // content may use up to six lines. Otherwise the first image is shown with the list size
        // beside it, so three images display "3".
        if (item.getImageObjList() == null || item.getImageObjList().size() == 0) {
            holder.mTvContent.setMaxLines(6);
            holder.mRlPhoto.setVisibility(View.GONE);
        }else {
            holder.mRlPhoto.setVisibility(View.VISIBLE);
            holder.mIvPhoto.setImageObj(item.getImageObjList().get(0));
            holder.mDynamicPhotoCountTv.setText("" + item.getImageObjList().size());
        }
        // The book name view is always hidden here, although its tags are still set below.
        holder.mTvBookName.setVisibility(View.GONE);

        // Keyed tags are stored separately on each view. That is why one key can hold the time id
        // on the photo frame and the comment count, and the book id on the book name.
        holder.mRlMainItem.setTag(2131231570,item);
        holder.mRlPhoto.setTag(2131231569, item.getTimeId());
        holder.mTvBookName.setTag(2131231569, item.getBookId());
        holder.mTvBookName.setTag(2131231568, item.getBookTitle());
        holder.mDynamicCommentCountTv.setTag(2131231569, item.getTimeId());
        holder.mGoodView.setTag(2131231570, item.getLikeObj(i));

    }
}
