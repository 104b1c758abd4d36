/*
 * Builds one row of the mine page from the view_mine_item layout: title, subtitle, image icon,
 * arrow glyph and red dot. Each constructor passes its arguments to initView, which inflates the
 * layout into this view, finds the children, sets a placeholder title and color, and, only when
 * XML attributes are given, reads the SettingsItemView styleable through applyAttributes. After
 * construction callers can change only the subtitle and the red dot.
 */
package cn.ixbetec.ui.mine.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.views.IconText;

/**
 * 发现 Item
 */
public class MineItemView extends FrameLayout {

    private TextView titleView;
    private TextView subTitleView;
    private ImageView iconView;
    private IconText arrowView;
    private TextView redPointView;
    private boolean showDivider = false;

    public MineItemView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflating with this as root attaches the layout's children to this view and returns it,
        // so the lookups below search this view's own tree.
        View view = FrameLayout.inflate(context, R.layout.view_mine_item, this);
        // text_color12 is the color for title and arrow when the row is built from code without
        // attributes.
        int outerTextColor = context.getResources().getColor(R.color.text_color12);

        titleView = ButterKnife.findById(view, R.id.tv_title);
        arrowView = ButterKnife.findById(view, R.id.tv_arrow);
        subTitleView = ButterKnife.findById(view, R.id.tv_sub_title);
        redPointView = ButterKnife.findById(view, R.id.red_point);

        iconView = ButterKnife.findById(view, R.id.iv_icon);
        // 默认值
        titleView.setText("请设置一个值");
        titleView.setTextColor(outerTextColor);
        arrowView.setTextColor(outerTextColor);

        // The code-only constructor passes null, so such rows keep the placeholder title.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView, defStyleAttr, defStyleRes);
            applyAttributes(a);
            // The TypedArray is returned to the pool here and must not be read afterwards.
            a.recycle();
        }
    }

    public TextView getSubTitle() {
        return subTitleView;
    }

    /**
     * INVISIBLE keeps the dot's space, so showing or hiding it does not shift the rest of the row.
     */
    public void setRedPointShow(boolean isShow) {
        if (isShow) {
            redPointView.setVisibility(VISIBLE);
        } else {
            redPointView.setVisibility(INVISIBLE);
        }
    }

    public void setSubTitle(CharSequence text) {
        subTitleView.setText(text);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }


    private void applyAttributes(TypedArray a) {

        // In XML rows an unset sivTextColor falls back to text_color4, not to the text_color12 set
        // in initView, so the title and arrow end up text_color4.
        int outerTextColor = a.getColor(R.styleable.SettingsItemView_sivTextColor,
                getResources().getColor(R.color.text_color4));
        titleView.setTextColor(outerTextColor);

        int arrowColor = a.getColor(R.styleable.SettingsItemView_sivArrowTextColor,
                getResources().getColor(R.color.text_color4));
        arrowView.setTextColor(arrowColor);

        int iconColor = a.getColor(R.styleable.SettingsItemView_sivIconColor,
                getResources().getColor(R.color.text_color4));

        // An absent sivText yields null, which blanks the placeholder title.
        String title = a.getString(R.styleable.SettingsItemView_sivText);
        titleView.setText(title);

        // With no sivIconImgRes the id is 0, which leaves the icon without an image.
        int iconResource = a.getResourceId(R.styleable.SettingsItemView_sivIconImgRes, 0);
        iconView.setImageResource(iconResource);

        // Rotation is in degrees clockwise; for example 90 turns the arrow a quarter turn.
        int arrowRotate = a.getInt(R.styleable.SettingsItemView_sivArrowRotate, 0);
        arrowView.setRotation(arrowRotate);

        showDivider = a.getBoolean(R.styleable.SettingsItemView_sivShowDivider, false);

        String subTitle = a.getString(R.styleable.SettingsItemView_sivSubTitle);
        subTitleView.setText(subTitle);

        boolean showRedPoint = a.getBoolean(R.styleable.SettingsItemView_sivShowRedPoint, false);
        if (showRedPoint) {
            redPointView.setVisibility(VISIBLE);
        } else {
            redPointView.setVisibility(INVISIBLE);
        }

        // The divider is 1dp tall, pinned to the bottom, and added after the inflated content so
        // it draws over it; it is added once per construction.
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
