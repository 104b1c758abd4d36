/*
 * Lists books on top of BaseRecyclerAdapter, which supplies inflater, context and getItem. Each
 * bind fills a row from a BookObj: the cover via Glide or a default image, the title, the
 * formatted update time, and the right name and icon. It also sets a selected marker for the book
 * whose id equals selectedBookId and stores the position as a tag on rlRoot. mode decides whether
 * the first row shows the tv_no_belong text instead of book info.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

public class BookListAdapter extends BaseRecyclerAdapter<BookObj> {

    /**
     * Book id to mark as selected; null or empty marks none. setSelectedBookId does not notify, so
     * rows change only on their next bind.
     */
    String selectedBookId;
    /**
     * With 1, position 0 shows only the tv_no_belong text and later rows show book info. With 0,
     * every row shows book info. Any other value leaves both visibilities as the recycled view had
     * them.
     */
    int mode = 0;

    public BookListAdapter(Context context, List<BookObj> datas, String selectedBookId, int showMode) {
        super(context, datas);
        this.selectedBookId = selectedBookId;
        this.mode = showMode;
    }

    public void setSelectedBookId(String id) {
        this.selectedBookId = id;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_ attributes from XML are not turned
        // into layout params here.
        View view = inflater.inflate(R.layout.item_book_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BookObj bookObj = getItem(position);

        if (mode == 1) {
            if (position == 0) {
                viewHolder.mRlBookInfo.setVisibility(View.GONE);
                viewHolder.mTvNobelong.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvNobelong.setVisibility(View.GONE);
                viewHolder.mRlBookInfo.setVisibility(View.VISIBLE);
            }
        } else if (mode == 0) {
            viewHolder.mRlBookInfo.setVisibility(View.VISIBLE);
            viewHolder.mTvNobelong.setVisibility(View.GONE);
        }
        //隐藏权限菜单
        if (bookObj.getRight() == 0) {
            viewHolder.llRight.setVisibility(View.GONE);
        } else {
            viewHolder.llRight.setVisibility(View.VISIBLE);
        }

        // A null or empty cover sets the default image directly, and a failed load falls back to
        // the same image.
        if (TextUtils.isEmpty(bookObj.getCoverImage())) {
            viewHolder.mIvTitle.setImageResource(R.drawable.book_default_bg);
        } else {
            DrawableTypeRequest<String> coverRequest = Glide.with(context).load(bookObj.getCoverImage());
            coverRequest.error(R.drawable.book_default_bg);
            coverRequest.into(viewHolder.mIvTitle);
        }
        // Example: with selectedBookId "b1", only the row whose getBookId is "b1" is selected;
        // with an empty id, no row is.
        viewHolder.mIvIsSelect.setSelected(!TextUtils.isEmpty(selectedBookId) && selectedBookId.equals(bookObj.getBookId()));
        viewHolder.mTvTitle.setText(bookObj.getTitle());
        viewHolder.mTvDate.setText(DateFormatter.format(bookObj.getUpdateTime()));
        viewHolder.mTvRight.setText(bookObj.getRightName());
        viewHolder.mIvRight.setImageResource(bookObj.getBlackRightRes());
        // Lets code holding only the root view find the position it was bound for.
        viewHolder.rlRoot.setTag(R.string.tag_index, position);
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
        @BindView(R.id.ivTitle)
        RatioImageView mIvTitle;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvDate)
        TextView mTvDate;
        @BindView(R.id.ivRight)
        ImageView mIvRight;
        @BindView(R.id.tvRight)
        TextView mTvRight;
        @BindView(R.id.ivIsSelect)
        ImageView mIvIsSelect;
        @BindView(R.id.rl_book_info)
        RelativeLayout mRlBookInfo;
        @BindView(R.id.tv_no_belong)
        TextView mTvNobelong;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.llRight)
        LinearLayout llRight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
