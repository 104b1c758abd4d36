/*
 * Horizontal, centred, clickable control built in code: an @ icon followed by a count label,
 * created by initView in every constructor. The count starts at 0 and changes through setAtCount.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;

/**
 * @ somebody view
 */
public class AtView extends LinearLayout {

    private ImageView iconView;
    private TextView countView;

    public AtView(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        //add icon view
        iconView = new ImageView(getContext());
        iconView.setImageResource(R.drawable.ic_at);
        int spaceNormal = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        // Horizontal padding uses the normal spacing dimension; vertical padding is 10 raw pixels,
        // not dp.
        iconView.setPadding(spaceNormal, 10, spaceNormal, 10);
        addView(iconView);

        //add count view
        countView = new TextView(getContext());
        countView.setTextColor(getContext().getResources().getColor(R.color.text_color12));
        countView.setSingleLine(true);
        // setTextSize without a unit is read as scaled pixels (sp).
        countView.setTextSize(14);
        addView(countView);

        // Makes the whole row a single click target rather than the icon or label alone.
        setClickable(true);

        setAtCount(0);
    }

    public void setAtCount(int count){
        // Counts above 99 show as 99+, and zero or negative counts show 0: 5 shows 5, 150 shows
        // 99+, and -3 shows 0.
        if(count > 0){
            String text = count > 99 ? "99+" : String.valueOf(count);
            countView.setText(text);
        }else{
            countView.setText("0");
        }
    }

    public AtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AtView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
