/*
 * Tab label with a red dot badge, inflated from its own layout. Selecting the tab passes the state
 * to the title and hides the badge; nothing in this class shows the badge again.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;

/**
 * 带有小红点 的tab
 */
public class BadgeTabView extends LinearLayout{
    private TextView titleView;
    private ImageView badgeView;

    public BadgeTabView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_badge_tab_layout, this);
        // Sets wrap-content params in both directions on the tab itself.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = (TextView) findViewById(R.id.tvTitle);
        badgeView = (ImageView) findViewById(R.id.ivBadge);
    }

    /***
     * 隐藏小红点
     */
    public void hideBadge() {
        badgeView.setVisibility(GONE);
    }


    /**
     * Only the title's selected state is set, because super is not called and the container's own
     * state is left unchanged. Deselecting leaves the badge hidden.
     */
    @Override
    public void setSelected(boolean selected) {
        titleView.setSelected(selected);
        if (selected)
            hideBadge();
    }

    /**
     * Sets the text of the inner title view, not of the container.
     */
    public void setText(CharSequence text) {
        titleView.setText(text);
    }


    public BadgeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BadgeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
