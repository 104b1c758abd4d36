/*
 * Inflates a fixed layout into a full-width frame with equal padding on all sides and exposes its
 * match-contacts button; the view holds no click logic, so whatever creates it must attach a
 * listener to btnMatchContacts after construction.
 */
package cn.ixbetec.ui.circle.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ixbetec.R;

public class NotMatchContactsContactView extends FrameLayout {

    /**
     * Public and assigned once in initView, so callers can set a click listener on it directly; it
     * is null if the layout has no view with that id.
     */
    public AppCompatButton btnMatchContacts;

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

    private void initView() {
        inflate(getContext(), R.layout.view_time_line_no_contacts, this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int pdSpace = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        setPadding(pdSpace, pdSpace, pdSpace, pdSpace);
        setLayoutParams(layoutParams);
        btnMatchContacts = (AppCompatButton) findViewById(R.id.btn_match_contacts);
    }

}
