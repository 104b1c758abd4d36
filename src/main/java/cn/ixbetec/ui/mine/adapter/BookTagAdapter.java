/*
 * Shows a list of tags, each labelled with a name and the size of its data list, and highlights
 * one selected row. A tap stores that row as selected, redraws every row so the old and new
 * highlight both change, and posts a CollectCounter with the row position on the default EventBus
 * for any subscriber. The selection lives only in selectedPosition, which starts at the first row.
 */
package cn.ixbetec.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.MineBookObj;
import cn.ixbetec.ui.mine.model.CollectCounter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 书标签
 */

public class BookTagAdapter extends RecyclerView.Adapter<BookTagAdapter.ViewHolder> {
    Context context;

    List<MineBookObj> items;

    /**
     * Index of the highlighted row; starts at 0 so the first tag is highlighted before any tap,
     * and it is not checked against the size of items.
     */
    int selectedPosition = 0;

    public BookTagAdapter(Context context, List<MineBookObj> items) {
        this.context = context;
        this.items = items;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Name and count are joined by two spaces, and counts above 99 are capped: a tag with 120
        // entries shows "name  99+", and one with 5 shows "name  5".
        holder.tvTagName.setText(items.get(position).getName() + "  " +(items.get(position).getDataList().size() > 99 ? "99+": items.get(position).getDataList().size()));
        // Exactly one row gets the blue background and primary text colour; every other row is
        // reset to the plain style, so recycled views never keep an old highlight.
        if (selectedPosition == position) {
            holder.tvTagName.setBackgroundResource(R.drawable.selector_common_button_blue);
            holder.tvTagName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvTagName.setBackgroundResource(R.drawable.selector_common_button_noblue);
            holder.tvTagName.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tvTagName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                EventBus.getDefault().post(new CollectCounter(position));
            }
        });
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is used because both the previously selected row and the new one must be
        // restyled.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Both branches return items.size(), so an empty list gives 0 rows; a null list would
        // throw here.
        return items.size() == 0 ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_tag, parent,
                false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_name)
        TextView tvTagName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
