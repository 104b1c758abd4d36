/*
 * Caches the fifteen views of one circle row so CircleDetailAdapter can switch between the two row
 * kinds and refill text, images and tags on recycled views. Unlike the contact holders, it keeps
 * no adapter reference.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.GoodView;
import cn.ixbetec.views.ScaledImageView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

class CircleDetailAdapter$ViewHolder {

        LinearLayout itemLayout;
        LinearLayout userInfoLayout;
        RoundedImageView userIcon;
        TextView userName;
        TextView userClient;

        RelativeLayout imageLayout;
        ScaledImageView contentImage;
        TextView photoCount;
        LinearLayout contentLayout;
        TextView content;

        RelativeLayout footLayout;
        TextView eventName;
        TextView commentCount;
        GoodView likeView;
        ImageView adImage;

        CircleDetailAdapter$ViewHolder(View rootView) {
            ButterKnife.inject(this, rootView);
        }

    }
