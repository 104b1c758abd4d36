/*
 * GridView that, when its height is wrap_content, measures tall enough for all its rows instead of
 * scrolling them.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Integer.MAX_VALUE >> 2 fits in a measure spec's size bits, and AT_MOST lets the grid
        // take the height its rows need. Fixed or match_parent heights measure normally.
        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            int specHeightSize = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		    super.onMeasure(widthMeasureSpec, specHeightSize);
        } else {
		    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
	}
}
