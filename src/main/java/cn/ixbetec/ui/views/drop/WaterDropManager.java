package cn.ixbetec.ui.views.drop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Runs the drag of a WaterDrop over its activity's window: beyond maxDragDistance the band to
 * the drop's place breaks, and a release farther than restoreDistance from that place removes the
 * drop; a nearer release puts it back.
 */
public class WaterDropManager {
    private static final WaterDropManager INSTANCE = new WaterDropManager();
    private Activity activity;
    private float maxDragDistance = 150;
    private float restoreDistance = 150;
    private DropCover cover;
    private float startX, startY;

    public static WaterDropManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setMaxDragDistance(float maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    public void setRestoreDistance(float restoreDistance) {
        this.restoreDistance = restoreDistance;
    }

    boolean onTouch(WaterDrop drop, MotionEvent event) {
        if (activity == null || drop.getWidth() == 0) {
            return false;
        }
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int[] location = new int[2];
                drop.getLocationInWindow(location);
                startX = location[0] + drop.getWidth() / 2f;
                startY = location[1] + drop.getHeight() / 2f;
                Bitmap image = Bitmap.createBitmap(drop.getWidth(), drop.getHeight(), Bitmap.Config.ARGB_8888);
                drop.draw(new Canvas(image));
                cover = new DropCover(activity, image, startX, startY);
                window.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                drop.setVisibility(View.INVISIBLE);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (cover != null) {
                    cover.moveTo(event.getRawX(), event.getRawY(), distance(event) <= maxDragDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (cover != null) {
                    window.removeView(cover);
                    cover = null;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && distance(event) > restoreDistance) {
                    drop.setVisibility(View.GONE);
                    if (drop.getOnDragCompeteListener() != null) {
                        drop.getOnDragCompeteListener().onDragComplete();
                    }
                } else {
                    drop.setVisibility(View.VISIBLE);
                }
                return true;
        }
        return false;
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getRawX() - startX, event.getRawY() - startY);
    }
}
