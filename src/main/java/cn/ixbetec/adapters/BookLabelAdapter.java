/*
 * Shows book labels in a RecyclerView, each row an image chosen by whether the label's id equals
 * selectedId. The holder's click handler reads and writes selectedId, selectedPosition, items and
 * listener directly, which is why they are package-private. After a click it asks for the clicked
 * row and the previously selected row to rebind.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.BookLabelItem;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 说明:书籍标签 类别
 */
public class BookLabelAdapter extends RecyclerView.Adapter<BookLabelAdapter$LabelViewHolder> {


    private final Context context;
    String selectedId;// 当前选中的标签id
    final List<BookLabelItem> items;
    /**
     * May stay null; the holder checks it before calling onLabelSelected.
     */
    LabelSelectionListener listener;
    /**
     * Written when the row matching selectedId is bound and read by the holder to rebind the old
     * selection after a click.
     */
    int selectedPosition;

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setListener(LabelSelectionListener listener) {
        this.listener = listener;
    }

    public BookLabelAdapter(Context context, List<BookLabelItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public BookLabelAdapter$LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookLabelAdapter$LabelViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_label, parent, false));
    }

    @Override
    public void onBindViewHolder(BookLabelAdapter$LabelViewHolder holder, int position) {
        BookLabelItem item = items.get(position);
        // A null selectedId matches no row. The matching row loads item.icon and every other row
        // item.selectedIcon, each with 2130838458 passed in the chain.
        if (item.id.equals(selectedId)) {
            // 选中的标签
            selectedPosition = position;
            Glide.b(this.context)
                 .a(item.icon)
                 .j()
                 .a()
                 .a(2130838458)
                 .a(holder.ivLabel);
        } else {
            Glide.b(this.context)
                 .a(item.selectedIcon)
                 .j()
                 .a()
                 .a(2130838458)
                 .a(holder.ivLabel);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
