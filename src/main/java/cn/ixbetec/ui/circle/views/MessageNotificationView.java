/*
 * A message icon that can draw a small red dot near its top-right corner. setTipVisibility toggles
 * the dot and requests a redraw; the icon, colour and padding are set in every constructor.
 */
package cn.ixbetec.ui.circle.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.ixbetec.R;

public class MessageNotificationView extends ImageView {
    private Paint dotPaint = new Paint();
    /**
     * This radius comes from a dimension, but the dot is drawn with half of it.
     */
    private int dotRadius;
    private boolean showTip = false;

    public MessageNotificationView(Context context) {
        super(context);
        initView();
    }

    public MessageNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MessageNotificationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public MessageNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setImageResource(R.drawable.ic_notification_message);
        dotRadius = getResources().getDimensionPixelSize(R.dimen.view_space_normal);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setColor(getResources().getColor(R.color.red));
        int padding = getResources().getDimensionPixelSize(R.dimen.view_space_medium);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showTip) {
            // With dotRadius 16 and a width of 96, the centre is (64, 32) and the radius is 8;
            // integer division rounds an odd radius down.
            canvas.drawCircle(getMeasuredWidth() - dotRadius * 2, 2 * dotRadius, dotRadius / 2, dotPaint);
        }
    }

    public void setTipVisibility(boolean show) {
        showTip = show;
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate();
    }
}
