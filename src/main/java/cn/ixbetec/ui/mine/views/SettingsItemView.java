/*
 * Builds one settings row from the view_settings_item layout: a glyph icon, title, subtitle, arrow
 * glyph and, optionally, a bottom divider. Constructors route to initView, which inflates the
 * layout, finds the children, applies placeholder text and colors, then, if attributes were given,
 * reads the SettingsItemView styleable in applyAttributes. Unlike MineItemView, the icon is an
 * IconText whose glyph and color come from attributes, and callers can replace title, subtitle and
 * arrow text and reach those views directly.
 */
package cn.ixbetec.ui.mine.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.views.IconText;

/**
 * CustomView
 */

public class SettingsItemView extends FrameLayout {

    private TextView titleView;
    private TextView subTitleView;
    private IconText iconView;
    private IconText arrowView;
    private boolean showDivider = false;

    public SettingsItemView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflating with this as root attaches the row's children to this view, so the lookups
        // below search this view's own tree.
        View view = FrameLayout.inflate(context, R.layout.view_settings_item, this);
        int outerTextColor = context.getResources().getColor(R.color.text_color12);

        iconView = ButterKnife.findById(view, R.id.tv_icon);
        titleView = ButterKnife.findById(view, R.id.tv_title);
        arrowView = ButterKnife.findById(view, R.id.tv_arrow);
        subTitleView = ButterKnife.findById(view, R.id.tv_sub_title);

        // 默认值
        titleView.setText("请设置一个值");
        titleView.setTextColor(outerTextColor);
        // Without attributes, icon, title and arrow all share text_color12.
        iconView.setTextColor(outerTextColor);
        arrowView.setTextColor(outerTextColor);

        // The code-only constructor passes null, so such rows keep the placeholder title and
        // default colors.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView, defStyleAttr, defStyleRes);
            applyAttributes(a);
            // The TypedArray goes back to the pool here and must not be read afterwards.
            a.recycle();
        }
    }

    /**
     * Getters hand out the live child views, so changes made through them apply to the row
     * directly.
     */
    public IconText getArrow() {
        return arrowView;
    }

    public TextView getSubTitle() {
        return subTitleView;
    }

    public TextView getTitle() {
        return titleView;
    }

    /**
     * Only the glyph text changes; any rotation set from attributes stays.
     */
    public void setArrowText(String text){
        arrowView.setText(text);
    }

    public void setSubTitle(CharSequence text) {
        subTitleView.setText(text);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public SettingsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public SettingsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }


    private void applyAttributes(TypedArray a) {

        // An unset color attribute falls back to text_color4, overriding the text_color12 default
        // from initView; icon, title and arrow each fall back separately.
        int outerTextColor = a.getColor(R.styleable.SettingsItemView_sivTextColor,
                getResources().getColor(R.color.text_color4));
        titleView.setTextColor(outerTextColor);

        int arrowColor = a.getColor(R.styleable.SettingsItemView_sivArrowTextColor,
                getResources().getColor(R.color.text_color4));
        arrowView.setTextColor(arrowColor);

        int iconColor = a.getColor(R.styleable.SettingsItemView_sivIconColor,
                getResources().getColor(R.color.text_color4));
        iconView.setTextColor(iconColor);

        String title = a.getString(R.styleable.SettingsItemView_sivText);
        titleView.setText(title);

        // sivIcon is the glyph text the IconText shows; an absent value yields null and an empty
        // icon.
        String iconText = a.getString(R.styleable.SettingsItemView_sivIcon);
        iconView.setText(iconText);

        int arrowRotate = a.getInt(R.styleable.SettingsItemView_sivArrowRotate, 0);
        arrowView.setRotation(arrowRotate);

        showDivider = a.getBoolean(R.styleable.SettingsItemView_sivShowDivider, false);

        String subTitle = a.getString(R.styleable.SettingsItemView_sivSubTitle);
        subTitleView.setText(subTitle);

        // The divider is 1dp tall at the bottom, added after the inflated content so it draws over
        // it.
        if (showDivider) {
            View divider = new View(getContext());
            divider.setBackgroundResource(R.color.text_color26);

            addView(divider, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(getResources(), 1),
                    Gravity.BOTTOM));
        }
    }

}
