/*
 * Image view that draws a white, anti-aliased, 2-pixel outline inset by its padding, so the frame
 * sits around the picture it shows.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class StickerImageView extends ImageView {

	private final int padding = 20;
	private final float strokeWidth = 2;
	private Paint
			borderPaint;

	public StickerImageView(Context context) {
		this(context, null);
	}

	public StickerImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		// The padding is set after delegating, so the picture lies inside the same 20 px inset as
		// the frame. The three-argument constructor alone sets no padding.
		setPadding(padding, padding, padding, padding);
	}

	public StickerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(strokeWidth);
	}

	@Override protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// This is drawn after super, so it lies over the picture. For a 200×100 view, the
		// rectangle runs from (20,20) to (180,80).
		canvas.drawRect(padding, padding, getWidth() - padding, getHeight() -
				padding, borderPaint);
	}

}
