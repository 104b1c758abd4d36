/*
 * A full-width, wrap-height frame that inflates a fixed layout into itself, binds its description
 * text and detail button through ButterKnife, and applies equal padding on all sides. Callers fill
 * it with setDescription, which renders the text from HTML and attaches a click listener to the
 * button. setBtnText can change the button label.
 */
package cn.ixbetec.circle.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class HeaderOfGuideView extends FrameLayout {
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.btn_show_detail)
    AppCompatButton btnShowDetail;

    public HeaderOfGuideView(Context context) {
        super(context);
        initView();
    }

    public HeaderOfGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderOfGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the children up inside
     * this frame.
     */
    private void initView() {
        inflate(getContext(), 2130968993, this);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int paddingLayout = getResources().getDimensionPixelOffset(2131361937);
        setPadding(paddingLayout, paddingLayout, paddingLayout, paddingLayout);
        setLayoutParams(layoutParams);
    }

    /**
     * Both fields are bound during construction, so this works right after the view is created.
     */
    public void setDescription(String desc, View.OnClickListener listener) {
        tvDesc.setText(Html.fromHtml(desc), TextView.BufferType.SPANNABLE);
        btnShowDetail.setOnClickListener(listener);
    }

    public void setBtnText(String text) {
        btnShowDetail.setText(text);
    }
}
