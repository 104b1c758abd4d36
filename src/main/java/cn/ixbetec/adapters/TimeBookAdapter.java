/*
 * Shows books as rows of up to three, with one extra row at the end for a load-more progress
 * footer. The footer is a null entry kept last in books: getItemViewType maps null to type 1,
 * onCreateViewHolder builds and remembers a progress holder for it, and onBindViewHolder and
 * setLoadMoreVisible toggle its container. appendBooks swaps in a new list and re-adds the null
 * before refreshing.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.BookObj;

import com.bumptech.glide.Glide;

import java.util.List;

public class TimeBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater;
    List<List<BookObj>> books;
    Context context;
    /**
     * The most recently created footer holder; null until a footer row has been created.
     */
    TimeBookAdapter$ProgressViewHolder progressHolder;
    private boolean loadMoreDisabled = false;

    public TimeBookAdapter(Context context, List<List<BookObj>> books) {
        this.inflater = LayoutInflater.from(context);
        this.books = books;
        // Appends the footer marker to the caller's own list, so that list gains a null element.
        this.books.add(null);
        this.context = context;
    }

    public void setBooks(List<List<BookObj>> books) {
        // Neither notifies the view nor adds the footer marker; appendBooks does both after
        // calling it.
        this.books = books;
    }

    @Override
    public int getItemViewType(int position) {
        return books.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_progress, parent, false);
            progressHolder = new TimeBookAdapter$ProgressViewHolder(view);
            return progressHolder;
        }
        View createTimeBookView = inflater.inflate(R.layout.layout_timebook_recyclerview_item,
                parent, false);
        return new TimeBookAdapter$ViewHolder(createTimeBookView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TimeBookAdapter$ViewHolder) {
            List<BookObj> parentBooks = books.get(position);
            for (int index = 0; index < 3; index++) {
                // Slots past the row's size use INVISIBLE, which keeps their space so short rows
                // still line up; e.g. a row of two books fills slots 0 and 1 and hides slot 2.
                if (index <= parentBooks.size() - 1) {
                    final BookObj currentBook = parentBooks.get(index);

                    if (!TextUtils.isEmpty(currentBook.getCoverImage())) {
                        Glide.b(context).load(currentBook.getCoverImage()).b(R.drawable.ic_book_cover_default).into(((TimeBookAdapter$ViewHolder) holder).coverViews[index]);
                    }

                    ((TimeBookAdapter$ViewHolder) holder).coverViews[index].setTag(R.id.image_id, currentBook);
                    ((TimeBookAdapter$ViewHolder) holder).coverViews[index].setVisibility(View.VISIBLE);
                    ((TimeBookAdapter$ViewHolder) holder).nameViews[index].setText(currentBook.getTitle());
                    ((TimeBookAdapter$ViewHolder) holder).nameViews[index].setVisibility(View.VISIBLE);
                    ((TimeBookAdapter$ViewHolder) holder).authorViews[index].setText(currentBook.getSubTitle());
                    ((TimeBookAdapter$ViewHolder) holder).authorViews[index].setVisibility(View.VISIBLE);
                    ((TimeBookAdapter$ViewHolder) holder).recommendViews[index].setVisibility(View.VISIBLE);
                    ((TimeBookAdapter$ViewHolder) holder).recommendViews[index].setVisibility(View.GONE);
                } else {
                    ((TimeBookAdapter$ViewHolder) holder).coverViews[index].setVisibility(View.INVISIBLE);
                    ((TimeBookAdapter$ViewHolder) holder).nameViews[index].setVisibility(View.INVISIBLE);
                    ((TimeBookAdapter$ViewHolder) holder).authorViews[index].setVisibility(View.INVISIBLE);
                    ((TimeBookAdapter$ViewHolder) holder).recommendViews[index].setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // A size of 4 or less means at most three book rows plus the footer, so the footer is
            // hidden; with more rows it shows unless setLoadMoreVisible turned loading off.
            if (books.size() <= 4) {
                progressHolder.progressContainer.setVisibility(View.GONE);
            } else if (!loadMoreDisabled) {
                progressHolder.progressContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public int getLastIndex() {
        return books.size() - 1;
    }

    public void appendBooks(List<List<BookObj>> newBooks) {
        // Drops the first null, so an incoming list carrying an old footer marker does not keep it
        // ahead of the fresh one appended below.
        if (newBooks.contains(null)) {
            newBooks.remove(null);
        }
        setBooks(newBooks);
        books.add(null);
        notifyDataSetChanged();
    }

    /**
     * Applies the visibility at once when a footer holder exists and records the choice, so later
     * binds of the footer respect it.
     */
    public void setLoadMoreVisible(boolean hasMoreVisibility) {
        if (progressHolder != null) {
            progressHolder.progressContainer.setVisibility(hasMoreVisibility ? View.VISIBLE : View.GONE);
        }
        loadMoreDisabled = !hasMoreVisibility;
    }
}
