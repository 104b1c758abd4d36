package cn.ixbetec.ui.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.photoselectview.PhotoSelectImageView;

class CircleSelectPhotosAdapter$PhotosViewHolder extends RecyclerView.ViewHolder {
  final CircleSelectPhotosAdapter adapter;

  PhotoSelectImageView[] ivImgs;

  CircleSelectPhotosAdapter$PhotosViewHolder(CircleSelectPhotosAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    ivImgs = new PhotoSelectImageView[]{view.findViewById(R.id.iv_img0), view.findViewById(R.id.iv_img1), view.findViewById(R.id.iv_img2)};
    // Every image gets the adapter's shared check listener.
    for(PhotoSelectImageView ivImg : ivImgs) {
      ivImg.setOnCheckedListener(adapter.photoCheckListener);
    }
  }
}
