/*
 * Lists content categories as image rows and highlights the one whose type equals selectedType.
 * Binding sets each row's background from the item's resource, records the matching row's index in
 * selectedPosition and starts its transition, then tags the row with item and position.
 * selectedPosition changes only as rows are bound, so it reflects a new selection only after the
 * matching row has been bound.
 */
package cn.ixbetec.circle.adapters;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.ComCategoryItem;

import java.util.List;

/**
 * 圈子内容分类
 */
public class ComCategoryAdapter extends RecyclerView.Adapter {
    private final List<ComCategoryItem> items;
    /**
     * Defaults to 0, so an item of type 0 is highlighted until setSelectedType is called.
     */
    private int selectedType;
    /**
     * Stays 0 until a matching row binds, and keeps its old value when selectedType changes until
     * a new match is bound.
     */
    private int selectedPosition;

    public int getSelectedType() {
        return selectedType;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public ComCategoryAdapter(List<ComCategoryItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategoryHolder((ComCategoryAdapter$CategoryHolder) holder, position);
    }

    /**
     * Only stores the type; rows already shown change only when they are rebound, for example
     * after notifyDataSetChanged.
     */
    public void setSelectedType(int type) {
        selectedType = type;
    }

    public ComCategoryAdapter$CategoryHolder createCategoryHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        return new ComCategoryAdapter$CategoryHolder(this,
                LayoutInflater.from(context).inflate(R.layout.item_com_category, parent, false));
    }

    public void bindCategoryHolder(ComCategoryAdapter$CategoryHolder holder, int position) {
        ComCategoryItem item = items.get(position);
        // The background is set from the item's resource on every bind before the selection check.
        holder.waveView.setBackgroundResource(item.getResId());
        // For the selected item the background must be a TransitionDrawable or the cast throws;
        // startTransition(1000) runs the transition over 1000 ms.
        if (item.getType() == selectedType) {
            selectedPosition = position;
            ((TransitionDrawable) holder.waveView.getBackground()).startTransition(1000);
        }
        holder.itemView.setTag(R.id.item_data, item);
        // Item and position tags let code holding only the row view recover them.
        holder.itemView.setTag(R.id.position, position);
        holder.resetSpring();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
