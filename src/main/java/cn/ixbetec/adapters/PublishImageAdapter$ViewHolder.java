/*
 * Holds the three views of one image cell; the constructor binds them, and the adapter uses this
 * one holder for both photo cells and the trailing add cell.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class PublishImageAdapter$ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.mIvPhoto)
        RatioImageView mIvPhoto;
        /**
         * Shows either the add or the remove icon, depending on the cell, and carries the tags
         * that click handling reads.
         */
        @Bind(R.id.mIvPhotoLabel)
        ImageView mIvPhotoLabel;
        @Bind(R.id.tvFaceCount)
        TextView tvFaceCount;

        public PublishImageAdapter$ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
