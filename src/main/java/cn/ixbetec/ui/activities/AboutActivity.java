/*
 * Shows an about screen with a toolbar, a fixed version label, and handlers that open
 * FeedbackActivity or open the terms, help and privacy pages in WebViewActivity. A counter on the
 * app icon opens DeviceCheckActivity after the fifteenth tap.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.home.DeviceCheckActivity;

/**
 * 说明：关于我们
 */
public class AboutActivity extends BasePresenterAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tvVersion)
    TextView mTvVersion;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public void clickClause(View view) {
        WebViewActivity.startWebView(this, WebUrls.clauseUrl, getResources().getString(R.string.terms_of_clause), false);
    }

    public void clickFeedback(View view) {
        FeedbackActivity.start(this);
    }

    public void clickHelp(View view) {
        WebViewActivity.startWebView(this, WebUrls.helpUrl, getResources().getString(R.string.help), false);
    }

    public void clickPrivacy(View view) {
        WebViewActivity.startWebView(this, WebUrls.agreementUrl, getResources().getString(R.string.terms_of_privacy), false);
    }


    /**
     * The views are bound before the toolbar is used, because toolbar is a ButterKnife field that
     * stays null until ButterKnife.bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTvVersion.setText("4.6.1");
        findViewById(R.id.iv_icon).setOnClickListener(this);
    }

    /**
     * Counts taps on the icon and lasts only as long as this instance.
     */
    int clickCount = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_icon) {
            // The pre-increment makes the fifteenth tap open the device check, and resetting to
            // zero lets another fifteen taps open it again.
            if (++clickCount == 15) {
                DeviceCheckActivity.start(this);
                clickCount = 0;
            }
        }
    }
}
