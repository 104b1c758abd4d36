/*
 * Shows a row of circular colour swatches, each filled with one item's background colour. The
 * swatch whose hex equals selectedColor gets a red border, and its position is recorded as
 * focusPosition while it is bound. Each swatch is tagged with its hex and its text colour, so the
 * chosen pair can be read back from the view.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookCoverColorItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BookBgColorListAdapter extends RecyclerView.Adapter<BookBgColorListAdapter.CoverBgColorListViewHolder> {

    private final Context context;
    private final List<BookCoverColorItem> colorItems;
    /**
     * This is compared against hex strings without the leading "#". It must be non-null, because
     * bind calls equals on it. The setter triggers no refresh.
     */
    private String selectedColor;
    /**
     * This is updated only when the matching row is bound. It stays 0 until then and is never
     * reset when the selection changes.
     */
    private int focusPosition;

    public BookBgColorListAdapter(Context context, ArrayList<BookCoverColorItem> colorItems, String selectedColor) {
        this.context = context;
        this.colorItems = colorItems;
        this.selectedColor = selectedColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    @Override
    public int getItemCount() {
        return colorItems.size();
    }

    @Override
    public void onBindViewHolder(CoverBgColorListViewHolder holder, int position) {
        // The guard means a null or empty list binds nothing.
        if (colorItems != null && !colorItems.isEmpty()) {
            String hex = colorItems.get(position).getBgColor();
            // The hex is stored without "#", so it is prepended: "ff0000" becomes "#ff0000".
            // Color.parseColor throws IllegalArgumentException on input it cannot parse.
            int color = Color.parseColor("#" + hex);
            // mutate gives this swatch its own drawable state. Without it, setColor could recolour
            // every drawable loaded from the same resource.
            GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.cover_bg_color_oval_shape).mutate();
            drawable.setColor(color);
            holder.mCoverImageView.setImageDrawable(drawable);
            if (selectedColor.equals(hex)) {
                focusPosition = position;
                holder.mCoverImageView.setBorderColor(context.getResources().getColor(R.color.red));
            } else {
                holder.mCoverImageView.setBorderColor(context.getResources().getColor(R.color.text_color2));
            }
            // The background hex goes under tag_ex and the matching text colour under tag_obj.
            holder.mCoverImageView.setTag(R.string.tag_ex, hex);
            holder.mCoverImageView.setTag(R.string.tag_obj, colorItems.get(position).getTextColor());
        }

    }

    @Override
    public CoverBgColorListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cover_bg_color_list, parent, false);
        return new CoverBgColorListViewHolder(view);
    }

    public class CoverBgColorListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover_thumbnail)
        CircleImageView mCoverImageView;

        public CoverBgColorListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
