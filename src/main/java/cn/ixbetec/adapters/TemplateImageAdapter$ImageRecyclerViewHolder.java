/*
 * Holds one template row's image view and a reference to its adapter; the constructor stores the
 * adapter, then lets ButterKnife fill ivTemplateImage from the inflated item view.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class TemplateImageAdapter$ImageRecyclerViewHolder extends RecyclerView.ViewHolder {
    final TemplateImageAdapter adapter;

    @Bind(R.id.iv_template_image)
    ImageView ivTemplateImage;

    public TemplateImageAdapter$ImageRecyclerViewHolder(TemplateImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
