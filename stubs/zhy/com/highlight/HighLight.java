// Stand-in for Highlight (hongyang, not served): a dimmed overlay over the activity with holes over the highlighted views and a tip layout placed beside each; a tap removes it.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds, on show, a full-screen overlay added to the activity's decor view, dimmed, with a
 * rectangle cleared over each registered view in decor coordinates, so views must be added before
 * show and laid out by then. Each tip layout goes where its OnPosCallback's margins put it,
 * anchored right or bottom only when those margins are nonzero. A tap removes the overlay, then
 * runs the click callback.
 */
public class HighLight {
    private final Activity activity;
    private final List<Object[]> highLights = new ArrayList<>();
    private OnClickCallback clickCallback;
    private FrameLayout overlay;

    public HighLight(Context context) {
        activity = (Activity) context;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback) {
        return addHighLight(activity.findViewById(viewId), decorLayoutId, onPosCallback);
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback) {
        highLights.add(new Object[]{view, decorLayoutId, onPosCallback});
        return this;
    }

    public HighLight setClickCallback(OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public void show() {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        final List<RectF> holes = new ArrayList<>();
        overlay = new FrameLayout(activity) {
            private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                setWillNotDraw(false);
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }

            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(0xCC000000);
                for (RectF hole : holes) {
                    canvas.drawRect(hole, clear);
                }
            }
        };
        int[] rootLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        for (Object[] highLight : highLights) {
            View target = (View) highLight[0];
            int[] location = new int[2];
            target.getLocationInWindow(location);
            RectF rect = new RectF(location[0] - rootLocation[0], location[1] - rootLocation[1],
                    location[0] - rootLocation[0] + target.getWidth(), location[1] - rootLocation[1] + target.getHeight());
            holes.add(rect);
            MarginInfo marginInfo = new MarginInfo();
            ((OnPosCallback) highLight[2]).getPos(root.getWidth() - rect.right, root.getHeight() - rect.bottom, rect, marginInfo);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) marginInfo.leftMargin;
            lp.topMargin = (int) marginInfo.topMargin;
            lp.rightMargin = (int) marginInfo.rightMargin;
            lp.bottomMargin = (int) marginInfo.bottomMargin;
            lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT) | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            overlay.addView(LayoutInflater.from(activity).inflate((Integer) highLight[1], overlay, false), lp);
        }
        overlay.setOnClickListener(v -> {
            remove();
            if (clickCallback != null) {
                clickCallback.onClick();
            }
        });
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface OnClickCallback {
        void onClick();
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }
}
