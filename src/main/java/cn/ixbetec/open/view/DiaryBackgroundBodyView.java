/*
 * Shows a BodyRepeatDrawable as the whole background of an otherwise empty view. The drawable is
 * built once per view and follows the view's window attach and detach, including temporary detach.
 * It becomes the background only once an image URI is set.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * @ 日记背景视图，以 BodyRepeatDrawable 作为背景
 */
public class DiaryBackgroundBodyView extends View {
    private static final String TAG = DiaryBackgroundBodyView.class.getSimpleName();
    private BodyRepeatDrawable mBodyRepeatDrawable;

    public DiaryBackgroundBodyView(Context context) {
        this(context, null);
    }

    public DiaryBackgroundBodyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryBackgroundBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created once and reused by every setImageUri call rather than rebuilt for each image.
        mBodyRepeatDrawable = new BodyRepeatDrawable(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mBodyRepeatDrawable.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mBodyRepeatDrawable.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        // Temporary detach mirrors a full one: the drawable gets onDetach when it starts and
        // onAttach when it ends.
        mBodyRepeatDrawable.onAttach();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        mBodyRepeatDrawable.onDetach();
    }

    public void reset() {
        // Only the view's background is cleared; the drawable is kept, so a later setImageUri
        // shows it again.
        setBackgroundDrawableCompat(null);
    }

    public void setBackgroundDrawableCompat(Drawable background) {
        // setBackground exists from API 16 on; earlier releases only have setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.setBackground(background);
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    public void setImageUri(Uri uri) {
        mBodyRepeatDrawable.setImageUri(uri);
        setBackgroundDrawableCompat(mBodyRepeatDrawable);
    }

    public void setImageUrl(String uriStr) {
        setImageUri(Uri.parse(uriStr));
    }
}
