/*
 * Keeps the name, phone and icon views of one compact contact row, filled by ButterKnife.inject,
 * so CircleContactSimpleAdapter can rebind recycled rows.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class CircleContactSimpleAdapter$ContainerViewHolder {
        TextView userName;
        TextView userPhone;
        RoundedImageView userIcon;
        final CircleContactSimpleAdapter adapter;


        public CircleContactSimpleAdapter$ContainerViewHolder(CircleContactSimpleAdapter adapter, View view) {
            this.adapter = adapter;
            // Every view field stays null until this call returns.
            ButterKnife.inject(this, view);
        }

    }
