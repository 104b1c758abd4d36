/*
 * Tab label with a badge icon that clears itself once the tab is selected. It inflates
 * view_badge_tab_item into itself, wraps content in both dimensions, and keeps the title and badge
 * views private behind setText, setSelected and hideBadge.
 */
package cn.ixbetec.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;

/**
 * 标签页,带消息通知
 */
public class BadgeTabView extends LinearLayout {

    private TextView titleText;
    private ImageView badgeView;

    public BadgeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The three-argument LinearLayout constructor needs API 11.
     */
    @TargetApi(11)
    public BadgeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BadgeTabView(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.view_badge_tab_item, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleText = ((TextView) findViewById(R.id.tv_text));
        badgeView = ((ImageView) findViewById(R.id.tab_badge));
    }

    public void setText(CharSequence text){
        titleText.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        titleText.setSelected(selected);
        if (selected){
            hideBadge();
        }
    }

    public void hideBadge(){
        badgeView.setVisibility(GONE);
    }

}
