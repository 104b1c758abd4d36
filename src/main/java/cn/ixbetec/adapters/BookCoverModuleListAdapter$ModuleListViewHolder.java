/*
 * Holds one row of the cover-template list: a plain cover ImageView, bound from R.id.iv_cover by
 * ButterKnife, and the adapter that created the holder.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class BookCoverModuleListAdapter$ModuleListViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_cover)
    ImageView mCoverImageView;

    final BookCoverModuleListAdapter adapter;

    public BookCoverModuleListAdapter$ModuleListViewHolder(BookCoverModuleListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Binding here fills mCoverImageView before the adapter's bindItem first passes it to
        // Glide.
        ButterKnife.bind(this, itemView);
    }
}
