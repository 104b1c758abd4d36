/*
 * Builds its layout in code, a toolbar above a scrolling column of picture, slogan and summary,
 * and fetches the content once in onCreate. The request's subscription is handed to
 * addSubscription. The result fills the three views only when the response reports success; a
 * failure is only logged, and the views stay empty.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import com.bumptech.glide.Glide;

/**
 * The brand's introduction from the home top bar: picture, slogan and summary (index/timeIndex).
 */
public class BrandIntroductionActivity extends BasePresenterAppCompatActivity {
    private ImageView imageView;
    private TextView sloganView;
    private TextView summaryView;

    public static void open(Context context) {
        context.startActivity(new Intent(context, BrandIntroductionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        content.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sloganView = new TextView(this);
        content.addView(sloganView);
        summaryView = new TextView(this);
        content.addView(summaryView);
        scroll.addView(content);
        // A height of 0 with weight 1 gives the scroll view all the height left under the toolbar.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so it is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // compose(SchedulerTransformers.io()) runs the request off the main thread and delivers
        // the result on it, which the view updates below need.
        addSubscription(apiService.getTimeIndex()
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // An unsuccessful response changes nothing and shows no message.
                    if (response.success()) {
                        // The same placeholder shows while the image loads and when the URL fails.
                        Glide.with(this).load(response.getImgUrl()).placeholder(R.drawable.bg_default_holder_img).error(R.drawable.bg_default_holder_img).into(imageView);
                        sloganView.setText(response.getSlogan());
                        summaryView.setText(response.getSummary());
                    }
                }, throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable)));
    }
}
