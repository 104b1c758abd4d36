/*
 * Lists books with cover, title, formatted update date and right name, marking the row whose book
 * id equals selectedBookId. Built on BaseRecyclerAdapter, it supplies the item holder creation and
 * binding, reports view type 0 for every row and returns no item animators. mode decides whether
 * row 0 stands in as the 'no belong' choice.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateFormatter;

import com.bumptech.glide.Glide;

import java.util.List;

public class BookListAdapter extends BaseRecyclerAdapter<BookObj> {

    /**
     * Compared with each book's getBookId(); setSelectedBookId only stores the id, so rows change
     * when they are bound again.
     */
    String selectedBookId;
    // mode 1: position 0 shows the "no belong" row instead of book info
    int mode = 0;

    public BookListAdapter(Context context, List<BookObj> list, String selectedBookId, int mode) {
        super(context, list);
        this.selectedBookId = selectedBookId;
        this.mode = mode;
    }

    public void setSelectedBookId(String selectedBookId) {
        this.selectedBookId = selectedBookId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_ attributes in item_book_list are not applied.
        View view = inflater.inflate(R.layout.item_book_list, null);
        return new BookListAdapter$ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookListAdapter$ViewHolder viewHolder = (BookListAdapter$ViewHolder) holder;
        BookObj book = getItem(position);

        // Mode 1 shows the 'no belong' text in row 0 and book info elsewhere; mode 0 shows book
        // info in every row. Any other value leaves both views as the recycled row had them.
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
        // Runs for row 0 in mode 1 as well, so that row's book still decides whether llRight
        // shows.
        if (book.getRight() == 0) {
            viewHolder.llRight.setVisibility(View.GONE);
        } else {
            viewHolder.llRight.setVisibility(View.VISIBLE);
        }
        Glide.b(context)
             .a(book.getCoverImage())
             .b(R.drawable.default_book_cover)
             .a(viewHolder.mIvTitle);
        // An empty or null selectedBookId marks no row; the state is recomputed on every bind so
        // recycled rows drop a stale mark.
        viewHolder.mIvIsSelect.setSelected(!TextUtils.isEmpty(selectedBookId) &&
                                           selectedBookId.equals(book.getBookId()));
        viewHolder.mTvTitle.setText(book.getTitle());
        viewHolder.mTvDate.setText(DateFormatter.format(book.getUpdateTime()));
        viewHolder.mTvRight.setText(book.getRightName());
        viewHolder.mIvRight.setImageResource(book.getBlackRightRes());
        // The row's position is kept on rlRoot under key 2131231569.
        viewHolder.rlRoot.setTag(2131231569, position);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }
}
