/*
 * Holds the cover view of one book row; ButterKnife.bind in the constructor fills ivBookCover
 * before the adapter uses it.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class PublishFinishBookAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_book_cover)
        RatioImageView ivBookCover;

        public PublishFinishBookAdapter$ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
