/*
 * Calendar sticker tile that reuses the cover tile and changes only the cover image: it fills the
 * width, wraps its height and is drawn from the top. The mask and status overlay come unchanged
 * from the parent's init.
 */
package cn.ixbetec.ui.mine.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ixbetec.R;

/**
 * 日历贴纸
 */
public class CalendarCoverView extends BookCoverView {
    /**
     * initCover runs from the superclass constructor, so any field added to this class would still
     * be unset when it runs.
     */
    public CalendarCoverView(Context context) {
        super(context);
    }

    @Override
    protected void initCover() {
        bookCover = new ImageView(getContext());
        bookCover.setImageResource(R.drawable.book_back_default);
        bookCover.setScaleType(ImageView.ScaleType.FIT_START);
        // Unlike the parent, no margins and no adjust-view-bounds are set, so the image height
        // follows the drawable.
        FrameLayout.LayoutParams lp = createLayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT);

        addView(bookCover, lp);
    }

    public CalendarCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CalendarCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
