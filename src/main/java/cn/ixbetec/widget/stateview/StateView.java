/*
 * Builds its children in code, top to bottom, in the order they are added: spinner, image, title,
 * subtitle and retry button, with the spinner, subtitle and button starting hidden. setState sets
 * the visibility and text of each part from a StateInfo, and the single setters let callers change
 * one part afterwards. Taps on the retry button go to the listener given to setOnRetryListener.
 */
package cn.ixbetec.widget.stateview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * State page laid over a screen's content while it loads, when it is empty or when loading
 * failed: an image, a title, a subtitle, a spinner and a retry button, filled from a StateInfo.
 */
public class StateView extends LinearLayout {

    /**
     * Called on a tap of the retry button.
     */
    public interface OnRetryListener {
        void onRetry();
    }

    protected final ImageView imageView;
    protected final ProgressBar progressBar;
    protected final TextView titleView;
    protected final TextView subtitleView;
    protected final TextView retryButton;
    /**
     * Null until setOnRetryListener is called; taps before that do nothing.
     */
    private OnRetryListener retryListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Taps on the state page do not reach the content under it.
        setClickable(true);
        // The spinner is added first, so it sits above the image when it is shown.
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        subtitleView = new TextView(context);
        subtitleView.setVisibility(GONE);
        addView(subtitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        retryButton = new TextView(context);
        retryButton.setGravity(Gravity.CENTER);
        retryButton.setVisibility(GONE);
        // 12dp in pixels: at density 2 this is 24, so the button gets 48 pixels left and right and
        // 24 top and bottom.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        retryButton.setPadding(pad * 2, pad, pad * 2, pad);
        // The listener is read at tap time, so one set after construction still receives taps.
        retryButton.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the state's image, message and button. A null state (code 0, finished) hides the view.
     */
    public void setState(StateInfo info) {
        // A null state hides the whole view and returns before touching the children, which keep
        // their last content.
        if (info == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The spinner and subtitle are reset on each call so that parts shown for an earlier state
        // do not carry over.
        progressBar.setVisibility(GONE);
        subtitleView.setVisibility(GONE);
        if (info.hasImage()) {
            setImageResource(info.getImageRes());
        } else {
            imageView.setVisibility(GONE);
        }
        // Literal text takes precedence over a message resource; with neither, the title is
        // cleared.
        if (info.hasText()) {
            setTitle(info.getText());
        } else if (info.hasMessage()) {
            setTitle(info.getMessageRes());
        } else {
            titleView.setText("");
        }
        // The button text changes only for a positive resource id; otherwise it keeps its earlier
        // text.
        if (info.getButtonTextRes() > 0) {
            retryButton.setText(info.getButtonTextRes());
        }
        retryButton.setVisibility(info.hasButton() ? VISIBLE : GONE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    /**
     * Making the image visible here undoes the GONE that setState sets for a state without an
     * image.
     */
    public void setImageResource(int resId) {
        imageView.setVisibility(VISIBLE);
        imageView.setImageResource(resId);
        Drawable drawable = imageView.getDrawable();
        // An animated drawable is started so that it plays as soon as it is shown.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * Scales the drawn image about its pivot without changing the space it takes in the layout.
     */
    public void setImageScale(float scaleX, float scaleY) {
        imageView.setScaleX(scaleX);
        imageView.setScaleY(scaleY);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleTextSize(int unit, float size) {
        titleView.setTextSize(unit, size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Setting a subtitle also shows it; the next setState hides it again.
     */
    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setVisibility(VISIBLE);
        subtitleView.setText(subtitle);
    }

    public void setSubtitleColor(int color) {
        subtitleView.setTextColor(color);
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public TextView getSubtitleTextView() {
        return subtitleView;
    }

    public TextView getRetryButton() {
        return retryButton;
    }
}
