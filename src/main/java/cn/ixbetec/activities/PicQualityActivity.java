/*
 * A settings screen with two single-choice groups of three rows, one for upload picture quality
 * and one for viewing picture quality, each saved as an int in UserPrefs. onCreate binds the views
 * and fills two arrays indexed by the stored value. It then replays the saved choice through
 * clickPQ and clickVP so the check marks match the prefs. Each click hides the iv_pq marker in all
 * three rows of its group, shows it in the given row and saves that row's tag as the new value.
 * onResume and onPause report the screen to UmsAgent.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.utils.UserPrefs;

import com.wbtech.ums.UmsAgent;

public class PicQualityActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_PQ_auto)
    RelativeLayout rlPQAuto;
    @Bind(R.id.rl_PQ_high)
    RelativeLayout rlPQHigh;
    @Bind(R.id.rl_PQ_low)
    RelativeLayout rlPQLow;
    @Bind(R.id.rl_VP_auto)
    RelativeLayout rlVPAuto;
    @Bind(R.id.rl_VP_high)
    RelativeLayout rlVPHigh;
    @Bind(R.id.rl_VP_low)
    RelativeLayout rlVPLow;
    /**
     * Filled in onCreate after binding. A row's tag must equal its index here, or replaying a
     * saved value would select one row and save another.
     */
    RelativeLayout[] uploadQualityViews = new RelativeLayout[3];
    RelativeLayout[] viewQualityViews = new RelativeLayout[3];

    public static void start(Context context) {
        context.startActivity(new Intent(context, PicQualityActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_quality);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // array index matches the stored quality value: 0 auto, 1 low, 2 high
        uploadQualityViews[0] = rlPQAuto;
        uploadQualityViews[1] = rlPQLow;
        uploadQualityViews[2] = rlPQHigh;
        viewQualityViews[0] = rlVPAuto;
        viewQualityViews[1] = rlVPLow;
        viewQualityViews[2] = rlVPHigh;

        // With nothing saved the default 0 selects the auto row. Replaying writes the row's tag
        // back to the same key, so a stored value round-trips unchanged.
        clickPQ(uploadQualityViews[UserPrefs.getInt("upload_pic_quality", 0)]);
        clickVP(viewQualityViews[UserPrefs.getInt("view_pic_quality", 0)]);
    }

    public void clickPQ(View view) {
        // All three markers are hidden first, so exactly one row in the group shows the check
        // after the call.
        rlPQAuto.findViewById(R.id.iv_pq).setVisibility(View.GONE);
        rlPQHigh.findViewById(R.id.iv_pq).setVisibility(View.GONE);
        rlPQLow.findViewById(R.id.iv_pq).setVisibility(View.GONE);
        view.findViewById(R.id.iv_pq).setVisibility(View.VISIBLE);
        // The tag must be a String holding an integer. Integer.valueOf throws
        // NumberFormatException for anything else, including a missing tag.
        UserPrefs.putInt("upload_pic_quality", Integer.valueOf((String) view.getTag()));
    }

    public void clickVP(View view) {
        // Same steps as clickPQ, for the viewing group and its own prefs key.
        rlVPAuto.findViewById(R.id.iv_pq).setVisibility(View.GONE);
        rlVPHigh.findViewById(R.id.iv_pq).setVisibility(View.GONE);
        rlVPLow.findViewById(R.id.iv_pq).setVisibility(View.GONE);
        view.findViewById(R.id.iv_pq).setVisibility(View.VISIBLE);
        UserPrefs.putInt("view_pic_quality", Integer.valueOf((String) view.getTag()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is a fixed prefix joined with the class's simple name, here ending in
        // PicQualityActivity.
        UmsAgent.c(this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
