/*
 * Shows a comment icon followed by a count label in a horizontal row, built in code rather than
 * inflated. setCommentCount controls the label, and initViews calls it with zero so the row starts
 * with the count hidden.
 */
package cn.ixbetec.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;

/**
 * 评论
 */
public class CommentView extends LinearLayout {

    private Context context;
    private ImageView icon;
    private TextView countText;
    /**
     * Last value given to setCommentCount.
     */
    private int commentCount = 0;

    public CommentView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        icon = new ImageView(getContext());
        icon.setImageResource(R.drawable.ic_comment_default);
        // setPadding takes raw pixels, so this spacing does not scale with screen density.
        icon.setPadding(10, 10, 10, 10);
        addView(icon);
        countText = new TextView(getContext());
        countText.setTextColor(getContext().getResources().getColor(R.color.text_color_light));
        countText.setSingleLine(true);
        // The single-argument setTextSize is in scaled pixels.
        countText.setTextSize(14);

        addView(countText);
        // Lets the row itself take clicks.
        setClickable(true);
        setCommentCount(0);
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        // Counts above 99 show "99+", so 150 reads as "99+" and 42 as "42"; zero or a negative
        // count hides the label.
        if (commentCount > 0) {
            countText.setVisibility(VISIBLE);
            countText.setText(commentCount > 99 ? "99+" : String.valueOf(commentCount));
        } else {
            countText.setVisibility(GONE);
            countText.setText("");
        }
    }

}
