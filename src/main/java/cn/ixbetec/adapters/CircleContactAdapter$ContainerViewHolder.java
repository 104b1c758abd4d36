/*
 * Caches the nine views of one full contact row so CircleContactAdapter can refill them on
 * recycled rows without binding them again.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class CircleContactAdapter$ContainerViewHolder {
    RoundedImageView userIcon;
    TextView userName;
    TextView userPhone;
    TextView userCompany;
    TextView userPosition;
    TextView userTel;
    TextView userEmail;
    ImageView addButton;
    ImageView dialButton;
    final CircleContactAdapter adapter;

    public CircleContactAdapter$ContainerViewHolder(CircleContactAdapter adapter, View view) {
        this.adapter = adapter;
        // Each view field stays null until ButterKnife.inject runs the matching $$ViewInjector for
        // this class.
        ButterKnife.inject(this, view);
    }

}
