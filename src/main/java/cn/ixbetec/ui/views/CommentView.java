/*
 * Builds a clickable horizontal bar that holds a comment icon and a count label, both created in
 * code, with the count starting at "0".
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;

/**
 * 评论view
 */
public class CommentView extends LinearLayout {

    private ImageView icon;
    private TextView countText;

    public CommentView(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls this; setCommentCount(0) must come after countText is created. The
     * icon gets the view_space_normal dimension as side padding and 10 px above and below.
     */
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(getContext());
        icon.setImageResource(R.drawable.ic_comment_nor);
        int viewSpaceNormal = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        icon.setPadding(viewSpaceNormal,10,viewSpaceNormal,10);
        addView(icon);
        countText = new TextView(getContext());
        countText.setTextColor(getContext().getResources().getColor(R.color.text_color12));
        countText.setSingleLine(true);
        // The size is in sp, the unit setTextSize(float) uses.
        countText.setTextSize(14);
        addView(countText);
        this.setClickable(true);
        setCommentCount(0);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * set count text
     */
    public void setCommentCount(int count) {
        // Counts above 99 are capped, e.g. 150 shows "99+" and 5 shows "5"; zero and negative
        // values show "0".
        if (count > 0) {
            countText.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            countText.setText("0");
        }
    }
}
