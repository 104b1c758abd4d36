/*
 * Shows a titled block of text passed in through the launching intent. start stores a title and
 * content under the keys text_title and text_content, and onCreate reads both back to fill the
 * toolbar title and the content view.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;

public class TextDetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.time_detail_content)
    TextView mTimeDetailContent;

    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, TextDetailActivity.class);
        intent.putExtra("text_title", title);
        intent.putExtra("text_content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Binding has to follow setContentView so the annotated fields find their views, because
        // mToolbar and mTimeDetailContent are used right after.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        mTimeDetailContent.setText(getIntent().getStringExtra("text_content"));
        setTitle(getIntent().getStringExtra("text_title"));
    }
}
