/*
 * A full-width, wrap-height frame that inflates a fixed layout into itself and pads itself equally
 * on all sides. It exposes the layout's profile button as a public field, so callers attach their
 * own click handling. Every constructor runs the same setup.
 */
package cn.ixbetec.circle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.ixbetec.R;

public class NotFinishProfileView extends FrameLayout {
    public Button profileButton;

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

    private void initView(){
        inflate(getContext(), 2130969006,this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        int paddingLayout = getResources().getDimensionPixelOffset(2131361937);
        setPadding(paddingLayout,paddingLayout,paddingLayout,paddingLayout);
        // The lookup works only because the layout was inflated into this frame above. The cast
        // throws if the view with that id is not a Button.
        profileButton = (Button) findViewById(R.id.profile_btn);

    }
}
