/*
 * ListView that, when its height is wrap_content, measures tall enough for all its items instead
 * of scrolling them.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The size is shifted right by two so it fits below the mode bits of a measure spec.
        // AT_MOST then lets the list size itself to its items; other heights measure normally.
        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            int specHeightSize = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		    super.onMeasure(widthMeasureSpec, specHeightSize);
        } else {
		    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
	}
}
