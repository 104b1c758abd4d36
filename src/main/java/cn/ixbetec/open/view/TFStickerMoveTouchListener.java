/*
 * Turns a drag on the view this listener is attached to into rotation and uniform scaling of the
 * sticker. ACTION_DOWN records the sticker's centre on screen, the finger's angle and distance
 * from that centre, and the sticker's rotation and scale. Each ACTION_MOVE applies the change in
 * angle and the ratio of distances to those start values. Every event is consumed.
 */
package cn.ixbetec.open.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags on a sticker's rotate button: the sticker turns with the angle and grows or shrinks with
 * the distance of the finger from its centre, as far as its element may rotate and zoom.
 */
public class TFStickerMoveTouchListener implements View.OnTouchListener {

    private final StickerView stickerView;
    private float centerX;
    private float centerY;
    private double startAngle;
    private double startDistance;
    private float startRotation;
    private float startScale;

    public TFStickerMoveTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int[] location = new int[2];
                stickerView.getLocationOnScreen(location);
                // getLocationOnScreen gives the transformed top-left corner; mapping the half-size
                // vector through the sticker's matrix, which leaves out translation, gives the
                // offset to its centre even when the sticker is rotated or scaled.
                float[] half = {stickerView.getWidth() / 2f, stickerView.getHeight() / 2f};
                stickerView.getMatrix().mapVectors(half);
                centerX = location[0] + half[0];
                centerY = location[1] + half[1];
                startAngle = Math.toDegrees(Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX));
                startDistance = Math.hypot(event.getRawX() - centerX, event.getRawY() - centerY);
                startRotation = stickerView.getRotation();
                startScale = stickerView.getScaleX();
                return true;
            case MotionEvent.ACTION_MOVE:
                double angle = Math.toDegrees(Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX));
                double distance = Math.hypot(event.getRawX() - centerX, event.getRawY() - centerY);
                // A sticker with no element model may rotate; otherwise its element must allow it.
                // Example: start rotation 10 and a finger turning from 0 to 45 degrees gives 55.
                if (stickerView.getElementModel() == null || stickerView.getElementModel().canRotate()) {
                    stickerView.setRotation((float) (startRotation + angle - startAngle));
                }
                // The distance check avoids dividing by zero when the press lands exactly on the
                // centre. Example: start scale 1 and distance growing from 80 to 120 gives 1.5 on
                // both axes.
                if (startDistance > 0 && (stickerView.getElementModel() == null || stickerView.getElementModel().canZoom())) {
                    float scale = (float) (startScale * distance / startDistance);
                    stickerView.setScaleX(scale);
                    stickerView.setScaleY(scale);
                }
                return true;
            default:
                return true;
        }
    }
}
