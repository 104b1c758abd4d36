/*
 * Shows a scanning guide screen whose toolbar acts as the action bar, with an up arrow.
 * startScanGuide opens it from any Context.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

/**
 * 扫码教程
 */
public class ScanGuideActivity extends BasePresenterAppCompatActivity {
    public static void startScanGuide(Context context) {
        context.startActivity(new Intent(context, ScanGuideActivity.class));
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_guide);
        // Binding must follow setContentView, since the toolbar field is looked up in the inflated
        // layout and setSupportActionBar needs it below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
