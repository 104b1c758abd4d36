/*
 * Shows the user's books in a RecyclerView built on BaseRecyclerAdapter, covering plain works,
 * calendar books, notebooks and activity books. getItemViewType picks one of three layouts from
 * the item's class and book type code. createDataViewHolder inflates that layout, can resize it to
 * the width passed to isFooterPosition, and requires a BookListener. Binding loads covers with
 * Glide, chooses a type icon, toggles the calendar-top and label views, and copies the item and
 * listener into the holder. The holder's click subscriptions are made once in its constructor and
 * read those fields on every tap. setEventListener must be called before the first holder is
 * created.
 */
package cn.ixbetec.ui.mine.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.calendar.bean.NotebookExtObj;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.mine.model.BookListener;
import cn.ixbetec.ui.mine.views.BookCoverView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.List;

public class MineBooksAdapter extends BaseRecyclerAdapter<BookObj> {
    private BookListener eventListener;
    /**
     * 0 means rows keep their layout's own size. Any other value is a width in pixels, set through
     * isFooterPosition.
     */
    private int imageWidth = 0;

    public MineBooksAdapter(Context context, List<BookObj> data) {
        super(context, data);
    }

    /**
     * Only holders created after this call are resized; holders that already exist keep their
     * size.
     */
    public void isFooterPosition(int width) {
        imageWidth = width;
    }

    @Override
    public int getItemViewType(int position) {
        BookObj bookObj = getItem(position);
        if (bookObj instanceof CalendarBookObj) {
            CalendarBookObj book = (CalendarBookObj) bookObj;
            if (book.getBookType() == 232 || book.getBookType() == 103) {
                return 2;
            } else {
                return 1;
            }
        } else if (bookObj instanceof ActivitiesBookObj) {
            int bookType = bookObj.getBookType();
            if (bookType == 232 || bookType == 103) {
                return 2;
            } else if (bookType == 227) {
                return 1;
            }
        }
        return 0;
    }

    public void setEventListener(BookListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    public BookViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View bookView;
        if (viewType == 0) {
            //普通作品
            bookView = inflater.inflate(R.layout.item_mine_book, null, false);
        } else if (viewType == 2) {
            //日历横版
            bookView = inflater.inflate(R.layout.item_mine_book_calendar_horizental, null, false);
        } else {
            //日历竖版
            bookView = inflater.inflate(R.layout.item_mine_book_calendar_vertical, null, false);
        }
        // Checked after inflating so a holder is never built without a listener that its tap
        // handlers would call.
        if (eventListener == null) {
            throw new RuntimeException("please set event listener first.");
        }

        // With a width of 300 px the row becomes 300 by (int)(300 * 1.63) = 489 px. A view
        // inflated without a parent may have no layout params, so new RecyclerView params are made
        // and both sizes are then overwritten.
        if (imageWidth != 0) {
            ViewGroup.LayoutParams params = bookView.getLayoutParams();
            if (params == null) {
                params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            }
            (params).width = imageWidth;
            (params).height = (int) (imageWidth * 1.63);
            bookView.setLayoutParams(params);
        }
        return new BookViewHolder(bookView);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BookViewHolder viewHolder = (BookViewHolder) holder;
        BookCoverView view = viewHolder.getCoverView();
        BookObj bookObj = getItem(position);
        // The holder's click handlers read book and eventListener when tapped, so both are
        // refreshed on every bind to make a recycled holder report its current item.
        viewHolder.book = bookObj;
        viewHolder.eventListener = eventListener;
        // The calendar-top visibility set here and in the branch below is overwritten by the
        // 232/227 check at the end of this method, which sets it on both paths.
        viewHolder.setCalendarTopVisible(bookObj.getBookType() == 6);
        // Only layouts that contain iv_calendar_cover give a non-null calendarCoverView. For a
        // calendar item the real cover goes there and the BookCoverView image is set to the
        // bg_trans_20_black colour resource; dontAnimate skips Glide's fade-in.
        if (viewHolder.calendarCoverView != null && getItem(position) instanceof CalendarBookObj) {
            viewHolder.setCalendarTopVisible(true);
            DrawableRequestBuilder builder = Glide.with(context).load(bookObj.getCoverImage());
            builder.placeholder(R.drawable.book_back_default);
            builder.error(R.drawable.book_back_default);
            builder.dontAnimate();
            builder.into(viewHolder.calendarCoverView);
            view.getBookCover().setImageResource(R.color.bg_trans_20_black);
        } else {
            DrawableRequestBuilder builder = Glide.with(context).load(bookObj.getCoverImage());
            builder.placeholder(R.drawable.book_back_default);
            builder.error(R.drawable.book_back_default);
            builder.into(view.getBookCover());
        }
        viewHolder.bookNameView.setText(bookObj.getTitle());
        setTypeIcon(bookObj, viewHolder.tagView);
        view.setMaskViewVisibility(false);
        // The bound position is kept on the cover image under the tag_index key.
        view.getBookCover().setTag(R.string.tag_index, position);
        // The status view is shown only for book type 1 with a non-zero gen status, and is hidden
        // otherwise so recycled rows do not keep it.
        if (bookObj.getBookType() == 1 && bookObj.getGenStatus() != 0) {
            view.setStatusViewVisibility(true);
        } else {
            view.setStatusViewVisibility(false);
        }

        // Only activity books carry a label; other items pass an empty string, which setLabel
        // treats as hide.
        if (bookObj instanceof ActivitiesBookObj) {
            viewHolder.setLabel(((ActivitiesBookObj) bookObj).getLabelName());
        } else {
            viewHolder.setLabel("");
        }

        // For codes 232 and 227 the cover is also loaded into calendarCoverView and the top view
        // is shown; every other code hides the top view.
        if (bookObj.getBookType() == 232 || bookObj.getBookType() == 227) {
            viewHolder.setCalendarTopVisible(true);
            DrawableRequestBuilder builder = Glide.with(context).load(bookObj.getCoverImage());
            builder.placeholder(R.drawable.book_back_default);
            builder.error(R.drawable.book_back_default);
            builder.into(viewHolder.calendarCoverView);
        } else {
            viewHolder.setCalendarTopVisible(false);
        }
    }

