/*
 * Custom title bar that inflates its layout into itself and keeps a reference to the
 * unread-message indicator. Callers toggle that indicator through setUnReadViewVisibility.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;

/**
 * 自定义标题栏
 */
public class ABCMainView extends LinearLayout {

    ImageView unReadView;

    public ABCMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_custom_main_actionbar, this);
        // Sets full-width, wrap-height params on the bar itself.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        ImageView avatarView = (ImageView) findViewById(R.id.avatar);
        unReadView = (ImageView) findViewById(R.id.vMsg);
    }


    public ABCMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE. unReadView is assigned in
     * initView, which both constructors call.
     */
    public void setUnReadViewVisibility(int visibility){
        unReadView.setVisibility(visibility);
    }
}
