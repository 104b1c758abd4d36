/*
 * A padded, full-width header card with a description and a button. The description is rendered
 * from HTML, and the caller's click listener is attached to the button in the same call.
 */
package cn.ixbetec.ui.circle.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class HeaderOfGuideView extends FrameLayout {
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_show_detail)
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

    private void initView() {
        inflate(getContext(), R.layout.view_circle_image_about_u, this);
        ButterKnife.bind(this);
        // The padding is the same view_space_normal dimension on all four sides, and the default
        // params are full width and wrapped height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(layoutParams);
    }

    public void setBtnText(String btnText) {
        btnShowDetail.setText(btnText);
    }

    public void setDescription(String description, View.OnClickListener onClickListener) {
        // Html.fromHtml turns the markup into spans, and the SPANNABLE buffer keeps the text
        // spannable. The listener goes on the button, not the text.
        tvDesc.setText(Html.fromHtml(description), TextView.BufferType.SPANNABLE);
        btnShowDetail.setOnClickListener(onClickListener);
    }
}
