/*
 * Shows a horizontal list of book templates where each row renders either a rectangular or a
 * square frame, depending on whether the template's height equals its width. One row at a time is
 * marked as selected through selectedIndex. A single click handler in the view holder serves both
 * image views and both label views. Tapping an image moves the selection, informs the select
 * listener and redraws every row. Tapping a label leaves the selection alone and hands the
 * template and its position to the click listener.
 */
package cn.ixbetec.ui.albumbook.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.ui.views.photoview.BorderImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 时光书换版different
 */

public class AlbumBookChangingAdapter extends RecyclerView.Adapter<AlbumBookChangingAdapter.AlbumBookViewHolder> {

    /**
     * Backing list shared with callers through getBooks and setBooks; the adapter holds this
     * reference rather than a copy.
     */
    List<TFOBookType> books;
    Context context;
    /**
     * Position of the highlighted row, starting at the first item; it is compared with each bound
     * position in onBindViewHolder.
     */
    int selectedIndex = 0;

    public AlbumBookChangingAdapter(Context context, List<TFOBookType> books) {
        this.context = context;
        this.books = books;
    }

    /**
     * Only stores the index; rows show the change the next time they are bound, for example after
     * a notifyDataSetChanged call.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public List<TFOBookType> getBooks() {
        return books;
    }

    @Override
    public AlbumBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_album_book_binding, parent, false); //View: your layout file for each row
        return new AlbumBookViewHolder(view);
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh for the new items to appear.
     */
    public void setBooks(List<TFOBookType> books) {
        this.books = books;
    }

    @Override
    public void onBindViewHolder(AlbumBookViewHolder holder, final int position) {
        // Templates with unequal sides use the rect frame and square ones use the act frame, e.g.
        // 210x297 takes this branch while 200x200 takes the else branch; the unused frame is set
        // to GONE because recycled holders may still show it from an earlier bind.
        if (books.get(position).getBookHeight() != books.get(position).getBookWidth()) {
            holder.rectBorderLayout.setVisibility(View.VISIBLE);
            holder.actBorderLayout.setVisibility(View.GONE);
            Glide.with(context).load(books.get(position).getTemplatePic()).into(holder.imageRect);
            // Marks the image when this row is the selected one; the label color below reads the
            // image's clicked flag after this call, so the two stay in step.
            holder.imageRect.setClick(position == selectedIndex);
            // The position is stored as a tag because the holder's shared onClick has no other way
            // to learn which row a tapped view belongs to.
            holder.imageRect.setTag(R.string.tag_index, position);
            if (holder.imageRect.clicked) {
                holder.rectBorderText.setTextColor(Color.parseColor("#039ae3"));
            } else {
                holder.rectBorderText.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.rectBorderText.setTag(R.string.tag_index, position);
        } else {
            holder.rectBorderLayout.setVisibility(View.GONE);
            holder.actBorderLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(books.get(position).getTemplatePic()).into(holder.imageAct);
            holder.imageAct.setClick(position == selectedIndex);
            holder.imageAct.setTag(R.string.tag_index, position);
            if (holder.imageAct.clicked) {
                holder.actBorderText.setTextColor(Color.parseColor("#039ae3"));
            } else {
                holder.actBorderText.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.actBorderText.setTag(R.string.tag_index, position);
        }
        // The name is set outside both branches since it appears the same in either frame.
        holder.nameText.setText(books.get(position).getTemplateName());
    }

    private OnItemSelectListener selectListener;
    OnItemClickListener clickListener;

    public void setOnItemSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    class AlbumBookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        BorderImageView imageRect;
        BorderImageView imageAct;
        TextView nameText;
        TextView rectBorderText;
        TextView actBorderText;
        RelativeLayout rectBorderLayout;
        RelativeLayout actBorderLayout;

        public AlbumBookViewHolder(View itemView) {
            super(itemView);
            imageRect = (BorderImageView) itemView.findViewById(R.id.iv_rect_border);
            imageRect.setOnClickListener(this);
            imageAct = (BorderImageView) itemView.findViewById(R.id.iv_act_border);
            imageAct.setOnClickListener(this);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            rectBorderText = (TextView) itemView.findViewById(R.id.tv_rect_border);
            rectBorderText.setOnClickListener(this);
            actBorderText = (TextView) itemView.findViewById(R.id.tv_act_border);
            actBorderText.setOnClickListener(this);
            rectBorderLayout = (RelativeLayout) itemView.findViewById(R.id.rl_rect_border);
            actBorderLayout = (RelativeLayout) itemView.findViewById(R.id.rl_act_border);
            FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.fl_rect);
            FrameLayout frameLayout1 = (FrameLayout) itemView.findViewById(R.id.fl_act);
        }

        @Override
        public void onClick(View view) {
            // Image taps change the selection; notifyDataSetChanged then rebinds every row so the
            // previously selected one loses its highlight and text color.
            if (view.equals(imageAct) || view.equals(imageRect)) {
                int position = (int) view.getTag(R.string.tag_index);
                selectedIndex = position;
                if (selectListener != null) {
                    selectListener.onItemSelect(view, selectedIndex);
                }
                notifyDataSetChanged();
            } else if (view.equals(rectBorderText) || view.equals(actBorderText)) {
                // Label taps read the same position tag but only report the template, leaving
                // selectedIndex unchanged.
                int position = (int) view.getTag(R.string.tag_index);
                if (clickListener != null) {
                    clickListener.onItemClick(books.get(position), position);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Object obj, int position);
    }

    public interface OnItemSelectListener {
        void onItemSelect(View selectedView, int position);
    }
}
