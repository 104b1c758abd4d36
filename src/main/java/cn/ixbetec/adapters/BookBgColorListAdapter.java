/*
 * Shows background colors in a RecyclerView, each row a circle filled with the item's hex color
 * and bordered when that color equals selectedColor. onCreateViewHolder inflates
 * item_book_bg_color into a holder, and onBindViewHolder hands each row to bindItem. bindItem
 * paints the drawable, picks the border, tags the view with the raw color and records the matching
 * row in selectedPosition. setSelectedColor only replaces the string, so rows change only when
 * they are bound again.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.BookCoverColorItem;

import java.util.ArrayList;
import java.util.List;

public class BookBgColorListAdapter
        extends RecyclerView.Adapter<BookBgColorListAdapter$CoverBgColorListViewHolder> {
    private final Context context;
    private final List<BookCoverColorItem> colors;

    /**
     * Compared with each item's bgColor as stored, without a '#' prefix, so both must use the same
     * form.
     */
    private String selectedColor;
    /**
     * Written only while a matching row is bound, so it starts at 0 and reflects only rows bound
     * so far.
     */
    private int selectedPosition;

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public BookBgColorListAdapter(
            Context context, ArrayList<BookCoverColorItem> colors, String selectedColor) {
        this.context = context;
        this.colors = colors;
        this.selectedColor = selectedColor;
    }

    @Override
    public BookBgColorListAdapter$CoverBgColorListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView =
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.item_book_bg_color, parent, false);

        return new BookBgColorListAdapter$CoverBgColorListViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(BookBgColorListAdapter$CoverBgColorListViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(BookBgColorListAdapter$CoverBgColorListViewHolder holder, int position) {
        if (colors != null && !colors.isEmpty()) {

            BookCoverColorItem colorItem = colors.get(position);
            String color = colorItem.getBgColor();
            // bgColor is stored without '#', so "FF8800" becomes "#FF8800" here; Color.parseColor
            // throws IllegalArgumentException on a malformed value.
            int colorStr = Color.parseColor("#" + color);

            // mutate() gives this row its own drawable state, so setColor does not recolor other
            // rows built from the same shape resource.
            GradientDrawable gradient =
                    (GradientDrawable) context.getResources()
                                              .getDrawable(R.drawable.shape_rect_white_style)
                                              .mutate();
            gradient.setColor(colorStr);
            holder.mCoverImageView.setImageDrawable(gradient);

            // Both branches set a border so a recycled row never keeps the previous row's
            // selection border.
            if (selectedColor.equals(color)) {
                // 选中的封面
                selectedPosition = position;
                holder.mCoverImageView.setBorderColor(
                        context.getResources().getColor(R.color.c1));
            } else {
                holder.mCoverImageView.setBorderColor(
                        context.getResources().getColor(R.color.translate));
            }
            // The raw color string, still without '#', is kept on the image view under key
            // 2131231568.
            holder.mCoverImageView.setTag(2131231568, color);
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
