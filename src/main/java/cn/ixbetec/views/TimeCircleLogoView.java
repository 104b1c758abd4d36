/*
 * List item showing a circle's name, its logo loaded by URL, a decorative image picked at random
 * and a shade overlay that can be shown or hidden; initView inflates circle_home_logo_list_item
 * into this layout and looks up the child views that the setters write to.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.PicUtil;

import java.util.Random;

public class TimeCircleLogoView extends LinearLayout {

    private ImageView logoImage;
    private TextView nameView;
    private ImageView logoView;
    private ImageView shadeView;
    Random random = new Random();
    /**
     * Seven decorative drawables shared by every instance.
     */
    static int[] logoResIds = {R.drawable.line_logo_1, R.drawable.line_logo_2, R.drawable.line_logo_3,
            R.drawable.line_logo_4, R.drawable.line_logo_5, R.drawable.line_logo_6, R.drawable.line_logo_7, };

    public TimeCircleLogoView(Context context) {
        super(context);
        initView();
    }


    public TimeCircleLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeCircleLogoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.circle_home_logo_list_item, this);
        // Sets wrap-content size on this view itself; a parent that adds it with its own params
        // replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        logoImage = (ImageView) findViewById(R.id.image_logo);
        nameView = (TextView) findViewById(R.id.tv_name);
        logoView = (ImageView) findViewById(R.id.iv_logo);
        shadeView = (ImageView) findViewById(R.id.iv_shade);
        // Picks one of the seven drawables once per instance, so the image does not change when
        // the item is rebound.
        logoImage.setImageResource(logoResIds[random.nextInt(logoResIds.length)]);
    }

    public void setCircleName(String name) {
        nameView.setText(name);
    }

    public void setLogo(String logo) {
        System.out.println("\u037c\u01ac:" + logo);
        // A null or empty logo shows the circle_temp_bg drawable with no network load.
        if (logo == null || logo.equals("")) {
            logoView.setImageResource(R.drawable.circle_temp_bg);
        } else {
            PicUtil.getPicasso().a(logo).a().c().b(R.drawable.circle_temp_bg).a(logoView);
        }
    }

    public void setShade(boolean show) {
        if (show) {
            shadeView.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden shade takes no layout space.
            shadeView.setVisibility(GONE);
        }
    }
}
