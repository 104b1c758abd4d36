/*
 * Backs a RecyclerView of tappable labels, with the chosen label tracked by selectedPosition and
 * by each item's checked flag. Each ViewHolder forwards taps to the adapter through
 * LabelSelectListener. onLabelClick updates the flags and redraws all rows, and binding marks each
 * row's text view selected from its flag.
 */
package cn.ixbetec.ui.book.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookLabelItem;
import cn.ixbetec.support.utils.LogUtils2;

import java.util.List;

/**
 * 书籍标签adapter
 */
public class BookLabelAdapter extends RecyclerView.Adapter<BookLabelAdapter.ViewHolder> implements LabelSelectListener {

    private final List<BookLabelItem> labelList;
    private final Context context;
    /**
     * Index of the label chosen by tapping or by markChecked, or -1 when none is chosen.
     */
    private int selectedPosition = -1;

    public BookLabelAdapter(List<BookLabelItem> labelList, Context context) {
        this.labelList = labelList;
        this.context = context;
    }

    /**
     * Checks the first item whose id equals labelId and records its index. Other items' flags stay
     * as they are, and so do rows already drawn, until the adapter is notified.
     */
    public void markChecked(String labelId) {
        for (int i = 0; i < labelList.size(); i++) {
            BookLabelItem item = labelList.get(i);
            if (item.id.equals(labelId)) {
                item.checked = true;
                selectedPosition = i;
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return labelList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_book_label_adapter, parent, false));
    }

    /**
     * 取选中标签项
     *
     * @return item
     */
    public BookLabelItem getSelectedItem() {
        try {
            // With no selection the index is -1, so get throws. The first catch returns null
            // without logging; any other exception is logged and also gives null.
            return labelList.get(selectedPosition);
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace("ERROR", "", e);
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BookLabelItem data = labelList.get(position);
        holder.tvLabel.setText(data.name);
        // Set on every bind so a recycled holder reports its taps to this adapter.
        holder.listener = this;
        holder.tvLabel.setSelected(data.checked);
    }

    @Override
    public void onLabelClick(int position) {
        // Tapping the chosen row again clears it. With 2 selected, a tap on 2 unchecks item 2 and
        // sets -1; a tap on 5 instead unchecks 2, checks 5 and stores 5.
        if (selectedPosition == position) {//取消选中
            labelList.get(position).checked = !labelList.get(position).checked;
            selectedPosition = -1;
        } else { //选中
            // 取消原选中项
            if (selectedPosition != -1) {
                labelList.get(selectedPosition).checked = false;
            }
            // 设置新选中项
            selectedPosition = position;
            labelList.get(selectedPosition).checked = true;
        }

        // Rebinds every row so each text view's selected state matches the new flags.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LabelSelectListener listener;
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvLabel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the row's current layout position; nothing happens before the first bind
                // has set the listener.
                listener.onLabelClick(getLayoutPosition());
            }
        }
    }
}
