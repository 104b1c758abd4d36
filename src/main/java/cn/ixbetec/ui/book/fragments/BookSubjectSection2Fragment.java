/*
 * Shows a fixed second-section image and HTML-styled text in place of the base class's pod-type
 * background.
 */
package cn.ixbetec.ui.book.fragments;

import android.text.Html;

import cn.ixbetec.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

public class BookSubjectSection2Fragment extends BookSubjectItemFragment{

    @Override
    protected void loadBackground(){
        DrawableRequestBuilder rb = Glide.with(this)
                .load(R.drawable.bg_subject_time_book_2);
        rb.centerCrop();
        rb.into(ivImg);
        // Runs on view creation and on each PodTypeEvent, so the event's code has no effect here.
        tvContent.setText(Html.fromHtml(getString(R.string.book_subject_section2_content)));
    }
}
