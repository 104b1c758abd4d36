/*
 * Builds a two-layer cover from two ImageViews in a FrameLayout: a back image inset from the edges
 * and a full-size front image above it, both exposed through getters for callers to fill.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ixbetec.util.DisplayUtils;

/**
 * Filename: BookCoverImage.java
 */
public class BookCoverImage extends FrameLayout {

    private ImageView backImageView;

    private ImageView frontImageView;

    public BookCoverImage(Context context) {
        super(context);
        initViews(context);
    }

    public BookCoverImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BookCoverImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BookCoverImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {

        backImageView = new ImageView(context);
        LayoutParams backLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // dp1 is one density-independent pixel in screen pixels, scaled up for each margin; with
        // dp1 of 2 the back image gets left, top, right and bottom margins of 14, 4, 14 and 8
        // pixels.
        int dp1 = DisplayUtils.dpToPx(getResources(), 1.0F);
        backLp.setMargins(dp1 * 7, dp1 * 2, dp1 * 7, dp1 * 4);
        addView(backImageView, backLp);

        // Added after the back image, so FrameLayout draws it on top and it covers the back
        // wherever it is opaque.
        frontImageView = new ImageView(context);
        LayoutParams frontLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(frontImageView, frontLp);


    }

    public ImageView getBackImageView() {
        return backImageView;
    }

    public ImageView getFrontImageView() {
        return frontImageView;
    }
}
