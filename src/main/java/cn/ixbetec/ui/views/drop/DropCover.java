package cn.ixbetec.ui.views.drop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Full-window layer on which a dragged WaterDrop is drawn: the drop under the finger and, while
 * still within reach, a band back to where it sat.
 */
public class DropCover extends View {

    public interface OnDragCompeteListener {
        void onDragComplete();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap dropImage;
    private final float startX, startY;
    private float x, y;
    private boolean connected = true;

    public DropCover(Context context, Bitmap dropImage, float startX, float startY) {
        super(context);
        this.dropImage = dropImage;
        this.startX = this.x = startX;
        this.startY = this.y = startY;
        paint.setColor(Color.RED);
    }

    void moveTo(float x, float y, boolean connected) {
        this.x = x;
        this.y = y;
        this.connected = connected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (connected) {
            float radius = dropImage.getHeight() / 4f;
            paint.setStrokeWidth(radius);
            canvas.drawCircle(startX, startY, radius, paint);
            canvas.drawLine(startX, startY, x, y, paint);
        }
        canvas.drawBitmap(dropImage, x - dropImage.getWidth() / 2f, y - dropImage.getHeight() / 2f, null);
    }
}
