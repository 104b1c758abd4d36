/*
 * Caches one inflated row's widgets for CircleAdapter, so getView looks them up only once per row
 * view.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.ScaledImageView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

class CircleAdapter$ViewHolder {
    ScaledImageView circleItemBg;
    TextView circleItemNum;
    RoundedImageView circleItemLogo;
    TextView circleItemName;
    LinearLayout circleItemVerify;
    TextView applyRefuseReason;
    LinearLayout circleItemRefuse;
    Button circleCancel;
    Button circleCancelApply;
    Button circleApply;
    RelativeLayout circleBg;
    TextView applyingName;

    CircleAdapter$ViewHolder(View view)
    {
        // ButterKnife.inject finds the generated CircleAdapter$ViewHolder$$ViewInjector for this
        // class, which assigns every field; the fields are package-private so that class can reach
        // them.
        ButterKnife.inject(this, view);
    }
}
