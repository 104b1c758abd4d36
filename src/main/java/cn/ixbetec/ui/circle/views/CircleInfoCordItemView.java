/*
 * A form row with a name, an optional "primary" marker, an optional right arrow and a subtitle.
 * The subtitle is shown either in a read-only TextView or in an editable EditText.
 * setShowRightArrow picks which of the two is visible, and setSubTitle writes the same text to
 * both so either one shows it. The XML constructors read four styleable attributes to set up the
 * row. An arbitrary object can also be attached to the row and read back.
 */
package cn.ixbetec.ui.circle.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class CircleInfoCordItemView extends FrameLayout {
    @BindView(R.id.tv_primary)
    TextView tvPrimary;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.et_sub_title)
    public EditText etSubTitle;

    /**
     * This is the caller-supplied payload for the row; getObject returns "" in place of null.
     */
    private Object object;

    public CircleInfoCordItemView(Context context) {
        super(context);
        initView();
    }

    public CircleInfoCordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the XML constructors read attributes; the Context-only constructor just inflates.
        applyAttributes(context, attrs, 0, 0);
    }

    public CircleInfoCordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr, 0);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        initView();
        // Attributes are read by index in their styleable order: 0 is primary, 1 is name, 2 is
        // showRightArrow and 3 is the subtitle hint.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleInfoCordItemView, defStyleAttr, defStyleRes);
        if (a == null) {
            return;
        }
        boolean showRightArrow = a.getBoolean(2, false);
        tvName.setText(a.getText(1));
        CharSequence hint = a.getText(3);
        // Attribute 3 supplies both the initial subtitle text and the hint; a missing or empty
        // value becomes "".
        setSubTitle(TextUtils.isEmpty(hint) ? "" : hint.toString());
        setName(a.getText(1).toString());
        setIsPrimary(a.getBoolean(0, false));
        setShowRightArrow(showRightArrow);
        setSubTitleHint(TextUtils.isEmpty(hint) ? "" : hint.toString());
        // The array is recycled only after every read, since values cannot be read after recycle.
        a.recycle();
    }

    public String getName() {
        return tvName.getText().toString();
    }

    public Object getObject() {
        // Callers never receive null from this getter.
        return object == null ? "" : object;
    }

    public String getSubTitle() {
        return tvSubTitle.getText().toString();
    }

    public void setIsPrimary(boolean isShow) {
        tvPrimary.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Passing true shows the arrow and the editable subtitle and hides the static one; passing
     * false does the reverse.
     */
    public void setShowRightArrow(boolean showRightArrow) {
        ivRightArrow.setVisibility(showRightArrow ? VISIBLE : GONE);
        etSubTitle.setVisibility(showRightArrow ? VISIBLE : GONE);
        tvSubTitle.setVisibility(showRightArrow ? GONE : VISIBLE);
    }

    public void setSubTitle(String subTitle) {
        tvSubTitle.setText(subTitle);
        // Both subtitle views get the same text, so switching modes later still shows it.
        etSubTitle.setText(subTitle);
    }

    public void setSubTitleHint(String subTitleHint) {
        etSubTitle.setHint(subTitleHint);
    }

    private void initView() {
        // The layout is inflated into this view before bind, and the view defaults to full width
        // and wrapped height.
        inflate(getContext(), R.layout.view_circle_info_cord_item, this);
        ButterKnife.bind(this);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean isInEditMode() {
        // Always reports edit mode, whatever the host.
        return true;
    }
}
