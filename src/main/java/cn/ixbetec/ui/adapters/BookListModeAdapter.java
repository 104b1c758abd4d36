/*
 * Displays BookListModeItem entries on top of BaseRecyclerAdapter. Each bind fills the title and
 * content and caps the shown comment count. It sets the like view's count and state, and shows the
 * first image and the image count when the entry has images. It also stores ids and objects as
 * view tags, so code given one of these views can find the entry. The book-name text is hidden on
 * every bind.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookListModeItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.TFImageView;

import java.util.List;

public class BookListModeAdapter extends BaseRecyclerAdapter<BookListModeItem> {


    public BookListModeAdapter(Context context, List<BookListModeItem> datas, int showMode) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_book_list_mode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BookListModeItem bookItem = getItem(position);

        viewHolder.mTvTitle.setText(bookItem.getTitle());
        viewHolder.mTvContent.setText(bookItem.getContent());

        // Null or empty content hides the text view.
        viewHolder.mTvContent.setVisibility(TextUtils.isEmpty(bookItem.getContent())?View.GONE:View.VISIBLE);
        // Reset to 2 on each bind because a recycled row may still carry the 6 set for an entry
        // without images. The image branch keeps 2 and the no-image branch raises it to 6.
        viewHolder.mTvContent.setMaxLines(2);

        // Example: 150 comments show "99+" and 42 shows "42", both in text_color5. Zero or fewer
        // shows an empty text in text_color2.
        if (bookItem.getCommentCount() > 0) {
            viewHolder.mDynamicCommentCountTv.setText(bookItem.getCommentCount() > 99 ? "99+" : String.valueOf(bookItem.getCommentCount()));
            viewHolder.mDynamicCommentCountTv.setTextColor(context.getResources().getColor(R.color.text_color5));
        } else {
            viewHolder.mDynamicCommentCountTv.setText("");
            viewHolder.mDynamicCommentCountTv.setTextColor(context.getResources().getColor(R.color.text_color2));

        }
        // Passes the like count and whether the entry is liked.
        viewHolder.mGoodView.setLikeState(bookItem.getLikeCount(), bookItem.like());

        // A null or empty image list hides the photo frame. Otherwise the first image is shown
        // with the total, e.g. "3" for three images.
        if (bookItem.getImageObjList() != null && bookItem.getImageObjList().size() != 0) {
            viewHolder.mRlPhoto.setVisibility(View.VISIBLE);
            viewHolder.mIvPhoto.setImageObj(bookItem.getImageObjList().get(0));
            viewHolder.mDynamicPhotoCountTv.setText(bookItem.getImageObjList().size() + "");

        } else {
            //无图最多6行
            viewHolder.mTvContent.setMaxLines(6);
            viewHolder.mRlPhoto.setVisibility(View.GONE);
        }
        // Hidden on every bind, though its tags below are still set.
        viewHolder.mTvBookName.setVisibility(View.GONE);

        // The card carries the whole item, while the photo frame and comment count carry the time
        // id. The book name carries the book id and title, and the like view carries
        // getLikeObj(position).
        viewHolder.mRlMainItem.setTag(R.string.tag_obj, bookItem);
        viewHolder.mRlPhoto.setTag(R.string.tag_index, bookItem.getTimeId());
        viewHolder.mTvBookName.setTag(R.string.tag_index, bookItem.getBookId());
        viewHolder.mTvBookName.setTag(R.string.tag_ex, bookItem.getBookTitle());
        viewHolder.mDynamicCommentCountTv.setTag(R.string.tag_index, bookItem.getTimeId());

        viewHolder.mGoodView.setTag(R.string.tag_obj, bookItem.getLikeObj(position));
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row uses the same view type.
        return 0;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // Supplies no animators for any row.
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlMainItem)
        CardView mRlMainItem;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvContent)
        TextView mTvContent;
        @BindView(R.id.dynamic_content)
        LinearLayout mDynamicContent;
        @BindView(R.id.ivPhoto)
        TFImageView mIvPhoto;
        @BindView(R.id.dynamic_photo_count_tv)
        TextView mDynamicPhotoCountTv;
        @BindView(R.id.tvBookName)
        TextView mTvBookName;
        @BindView(R.id.dynamic_comment_count_tv)
        TextView mDynamicCommentCountTv;
        @BindView(R.id.likeView)
        LikeView mGoodView;
        @BindView(R.id.llItemMain)
        RelativeLayout mLlItemMain;
        @BindView(R.id.rlPhoto)
        FrameLayout mRlPhoto;
        @BindView(R.id.llLine)
        LinearLayout mLlLine;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
