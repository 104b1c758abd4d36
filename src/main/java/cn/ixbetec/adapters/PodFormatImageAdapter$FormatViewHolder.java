/*
 * Row holder for a print-format item that keeps its owning adapter and the cover thumbnail, which
 * ButterKnife fills from the row view at construction.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class PodFormatImageAdapter$FormatViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.cover_thumbnail)
    ImageView coverThumbnail;
    final PodFormatImageAdapter adapter;

    public PodFormatImageAdapter$FormatViewHolder(final PodFormatImageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