    /**
     * The item's class is checked before its code, so a NotebookExtObj always gets the notebook
     * icon, whatever its book type. For plain books, code 0 shows the album icon when the pod type
     * is 8 and the time-book icon otherwise. Codes not listed in the switch leave the ImageView's
     * current image unchanged.
     */
    private void setTypeIcon(BookObj bookObj, ImageView tagView) {
        if (bookObj instanceof ActivitiesBookObj) {
            tagView.setImageResource(R.drawable.ic_type_cowfund);
        } else if (bookObj instanceof CalendarBookObj) {
            tagView.setImageResource(R.drawable.ic_type_calender);
        } else if (bookObj instanceof NotebookExtObj) {
            tagView.setImageResource(R.drawable.ic_type_notebook);
        } else {
            switch (bookObj.getBookType()) {
                case 0:
                    if (bookObj.getPodType() == 8) {
                        tagView.setImageResource(R.drawable.ic_type_albumbook);
                    } else {
                        tagView.setImageResource(R.drawable.ic_type_timebook);
                    }
                    break;
                case 1:
                    tagView.setImageResource(R.drawable.ic_type_wechat);
                    break;
                case 4:
                    tagView.setImageResource(R.drawable.ic_type_qq);
                    break;
                case 52:
                    // book type 52 是笔记本
                    tagView.setImageResource(R.drawable.ic_type_notebook);
                    break;
            }
        }
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    /**
     * 作品
     */
    static class BookViewHolder extends RecyclerView.ViewHolder implements Action1<Void> {

        public BookObj book;
        public BookListener eventListener;
        /**
         * Views are found with findById, so views absent from the inflated layout stay null; only
         * tagView and bookNameView are used in binding without a null check.
         */
        private BookCoverView coverView;
        private final ImageView tagView;
        private final TextView bookNameView;
        private TextView labelView;
        private ImageView calendarTopView;
        private ImageView calendarCoverView;
        private FrameLayout maskView;
        private ImageView deleteView;

        public BookViewHolder(View itemView) {
            super(itemView);
            coverView = (BookCoverView) ButterKnife.findById(itemView, R.id.book_cover_iv);
            labelView = (TextView) ButterKnife.findById(itemView, R.id.tv_label);
            calendarTopView = (ImageView) ButterKnife.findById(itemView, R.id.iv_calendar_top);
            tagView = (ImageView) ButterKnife.findById(itemView, R.id.iv_tag);
            bookNameView = (TextView) ButterKnife.findById(itemView, R.id.tv_bookName);
            calendarCoverView = (ImageView) ButterKnife.findById(itemView, R.id.iv_calendar_cover);
            maskView = (FrameLayout) ButterKnife.findById(itemView, R.id.rl_mask_view);
            deleteView = (ImageView) ButterKnife.findById(itemView, R.id.iv_delete);
            // Subscriptions are made once per holder, not per bind, so handlers never pile up when
            // a holder is recycled; errors are logged instead of crashing.
            RxView.clicks(coverView.getDeleteIcon()).subscribe(this, e -> {
                LogUtils2.logWarnWithTrace("ClickDeleteIcon","error", e);
            });

            // A long press on the cover shows the BookCoverView's mask.
            RxView.longClicks(coverView.getBookCover()).subscribe(v -> {
                coverView.setMaskViewVisibility(true);
            }, e -> {
                LogUtils2.logWarnWithTrace("LongClickCoverView","error", e);
            });
            RxView.clicks(coverView.getBookCover()).subscribe(v -> {
                eventListener.onBookRemoved(book);
            }, e -> {
                LogUtils2.logWarnWithTrace("OpenBook","error", e);
            });
            // These handlers are wired only when the layout has all three views: tapping the mask
            // hides it, and a long press on the calendar cover shows it again.
            if (maskView != null && calendarCoverView != null && deleteView != null) {
                RxView.clicks(maskView).subscribe(v -> maskView.setVisibility(View.GONE), e -> {
                    LogUtils2.logErrorWithTrace("Book","error", e);
                });
                RxView.longClicks(calendarCoverView).subscribe(v -> {
                    if (maskView != null) maskView.setVisibility(View.VISIBLE);
                }, e -> {
                    LogUtils2.logErrorWithTrace("Book","error", e);
                });
                RxView.clicks(calendarCoverView).subscribe(v -> {
                    eventListener.onBookRemoved(book);
                }, e -> {
                    LogUtils2.logErrorWithTrace("Book","error", e);
                });
                RxView.clicks(deleteView).subscribe(v -> eventListener.onBookSelected(book), e -> {
                    LogUtils2.logErrorWithTrace("Book","error", e);
                });
            }
        }

        /**
         * calendarTopView is used without a null check, so every layout this holder is built from
         * needs iv_calendar_top.
         */
        public void setCalendarTopVisible(boolean visible) {
            calendarTopView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void call(Void aVoid) {
            eventListener.onBookSelected(book);
        }

        public BookCoverView getCoverView() {
            return coverView;
        }

        /**
         * A null or empty label hides the view; any other text shows it.
         */
        public void setLabel(String label) {
            if (TextUtils.isEmpty(label)) {
                labelView.setVisibility(View.GONE);
            } else {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(label);
            }
        }
    }
}
