/*
 * Builds a cover tile entirely in code as three stacked FrameLayout children: a cover image, a
 * translucent mask holding a delete icon, and a translucent status overlay with a fixed text.
 * Every constructor ends in init(), which in the layout editor preview only sets a placeholder
 * background and otherwise runs initCover, initMaskView and initStatusView. Subclasses override
 * initCover to lay the cover out differently. Both overlays are visible right after construction;
 * a tap on the mask hides it, and callers toggle either overlay with the two visibility setters.
 */
package cn.ixbetec.ui.mine.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.LogUtils2;

import com.jakewharton.rxbinding.view.RxView;

/**
 * 模板
 */
public class BookCoverView extends FrameLayout {
    protected ImageView bookCover;
    protected ImageView deleteIcon;
    protected FrameLayout maskLayout;

    private FrameLayout statusLayout;
    private TextView statusText;

    public BookCoverView(Context context) {
        super(context);

        init();
    }

    private void init() {
        // In the layout editor no children are built, so the image, mask and status fields all
        // stay null there.
        if (isInEditMode()) {
            setBackgroundResource(R.drawable.book_back_default);
        } else {
            // Later children draw on top, so this order puts the status overlay above the mask and
            // the mask above the cover.
            initCover();
            initMaskView();
            initStatusView();
        }
    }

    protected void initCover() {
        bookCover = new ImageView(getContext());
        bookCover.setImageResource(R.drawable.book_back_default);
        bookCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Passing 0, 0 gives MATCH_PARENT in both directions, per createLayoutParams.
        FrameLayout.LayoutParams lp = createLayoutParams(0, 0);
        // Margins come from this view's own current edge positions, which are 0 while it is still
        // being constructed and not yet laid out.
        lp.setMargins(getLeft(), getTop(), getRight(), getBottom());
        bookCover.setAdjustViewBounds(true);
        addView(bookCover, lp);
    }

    protected void initMaskView() {
        maskLayout = new FrameLayout(getContext());
        deleteIcon = new ImageView(getContext());
        FrameLayout.LayoutParams lpIcon = createLayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The delete icon keeps its natural size and sits in the middle of the mask.
        lpIcon.gravity = Gravity.CENTER;
        deleteIcon.setLayoutParams(lpIcon);
        deleteIcon.setImageResource(R.drawable.ic_book_delete);

        maskLayout.addView(deleteIcon);

        maskLayout.setBackgroundResource(R.color.bg_trans_30_black);

        addView(maskLayout, createLayoutParams(0, 0));

        // Subscribing installs a click listener on the mask, so it takes taps over the whole
        // cover; any tap hides it, and the error callback only logs.
        RxView.clicks(maskLayout)
                .subscribe(aVoid -> setMaskViewVisibility(false), throwable -> LogUtils2.logWarn("BookCoverMask", "set mask view done."));
    }

    public void initStatusView() {
        statusLayout = new FrameLayout(getContext());
        statusText = new TextView(getContext());
        statusText.setSingleLine(true);
        statusText.setTextSize(10);

        FrameLayout.LayoutParams lpText = createLayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lpText.gravity = Gravity.CENTER;
        statusText.setLayoutParams(lpText);
        statusText.setText("微信时光书更新中…");

        statusLayout.addView(statusText);

        statusLayout.setBackgroundResource(R.color.bg_trans_30_black);

        addView(statusLayout, createLayoutParams(0, 0));

        // The empty handler still installs a click listener, so the status overlay consumes taps
        // while shown and they do not reach the mask or cover beneath.
        RxView.clicks(statusLayout)
                .subscribe(aVoid -> {
                }, throwable -> LogUtils2.logWarn("BookCoverMask", "set mask view done."));
    }

    /**
     * Returns the image view callers load the cover into; it is null when built in the layout
     * editor.
     */
    public ImageView getBookCover() {
        return bookCover;
    }

    public ImageView getDeleteIcon() {
        return deleteIcon;
    }

    /**
     * Hiding uses GONE, so a hidden mask takes no space and no taps.
     */
    public void setMaskViewVisibility(boolean isShow) {
        if (isShow) {
            maskLayout.setVisibility(VISIBLE);
        } else {
            maskLayout.setVisibility(GONE);
        }
    }

    public void setStatusViewVisibility(boolean isShow) {
        if (isShow) {
            statusLayout.setVisibility(VISIBLE);
        } else {
            statusLayout.setVisibility(GONE);
        }
    }

    public BookCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This constructor uses the four-argument FrameLayout constructor, which exists from API 21
     * on.
     */
    @TargetApi(21)
    public BookCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 创建一个 LayoutParams 对象，用于初始化元素，传 0 表示 MATCH_PARENT
     */
    protected FrameLayout.LayoutParams createLayoutParams(int width, int height) {
        // Zero is remapped so callers can write 0 for MATCH_PARENT; for example
        // createLayoutParams(0, WRAP_CONTENT) yields MATCH_PARENT width and WRAP_CONTENT height,
        // and an exact size of 0 cannot be requested.
        width = width == 0 ? FrameLayout.LayoutParams.MATCH_PARENT : width;
        height = height == 0 ? FrameLayout.LayoutParams.MATCH_PARENT : height;
        return new FrameLayout.LayoutParams(width, height);
    }
}
