/*
 * Checks for cut text after each layout: onLayout lets TextView lay out the text, inspects the
 * resulting Layout, and calls the registered listeners only when the cut state flips.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that ends text cut by its line limit with "…" and tells whether it did, to its
 * listeners whenever that changes.
 */
public class EllipsizingTextView extends TextView {

    public interface EllipsizeListener {
        void ellipsizeStateChanged(boolean ellipsized);
    }

    private final List<EllipsizeListener> ellipsizeListeners = new ArrayList<>();
    /**
     * Starts false, so listeners never hear a first false, only the first truncation.
     */
    private boolean isEllipsized;

    public EllipsizingTextView(Context context) {
        this(context, null);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void addEllipsizeListener(EllipsizeListener listener) {
        ellipsizeListeners.add(listener);
    }

    public boolean isEllipsized() {
        return isEllipsized;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        boolean ellipsized = false;
        if (layout != null && layout.getLineCount() > 0) {
            int lines = layout.getLineCount();
            // Any of three signs counts: an ellipsis on the last line, more lines than
            // getMaxLines, or a last line ending before the text does, e.g. a 120-character text
            // whose last shown line ends at 80.
            ellipsized = layout.getEllipsisCount(lines - 1) > 0 || lines > getMaxLines()
                    || layout.getLineEnd(lines - 1) < getText().length();
        }
        if (ellipsized != isEllipsized) {
            isEllipsized = ellipsized;
            // Listeners are called in the order added; one added twice hears twice.
            for (EllipsizeListener listener : ellipsizeListeners) {
                listener.ellipsizeStateChanged(ellipsized);
            }
        }
    }
}
