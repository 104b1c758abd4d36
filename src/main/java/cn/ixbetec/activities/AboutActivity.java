/*
 * Shows the about screen: a toolbar with an up button, a version label, and three click handlers
 * that open the help page, the feedback screen and the terms page. onCreate inflates the layout
 * and binds the views before it touches the toolbar or label. onResume and onPause make the
 * analytics calls that every activity in this package makes.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.config.ServiceUrls;

import com.wbtech.ums.UmsAgent;

/**
 * 关于activity
 */
public class AboutActivity extends BaseAppCompatActivity {
    @Bind(R.id.tv_version)
    TextView mTvVersion;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 跳转到AboutActivity
     *
     * @param context context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout; using mTvVersion or toolbar before this line would hit null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The version shown is this fixed literal and is not read from the package info.
        mTvVersion.setText("3.0.5.1");
    }

    /**
     * 帮助按钮点击事件
     *
     * @param view view
     */
    public void clickHelp(View view) {
        // Help and terms both open WebViewActivity with a service URL and a title string from
        // resources; only the URL and the title differ between the two handlers.
        WebViewActivity.startWithMenu(this, ServiceUrls.HELP_URL, getResources().getString(R.string.help), false);
    }

    /**
     * 反馈意见按钮点击事件
     *
     * @param view view
     */
    public void clickFeedback(View view) {
        FeedbackActivity.start(this);
    }

    /**
     * 用户条款按钮点击事件
     *
     * @param view view
     */
    public void clickClause(View view) {
        WebViewActivity.startWithMenu(this, ServiceUrls.CLAUSE_URL, getResources().getString(R.string.clause), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tag joins a fixed prefix with the simple class name, so for this class it reads
        // "PersonalCenter| |AboutActivity".
        UmsAgent.c(this, "PersonalCenter| |" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }

}
