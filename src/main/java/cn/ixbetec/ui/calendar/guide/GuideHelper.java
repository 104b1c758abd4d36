/*
 * Targets are collected with the chainable addTarget and laid out only when show runs. show posts
 * its work to the decor view. For each target it measures the view on screen, lets the callback
 * fill a MarginInfo, inflates the hint and pins it to a corner of a full-screen dim FrameLayout
 * added to the decor view. dismiss removes that layer. A tap on the layer calls dismiss only when
 * no OnDismissListener is set, so such a listener has to call dismiss itself to close the guide.
 */
package cn.ixbetec.ui.calendar.guide;

import android.app.Activity;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-screen guide over the activity: a dimmed layer showing, for each target view, a hint
 * layout placed where the target's callback says. A tap anywhere closes it.
 */
public class GuideHelper {

    /** Where a hint goes, in pixels from the screen's edges; only the margins set are applied. */
    public static class MarginInfo {
        /**
         * -1 means unset. A margin still at -1 becomes 0 in show and does not choose BOTTOM or END
         * gravity.
         */
        public float leftMargin = -1;
        public float topMargin = -1;
        public float rightMargin = -1;
        public float bottomMargin = -1;
    }

    public interface OnPositionCallback {
        /** Places the hint for a target whose centre is (middleX, middleY) and bounds are target. */
        void onPosition(float middleX, float middleY, RectF target, MarginInfo position);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private static class Target {
        final View view;
        final int layoutId;
        final OnPositionCallback callback;

        Target(View view, int layoutId, OnPositionCallback callback) {
            this.view = view;
            this.layoutId = layoutId;
            this.callback = callback;
        }
    }

    private final Activity activity;
    private final List<Target> targets = new ArrayList<>();
    private OnDismissListener onDismissListener;
    /**
     * The overlay currently shown; null before show and after dismiss.
     */
    private FrameLayout layer;

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    public GuideHelper addTarget(View view, int layoutId, OnPositionCallback callback) {
        targets.add(new Target(view, layoutId, callback));
        return this;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void show() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // Posting moves the work to a later turn of the main thread's queue, after pending layout,
        // so getLocationOnScreen and getWidth return laid-out values.
        root.post(() -> {
            layer = new FrameLayout(activity);
            // An alpha of 0x99 is 153 of 255, a black layer at about 60% opacity.
            layer.setBackgroundColor(0x99000000);
            // Clickable, so taps on the layer are consumed and do not reach the views underneath.
            layer.setClickable(true);
            // When a dismiss listener is set, the layer is not removed here; the listener decides
            // when to call dismiss.
            layer.setOnClickListener(v -> {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                } else {
                    dismiss();
                }
            });
            for (Target target : targets) {
                int[] location = new int[2];
                target.view.getLocationOnScreen(location);
                // Screen coordinates: a 100x40 view at (30, 500) gives bounds 30,500 to 130,540
                // and centre (80, 520).
                RectF bounds = new RectF(location[0], location[1], location[0] + target.view.getWidth(), location[1] + target.view.getHeight());
                MarginInfo margins = new MarginInfo();
                // Without a callback every margin stays -1, so the hint sits at the top-start
                // corner with no margins.
                if (target.callback != null) {
                    target.callback.onPosition(bounds.centerX(), bounds.centerY(), bounds, margins);
                }
                // The layer is passed only so the hint's layout attributes are resolved.
                // attachToRoot is false because the hint is added below with its own params.
                View hint = LayoutInflater.from(activity).inflate(target.layoutId, layer, false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A set bottom margin anchors the hint to the bottom, otherwise the top; a set
                // right margin anchors it to the end, otherwise the start. For example, top 300
                // and right 40 with the rest unset give TOP|END with margins 0, 300, 40, 0.
                params.gravity = (margins.bottomMargin >= 0 ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP)
                        | (margins.rightMargin >= 0 ? android.view.Gravity.END : android.view.Gravity.START);
                // Unset margins (-1) become 0, and set values are truncated to whole pixels.
                params.leftMargin = (int) Math.max(margins.leftMargin, 0);
                params.topMargin = (int) Math.max(margins.topMargin, 0);
                params.rightMargin = (int) Math.max(margins.rightMargin, 0);
                params.bottomMargin = (int) Math.max(margins.bottomMargin, 0);
                layer.addView(hint, params);
            }
            // Added after all hints are in place, on top of everything already in the decor view.
            root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    public void dismiss() {
        // Calling this again, or before show, only clears the field.
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }
}
