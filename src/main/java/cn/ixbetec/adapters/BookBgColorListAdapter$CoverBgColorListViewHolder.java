/*
 * Holds one row of the background-color list: a circular cover image, bound from R.id.iv_cover by
 * ButterKnife, and the adapter that created the holder.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookBgColorListAdapter$CoverBgColorListViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_cover)
    CircleImageView mCoverImageView;

    final BookBgColorListAdapter adapter;

    public BookBgColorListAdapter$CoverBgColorListViewHolder(BookBgColorListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Binding in the constructor means mCoverImageView is filled before the adapter's bindItem
        // first paints it.
        ButterKnife.bind(this, itemView);
    }
}
