/*
 * Shows book labels as image rows and keeps one selected label id. A tap goes through the holder's
 * clickChecked, which stores the tapped id, tells the listener, and rebinds the tapped row and the
 * previously focused row. On rebind, each row picks its image from whether its id equals
 * selectedId.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookLabelItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;

import java.util.List;

/**
 * 书籍标签适配器
 */
public class BookLabelAdapter extends RecyclerView.Adapter<BookLabelAdapter.LabelViewHolder> {

    private List<BookLabelItem> items;
    private Context context;
    /**
     * Null until the first tap, so at start no row matches and every row binds through the
     * non-selected branch.
     */
    private String selectedId;
    private OnLabelSelectedListener listener;
    /**
     * Position of the row last bound as selected; clickChecked uses it to repaint the old
     * selection.
     */
    private int focusPosition;

    public BookLabelAdapter(Context context, List<BookLabelItem> items) {
        this.items = items;
        this.context = context;
    }

    public void setListener(OnLabelSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_label, parent, false));
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        BookLabelItem item = items.get(position);
        // item.id must be non-null, since equals is called on it.
        final boolean isSelected = item.id.equals(selectedId);
        if (isSelected) {
            focusPosition = position;
            BitmapTypeRequest drawableTypeRequest = Glide.with(context).load(item.icon).asBitmap();
            drawableTypeRequest.centerCrop();
            drawableTypeRequest.placeholder(R.drawable.tag_placeholder);
            drawableTypeRequest.into(holder.ivLabel);
        } else {
            BitmapTypeRequest circleTypeRequest = Glide.with(context).load(item.selectedIcon).asBitmap();
            circleTypeRequest.centerCrop();
            circleTypeRequest.placeholder(R.drawable.tag_placeholder);
            circleTypeRequest.into(holder.ivLabel);
        }
    }

    /**
     * Receives the id of a newly chosen label; it is not called when the tapped label is already
     * selected.
     */
    public interface OnLabelSelectedListener {
        void onLabelSelected(String tagId);
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_label)
        ImageView ivLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_label)
        public void clickChecked() {
            int pos = getAdapterPosition();
            String tagId = items.get(pos).id;
            // Tapping the current label does nothing. Example: with row 2 selected, a tap on row 5
            // stores row 5's id and rebinds rows 5 and 2; binding row 5 then moves focusPosition
            // to 5.
            if (!tagId.equals(selectedId)) {
                selectedId = tagId;
                if (listener != null) listener.onLabelSelected(selectedId);
                notifyItemChanged(pos);
                // notifyItemChanged only schedules a rebind, so focusPosition here still names the
                // old row.
                notifyItemChanged(focusPosition);
            }
        }
    }
}
