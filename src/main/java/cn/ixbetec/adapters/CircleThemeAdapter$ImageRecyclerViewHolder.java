/*
 * Row holder for CircleThemeAdapter: keeps a reference back to its adapter and the three row
 * views, which ButterKnife.bind fills from the item view as soon as the constructor has passed
 * that view to the RecyclerView holder.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

class CircleThemeAdapter$ImageRecyclerViewHolder extends RecyclerView.ViewHolder {
    final CircleThemeAdapter adapter;
    @Bind({2131624918})
    ImageView ivTemplateImage;
    @Bind({2131624919})
    ImageView ivFocus;
    @Bind({2131624920})
    TextView tvThemeName;

    public CircleThemeAdapter$ImageRecyclerViewHolder(CircleThemeAdapter adapter, View view){
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
