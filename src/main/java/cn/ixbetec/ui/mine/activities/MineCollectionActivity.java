/*
 * Shows the collection screen with a toolbar and up navigation, and records usage statistics.
 * onCreate stores an exposure record, onResume marks a start time, and onPause stores a stay-time
 * record built from that start time.
 */
package cn.ixbetec.ui.mine.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * 我的收藏
 */
public class MineCollectionActivity extends BasePresenterAppCompatActivity {


    public static void start(Context context) {
        Intent starter = new Intent(context, MineCollectionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minecollection);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Stores one exposure record each time the activity is created, using a fixed event code
        // and the value 6.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_024", 6));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The stay time comes from StatisticsTimeUtils, whose start time onResume sets, so each
        // pause records the span since the last resume.
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_032", 6, StatisticsTimeUtils.getStayTime()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsTimeUtils.setStartTime();
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
}
