/*
 * A padded, full-width bar that prompts the user to complete their profile; its button is exposed
 * publicly so callers can attach their own click handling.
 */
package cn.ixbetec.ui.circle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.ixbetec.R;

/**
 * 时光圈页提示完成个人信息提示条
 */
public class NotFinishProfileView extends FrameLayout {
    public Button fillProfileButton;

    public NotFinishProfileView(Context context) {
        super(context);
        initView();
    }

    public NotFinishProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NotFinishProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_time_line_not_finish_profile, this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        int padding = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        setPadding(padding, padding, padding, padding);
        // The lookup runs after inflate so the layout's button exists; callers attach behaviour
        // through this public field.
        fillProfileButton = (Button) findViewById(R.id.btn_fill_profile);
    }


}
