/*
 * Holds one sticker list row: the image and frame views that the matching injector fills in from
 * the row view, and the adapter that made the row.
 */
package cn.ixbetec.views.photoedit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

class StickerControlView$StickerAdapter$ViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;
    FrameLayout itemLayout;
    final StickerControlView$StickerAdapter adapter;

    StickerControlView$StickerAdapter$ViewHolder(StickerControlView$StickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        ButterKnife.a(this, itemView);
    }
}
