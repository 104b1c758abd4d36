package cn.ixbetec.ui.views.drop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A red count badge that can be dragged off: released far enough from its place it goes away and
 * the listener hears of it; released near its place it springs back.
 */
public class WaterDrop extends TextView {
    private DropCover.OnDragCompeteListener onDragCompeteListener;

    public WaterDrop(Context context) {
        this(context, null);
    }

    public WaterDrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setOnDragCompeteListener(DropCover.OnDragCompeteListener listener) {
        this.onDragCompeteListener = listener;
    }

    DropCover.OnDragCompeteListener getOnDragCompeteListener() {
        return onDragCompeteListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return WaterDropManager.getInstance().onTouch(this, event) || super.onTouchEvent(event);
    }
}
