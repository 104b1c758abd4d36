/*
 * Draggable round image over a dial of text: initialize builds two equal-size children, a DialView
 * and an oval RoundedImageView on top, and the touch handler moves the whole frame with the finger
 * by changing its translation. Drag start, each move and drag end go to the optional
 * IFastInListener with window coordinates, and on release or cancel the frame jumps back to where
 * it was at touch down. The setters return this so calls can be chained.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.managers.listeners.IFastInListener;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class TextAroundImageView extends FrameLayout {

    DialView dialView;
    RoundedImageView imageView;
    Point downPoint = new Point();
    private int pointerId = -1;
    private float downX;
    private float downY;
    IFastInListener listener;


    public TextAroundImageView(Context context, int width, int height, IFastInListener listener) {
        super(context);
        this.listener = listener;
        initialize(width, height);
    }


    /**
     * The XML constructors build no children; dialView and imageView stay null until initialize is
     * called.
     */
    public TextAroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextAroundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DialView getDialView() {
        return dialView;
    }

    public RoundedImageView getRoundedImageView() {
        return imageView;
    }

    public IFastInListener getListener() {
        return listener;
    }

    public void setListener(IFastInListener listener) {
        this.listener = listener;
    }

    public void initialize(int width, int height) {
        buildViews(width, height);
    }

    public TextAroundImageView setTitle(String title) {
        dialView.setText(title);
        return this;
    }

    public TextAroundImageView setBorderColor(int color) {
        imageView.setBorderColor(color);
        return this;
    }

    public TextAroundImageView setBorderWidth(float width) {
        imageView.setBorderWidth(width);
        return this;
    }

    public TextAroundImageView loadImage(String imageUrl) {
        PicUtil.getPicasso().a(imageUrl).b(R.drawable.color_black).a(imageView);
        return this;
    }

    private void buildViews(int width, int height) {
        LayoutParams params = new LayoutParams(width, height);
        dialView = new DialView(getContext(), width, height);
        dialView.setText("时光圈");
        dialView.setTextColor(Color.BLACK);
        dialView.setLayoutParams(params);
        imageView = new RoundedImageView(getContext());
        imageView.setBorderColor(Color.GREEN);
        imageView.setBorderWidth(2f);
        // Insets the image on every side by the dial's text size, so the image is smaller than the
        // dial under it.
        imageView.setPadding((int)dialView.getTextSize(), (int)dialView.getTextSize(), (int)dialView.getTextSize(), (int)dialView.getTextSize());
        imageView.setOval(true);
        imageView.setImageResource(R.drawable.color_black);
        imageView.setLayoutParams(params);
        addView(dialView);
        // Added after the dial, so the image is drawn above it.
        addView(imageView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                final int[] position = {0, 0};
                getLocationInWindow(position);
                // Window position at touch down, used on release to undo the whole drag.
                downPoint.set(position[0], position[1]);
                if (listener != null)
                    listener.onDragStart();
                downX = event.getX();
                downY = event.getY();
                // Saving the first pointer's id lets MOVE follow that finger and lets UP know a
                // drag was started.
                pointerId = event.getPointerId(0);
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final int[] position = {0, 0};
                getLocationInWindow(position);
                // Offset back to the start, e.g. start (100, 200) and now (130, 180) translates by
                // (-30, +20).
                translateView(this, downPoint.x - position[0], downPoint.y - position[1]);
                if (listener != null && pointerId != -1) {
                    pointerId = -1;
                    // Reports the dragged position, since position was read before translateView
                    // moved the frame back.
                    listener.onDragEnd(this, true, position[0], position[1]);
                }
                pointerId = -1;
                break;
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = event.findPointerIndex(pointerId);
                if (pointerIndex != -1) {
                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);
                    // getX is relative to the view, which has already moved by earlier steps, so x
                    // - downX is the step since the last move: a finger going from 10 to 15 moves
                    // the view 5, after which the same finger reads 10 again.
                    translateView(this, x - downX, y - downY);
                }
                final int[] newPosition = {0, 0};
                getLocationInWindow(newPosition);
                if (listener != null)
                    listener.onDragMove(newPosition[0], newPosition[1]);
            }
            break;
            default:
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }

    private void translateView(View v, float dx, float dy) {
        float[] offsets = {dx, dy};
        // mapVectors ignores the translation part of the view's matrix, so only rotation and scale
        // reshape the offset.
        v.getMatrix().mapVectors(offsets);
        v.setTranslationX(v.getTranslationX() + offsets[0]);
        v.setTranslationY(v.getTranslationY() + offsets[1]);
    }

}
