/*
 * A full-width, wrap-height frame that inflates a fixed layout into itself and pads itself equally
 * on all sides. It exposes the layout's btn_start_compare button as the public actionButton, so
 * callers can attach their own handling. Every constructor runs the same setup.
 */
package cn.ixbetec.circle.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ixbetec.R;

public class NotMatchContactsContactView extends FrameLayout {
    public AppCompatButton actionButton;

    public NotMatchContactsContactView(Context context) {
        super(context);
        initView();
    }

    public NotMatchContactsContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NotMatchContactsContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        inflate(getContext(), 2130969005, this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int paddingLayout = getResources().getDimensionPixelOffset(2131361937);
        setPadding(paddingLayout,paddingLayout,paddingLayout,paddingLayout);
        setLayoutParams(layoutParams);
        // Depends on the inflate above. A view with that id that is not an AppCompatButton makes
        // the cast throw, and a missing view leaves actionButton null.
        actionButton = (AppCompatButton) findViewById(R.id.btn_start_compare);
    }
}
