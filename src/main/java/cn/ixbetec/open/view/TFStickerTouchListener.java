/*
 * Handles touches on a sticker. ACTION_DOWN records the finger's position and the sticker's
 * translation and posts a select event. Moves beyond the touch slop drag the sticker by the
 * finger's offset on screen, and an ACTION_UP with no drag posts a click event. The moved flag
 * links these steps, so a press ends as a drag or as a click, never both.
 */
package cn.ixbetec.open.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.ixbetec.open.event.ChangeStickerStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Touches on a sticker: a press selects it, a drag moves it when its element may move, and a tap
 * clicks it. Selection and click are posted as ChangeStickerStatusEvent.
 */
public class TFStickerTouchListener implements View.OnTouchListener {

    private final StickerView stickerView;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean moved;

    public TFStickerTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
        // The distance in pixels a finger must travel on this display before a touch counts as a
        // drag.
        this.touchSlop = ViewConfiguration.get(stickerView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = stickerView.getTranslationX();
                startTranslationY = stickerView.getTranslationY();
                moved = false;
                EventBus.getDefault().post(ChangeStickerStatusEvent.genSelectEvent(stickerView));
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used so the offsets do not shift as the view being
                // touched moves under the finger.
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Until the finger passes the slop, nothing moves and the touch can still be a
                // tap; once it passes, moved stays true, so returning near the start keeps
                // dragging.
                if (!moved && Math.hypot(dx, dy) < touchSlop) {
                    return true;
                }
                moved = true;
                // With no element model, or one that forbids moving, the drag still cancels the
                // click but the sticker stays put.
                if (stickerView.getElementModel() != null && stickerView.getElementModel().canMove()) {
                    stickerView.setTranslationX(startTranslationX + dx);
                    stickerView.setTranslationY(startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // The click event is marked editable when there is no element model or the
                    // element allows editing.
                    EventBus.getDefault().post(ChangeStickerStatusEvent.genClickEvent(stickerView,
                            stickerView.getElementModel() == null || stickerView.getElementModel().canEdit()));
                }
                return true;
            // Other actions, such as cancel, are consumed without posting anything.
            default:
                return true;
        }
    }
}
