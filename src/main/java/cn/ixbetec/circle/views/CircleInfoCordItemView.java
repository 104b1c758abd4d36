/*
 * A full-width row showing a name, an optional primary badge and a subtitle. The subtitle appears
 * either as plain text or, when the right arrow is on, as an editable field that also uses it as a
 * hint. XML attributes are read by index: 0 name, 1 subtitle, 2 primary flag, 3 arrow flag. Any
 * object can be attached with setObject.
 */
package cn.ixbetec.circle.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class CircleInfoCordItemView extends FrameLayout {



    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;
    @Bind(R.id.iv_arrow_right)
    ImageView ivRightArrow;
    @Bind(R.id.et_sub_title)
    public EditText etSubTitle;
    @Bind(R.id.tv_primary)
    TextView tvPrimary;
    //额外的一个对象

    private Object tag;

    public CircleInfoCordItemView(Context context) {
        super(context);

        // The one-argument constructor only inflates; no attributes are read, so the views keep
        // the layout's defaults until the setters are called.
        inflateLayout();
    }

    public CircleInfoCordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs,0,0);
    }

    public CircleInfoCordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs,defStyleAttr,0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflation comes first because every setter below writes to the bound views.
        inflateLayout();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleInfoCordItemView, defStyleAttr, defStyleRes);
        if (typedArray != null) {
            boolean showRightArrow = typedArray.getBoolean(3, false);
            tvName.setText(typedArray.getText(0));
            CharSequence subTitle = typedArray.getText(1);
            // A missing or empty subtitle becomes an empty string, and the same value is later set
            // as the edit field's hint.
            setSubTitle(TextUtils.isEmpty(subTitle) ? "" : subTitle.toString());
            setName(typedArray.getText(0).toString());
            setIsPrimary(typedArray.getBoolean(2, false));
            setShowRightArrow(showRightArrow);
            setSubTitleHint(TextUtils.isEmpty(subTitle) ? "" : subTitle.toString());

            typedArray.recycle();
        }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.layout_circle_info_card_item, this);
        ButterKnife.bind(this);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, with the height fitted
        // to the content.
        setLayoutParams(new LayoutParams(-1,-2));
    }

    public void setName(String name){
        tvName.setText(name);
    }

    public String getName(){
        return tvName.getText().toString();
    }

    public void setIsPrimary(boolean isPrimary){
        tvPrimary.setVisibility(isPrimary ? VISIBLE : GONE);
    }

    public void setSubTitle(String subTitle){
        tvSubTitle.setText(subTitle);
        etSubTitle.setText(subTitle);
    }

    /**
     * Reads the plain text view, so it returns what setSubTitle last set, not what the user typed
     * into etSubTitle.
     */
    public String getSubTitle(){
        return tvSubTitle.getText().toString();
    }

    /**
     * The arrow and the edit field are shown together and the plain subtitle the opposite way, so
     * true makes the subtitle editable and false shows it as read-only text.
     */
    public void setShowRightArrow(boolean showRightArrow) {
        ivRightArrow.setVisibility(showRightArrow ? VISIBLE : GONE);
        etSubTitle.setVisibility(showRightArrow ? VISIBLE : GONE );
        tvSubTitle.setVisibility(showRightArrow ? GONE : VISIBLE );
    }

    public void setSubTitleHint(String subTitleHint){
        etSubTitle.setHint(subTitleHint);
    }

    public void setObject(Object tag) {
        this.tag = tag;
    }

    public Object getObject() {
        // Returns an empty string instead of null when no object was set.
        return tag == null ? "" : tag;
    }
}
