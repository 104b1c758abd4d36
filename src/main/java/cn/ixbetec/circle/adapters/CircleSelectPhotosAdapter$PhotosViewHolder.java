package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.views.photoselectview.PhotoSelectImageView;

class CircleSelectPhotosAdapter$PhotosViewHolder extends RecyclerView.ViewHolder {
  final CircleSelectPhotosAdapter adapter;

  @Bind({2131625120, 2131625121, 2131625122}) PhotoSelectImageView[] ivImgs;

  CircleSelectPhotosAdapter$PhotosViewHolder(CircleSelectPhotosAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    ButterKnife.bind(this, view);
    // Every image gets the adapter's shared check listener.
    for(PhotoSelectImageView ivImg : ivImgs) {
      ivImg.setOnCheckedListener(adapter.photoCheckListener);
    }
  }
}
