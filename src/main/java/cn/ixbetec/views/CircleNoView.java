/*
 * Page-number circle: a layout inflated into this RelativeLayout supplies circleImage and
 * numberText. setCircleNo picks the circle drawable by digit, and setDefaultCircle shows a
 * fallback drawable.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixbetec.R;

/**
 * 页码圆圈自定义view
 */
public class CircleNoView extends RelativeLayout{

    public ImageView circleImage;
    public TextView numberText;

    //页码圆圈资源id
    static int[] circleResIds = {
                                 R.drawable.circle_1,R.drawable.circle_2,
                                 R.drawable.circle_3,R.drawable.circle_4,
                                 R.drawable.circle_5,R.drawable.circle_6,
                                 R.drawable.circle_7,R.drawable.circle_8,
                                 R.drawable.circle_9,R.drawable.circle_0};
    public CircleNoView(Context context) {
        super(context);
        initViews();
    }

    public CircleNoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CircleNoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化圆圈控件
     */
    private void initViews(){
        // Each constructor calls this, so both fields are assigned before any setter runs.
        inflate(getContext(),R.layout.view_circleno, this);
        circleImage = (ImageView)findViewById(R.id.circleImage);
        numberText = (TextView)findViewById(R.id.numberText);
    }

    /**
     *  根据页码设置圆圈背景图
     * @param page  数字指页码
     */
    public void setCircleNo(String page){

        // page must be a decimal string from 0 to 9: parseInt throws NumberFormatException on
        // non-numbers, and values outside 0..9 fall outside the ten-entry array. "3" selects the
        // fourth entry.
        int index = Integer.parseInt(page);
        circleImage.setImageResource(circleResIds[index]);
    }
    public void setDefaultCircle() {
    	 circleImage.setImageResource(R.drawable.time_circle);
    }
}
