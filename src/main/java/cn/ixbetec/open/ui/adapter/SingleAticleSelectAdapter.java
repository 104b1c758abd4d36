/*
 * Shows articles as a single-choice list, one radio button per row. The only shared state is
 * selectPosition. Binding checks the button whose position matches it. A click stores the tapped
 * row's position, read from the button's tag, and rebinds every row so the previously checked
 * button clears.
 */
package cn.ixbetec.open.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.open.ui.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class SingleAticleSelectAdapter extends BaseRecyclerAdapter<TimeBookArticleObj> implements View.OnClickListener {

    /**
     * This is an index into listData. It starts at 0, so the first row is checked before any
     * click. Nothing checks it against the list size.
     */
    private int selectPosition;

    public SingleAticleSelectAdapter(Context context, List<TimeBookArticleObj> listData) {
        super(context, listData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_single_article_layout, parent, false);
        SingleAticleSelectAdapter.ViewHolder viewHolder = new SingleAticleSelectAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleAticleSelectAdapter.ViewHolder viewHolder = (SingleAticleSelectAdapter.ViewHolder) holder;
        TimeBookArticleObj TimeBookArticleObj = listData.get(position);
        viewHolder.radioButton.setText(TimeBookArticleObj.getText_tip());
        // Both branches set the state because a recycled button may still be checked from the row
        // it showed before.
        if (position == selectPosition) {//判断是否是要选中的那个position
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }
        // The position is boxed into the tag, and onClick unboxes it to learn which row was
        // tapped.
        viewHolder.radioButton.setTag(position);
        viewHolder.radioButton.setOnClickListener(this);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatRadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root view must itself be an AppCompatRadioButton.
            radioButton = (AppCompatRadioButton) itemView;
        }
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // This does not refresh the list, so visible buttons keep their old state until they are
        // next bound.
        this.selectPosition = selectPosition;
    }

    public TimeBookArticleObj getSelectItem() {
        // This throws IndexOutOfBoundsException when the list is empty, even at the default 0, or
        // when selectPosition is out of range.
        return listData.get(selectPosition);
    }

    @Override
    public void onClick(View v) {
        selectPosition = (int) v.getTag();
        // Each row is a separate button and nothing else clears the old one, so every row is
        // rebound.
        notifyDataSetChanged();
    }
}
