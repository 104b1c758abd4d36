/*
 * Settings screen with two groups of three rows (auto, high, low), one group for upload picture
 * quality and one for viewing quality. Tapping a row hides the "ivSex" marker in every row of its
 * group, shows it in the tapped row, and saves that row's tag as an int preference. onCreate
 * restores the saved choice by treating the stored value as an index into arrays ordered auto,
 * low, high.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class PicQualityActivity extends BasePresenterAppCompatActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, PicQualityActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rlPQAuto)
    RelativeLayout rlPQAuto;
    @BindView(R.id.rlPQHigh)
    RelativeLayout rlPQHigh;
    @BindView(R.id.rlPQLow)
    RelativeLayout rlPQLow;
    @BindView(R.id.rlVPAuto)
    RelativeLayout rlVPAuto;
    @BindView(R.id.rlVPHigh)
    RelativeLayout rlVPHigh;
    @BindView(R.id.rlVPLow)
    RelativeLayout rlVPLow;
    @BindView(R.id.toolbar)
    Toolbar        toolbar;

    /**
     * The array order is auto, low, high, so stored preference values index straight into it.
     */
    RelativeLayout[] pqViews = new RelativeLayout[3];
    RelativeLayout[] vpViews = new RelativeLayout[3];

    public void clickPQ(View view) {
        rlPQAuto.findViewById(R.id.ivSex).setVisibility(View.GONE);
        rlPQHigh.findViewById(R.id.ivSex).setVisibility(View.GONE);
        rlPQLow.findViewById(R.id.ivSex).setVisibility(View.GONE);

        view.findViewById(R.id.ivSex).setVisibility(View.VISIBLE);

        // The row's tag must be a String that parses as an int, or this throws; that number
        // becomes the stored value.
        PreferenceUtils.putInt("upload_pic_quality", Integer.valueOf((String) view.getTag()));
    }

    public void clickVP(View view) {
        rlVPAuto.findViewById(R.id.ivSex).setVisibility(View.GONE);
        rlVPHigh.findViewById(R.id.ivSex).setVisibility(View.GONE);
        rlVPLow.findViewById(R.id.ivSex).setVisibility(View.GONE);

        view.findViewById(R.id.ivSex).setVisibility(View.VISIBLE);

        PreferenceUtils.putInt("view_pic_quality", Integer.valueOf((String) view.getTag()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_quality);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pqViews[0] = rlPQAuto;
        pqViews[1] = rlPQLow;
        pqViews[2] = rlPQHigh;
        vpViews[0] = rlVPAuto;
        vpViews[1] = rlVPLow;
        vpViews[2] = rlVPHigh;

        // Replays a click on the saved row to show its marker, which also writes the same value
        // back. A stored value outside 0–2 would go past the three-slot array.
        clickPQ(pqViews[PreferenceUtils.getInt("upload_pic_quality", 0)]);
        clickVP(vpViews[PreferenceUtils.getInt("view_pic_quality", 0)]);
    }
}
