/*
 * Lays out a home list of event rows with one recommended-book row spliced in at position
 * bookViewType. The row count is the event count plus one, and each row's view type equals its
 * position. Binding picks the book row when the position matches. Otherwise it maps the position
 * back to an event index around the book row. The book row shows the cover, the title, the author
 * and the summary of the single book field. The book and bookViewType fields are read at bind
 * time, so they must hold values before the list binds.
 */
package cn.ixbetec.ui.home.adapters;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.open.view.CircleImageView;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

public class HomeEventAdapter2 extends BaseRecyclerAdapter<EventItem> {

    /**
     * The single book shown in the extra row, read again on each bind of that row.
     */
    BookObj book;
    /**
     * Position of the book row, matched against both viewType and position because the two are
     * equal here.
     */
    int bookViewType;

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Only the matching type gets the book layout; every other type gets the event row.
        if (viewType == bookViewType) {

            View view = inflater.inflate(R.layout.view_home_recommend_book, null);
            return new BookViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_home_event, null);
            return new ViewHolder(view);
        }
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        System.out.println("position:" + position);
        // Example: with bookViewType 2 and five events, getDataCount gives 6. Position 2 binds the
        // book, positions 0 and 1 read events 0 and 1, and position 5 reads event 4.
        if (position == bookViewType) {
            BookViewHolder bookViewHolder = (BookViewHolder) holder;

            Glide.with(context).load(book.getCoverImage())
                    .error(R.drawable.book_back_default)
                    .into(bookViewHolder.ivBookcover);
            // The title is wrapped in 《 and 》 book-title marks, and the author name is followed by
            // 著.
            bookViewHolder.tvBookName.setText("《" + book.getTitle() + "》");
            bookViewHolder.tvAuthor.setText(book.getAuthorName() + " 著");
            bookViewHolder.tvSub.setText(book.getSummary());
            // The book is kept on the cover view under tag_obj for any code that holds that view.
            bookViewHolder.ivBookcover.setTag(R.string.tag_obj,book);
        } else {
            // Rows before bookViewType use the position itself; rows after it skip the book row.
            EventItem eventItem = data.get(position > bookViewType ? position - 1 : position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvCategory.setText(eventItem.getCategory());
            viewHolder.tvTitle.setText(eventItem.getTitle());

            viewHolder.llRoot.setTag(R.string.tag_obj, eventItem);
            Glide.with(context).load(eventItem.getImgUrl())
                    .centerCrop()
                    .placeholder((R.drawable.bg_default_holder_img))
                    .error(R.drawable.bg_default_holder_img)
                    .into(viewHolder.ivImg);
        }
    }

    @Override
    public int getDataCount() {
        // Adds one extra slot for the book row, so 4 events give 5 rows.
        return data.size() + 1;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    public void doNothing() {

    }

    @Override
    public int getDataItemViewType(int position) {
        // Position doubles as view type, so each row has its own type and createDataViewHolder
        // picks the book holder only for bookViewType.
        return position;
    }

    protected HomeEventAdapter2() {
        super(null, null);
    }

    /**
     * Event row holder with the same four views as the one in HomeEventAdapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RatioImageView ivImg;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class RecommendedCircleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_circle_icon1)
        CircleImageView rvCircleIcon1;
        @BindView(R.id.rv_circle_icon2)
        CircleImageView rvCircleIcon2;
        @BindView(R.id.rv_circle_icon3)
        CircleImageView rvCircleIcon3;

        protected RecommendedCircleViewHolder() {
            super(null);
        }
    }

    /**
     * Holds the views of the book row, which ButterKnife finds in the item view passed in.
     */
    static class BookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_sub)
        TextView tvSub;
        @BindView(R.id.btn_start)
        Button btnStart;

        public BookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
