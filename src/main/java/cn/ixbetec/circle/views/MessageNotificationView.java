/*
 * An image view that shows a fixed icon and can overlay a small filled dot near its top-right
 * corner. Every constructor creates the paint and clears the flag before initView sets the icon,
 * the dot radius and color, and uniform padding. setTipVisibility changes the flag and requests a
 * redraw. onDraw paints the dot over the image while the flag is set.
 */
package cn.ixbetec.circle.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MessageNotificationView extends ImageView {
    private Paint tipPaint;
    private int tipRadius;
    private boolean tipVisible;

    public MessageNotificationView(Context context) {
        super(context);
        // tipPaint must exist before initView, which configures it.
        tipPaint = new Paint();
        tipVisible = false;
        initView();
    }

    public MessageNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipPaint = new Paint();
        tipVisible = false;
        initView();
    }

    public MessageNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tipPaint = new Paint();
        tipVisible = false;
        initView();
    }

    @TargetApi(21)
    public MessageNotificationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        tipPaint = new Paint();
        tipVisible = false;
        initView();
    }

    private void initView() {
        setImageResource(2130838056);
        tipRadius = getResources().getDimensionPixelSize(2131361937);
        tipPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tipPaint.setColor(getResources().getColor(2131558542));
        int padding = getResources().getDimensionPixelSize(2131361936);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tipVisible) {
            // The center is tipRadius*2 in from the right edge and down from the top, and the
            // drawn radius is tipRadius halved with integer division. For example, tipRadius 12 on
            // a 96-pixel-wide view draws radius 6 at (72, 24).
            canvas.drawCircle(getMeasuredWidth() - tipRadius * 2, tipRadius * 2, tipRadius / 2, tipPaint);
        }
    }

    public void setTipVisibility(boolean visible) {
        tipVisible = visible;
        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();
    }
}
