/*
 * Centres a left compound drawable together with the text of a TextView by moving the canvas right
 * before the normal drawing runs. Only the left drawable is measured; without one the drawing is
 * unchanged.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 让RadioButton 或者TextView里的Drawable 与文字在Layout起居中
 */
public class DrawCenterTextView extends TextView {


	public DrawCenterTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DrawCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawCenterTextView(Context context) {
		super(context);
	}


	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		String content = getText().toString();
		//有图片
		Drawable[] drawables = getCompoundDrawables();
		if (drawables != null) {
			Drawable drawableleft = drawables[0];
			if (drawableleft != null) {
				float textwidth = getPaint().measureText(content);//画笔测量宽度
				int padding = getCompoundDrawablePadding();//获取padding值
				// Width of drawable, padding and text together; e.g. a view 400 wide with text
				// 120, drawable 48 and padding 12 gives 180, so the canvas shifts right by 110.
				float bodywidth = textwidth
						+ drawableleft.getIntrinsicWidth() + padding; //文字、图片与间距的总宽度

				//移动坐标系
				canvas.translate((getWidth() - bodywidth) / 2, 0);
			}
		}
		// The translation made above applies to everything the superclass draws here.
		super.onDraw(canvas);
	}

}
