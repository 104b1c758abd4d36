/*
 * Shows an introduction page for the magic calendar in a WebView and, when the launching intent
 * asks for it, a bottom bar whose button opens the create dialog. start builds the intent carrying
 * the isShow flag, and onCreate reads it back after binding the views through Butter Knife. After
 * each page finishes loading, an injected script hides the page's own header and footer, so only
 * the body shows under the native toolbar.
 */
package cn.ixbetec.ui.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.book.dialogs.CreateMagicCalendarDialog;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 魔法台历介绍页面
 */
public class MagicCalendarIntroduceActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_start)
    AppCompatButton btnStart;
    @BindView(R.id.ll_create_now)
    LinearLayout llCreateNow;

    private boolean showCreateNow;
    private String url;

    /**
     * The extra key must match the one onCreate reads; passing false hides the create bar.
     */
    public static void start(Activity activity, boolean isShow) {
        Intent intent = new Intent(activity, MagicCalendarIntroduceActivity.class);
        intent.putExtra("isShow", isShow);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_calendar_deital);
        // Must run before any view field is used, since the fields stay null until bound.
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setTitle("魔法台历详情");

        // Defaults to true, so an intent without the extra still shows the create bar.
        showCreateNow = getIntent().getBooleanExtra("isShow", true);

        url = "http://m.photobook.example/indexDesc/magicCalendar";
        //js调用
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils2.logDebug("DEBUG", "url : " + url);
                // Relies on the page providing jQuery; the script runs on every finished load,
                // including pages reached through links.
                webView.loadUrl("javascript: $(document).ready((function(){" +
                        "$(\".indexTop\").hide();" +
                        "$(\".indexTopBg\").hide();" +
                        "$(\".foot\").hide();" +
                        "})());");
            }
        });
        // JavaScript must be on for the hiding script above to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
        }
        webView.loadUrl(url);

        if (showCreateNow) {
            llCreateNow.setVisibility(View.VISIBLE);
            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment fragmentDialog = CreateMagicCalendarDialog.newInstance();
                    fragmentDialog.setCancelable(true);
                    fragmentDialog.show(getSupportFragmentManager(),
                            "jumpToMagicCalendar");
                }
            });
        } else {
            llCreateNow.setVisibility(View.GONE);
        }
    }

}
