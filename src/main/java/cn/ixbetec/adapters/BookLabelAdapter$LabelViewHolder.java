/*
 * Holds one label row and, when its image is clicked, moves the adapter's selection to that row's
 * label, tells the listener and asks for both affected rows to rebind.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;

class BookLabelAdapter$LabelViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_label)
    ImageView ivLabel;

    final BookLabelAdapter adapter;

    public BookLabelAdapter$LabelViewHolder(BookLabelAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.iv_label)
    public void clickChecked() {
        // The current adapter position is used, so the lookup follows rows moved since this holder
        // was bound.
        int pos = getAdapterPosition();
        String labelId = adapter.items.get(pos).id;
        // Clicking the label that is already selected does nothing. selectedId is set before the
        // listener runs and before rebinding, so onBindViewHolder sees the new id.
        if (!labelId.equals(adapter.selectedId)) {
            // 选中样式改变之前改变监听接口中的属性
            adapter.selectedId = labelId;
            if (adapter.listener != null) {
                adapter.listener.onLabelSelected(labelId);
            }
            adapter.notifyItemChanged(pos);
            // notifyItemChanged only schedules the rebind, so selectedPosition still names the
            // previously selected row here and that row switches back to its unselected image.
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
    }

}
