/*
 * Shows a full text under a title on a toolbar screen. start packs both strings into the launching
 * Intent under text_title and text_content. onCreate inflates the layout, binds the views,
 * installs the toolbar as the action bar, then reads the same two keys back.
 */
package cn.ixbetec.ui.times.timedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class TextDetailActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.time_detail_content)
    TextView mTimeDetailContent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    public static void start(Context context, String title, String text) {
        Intent starter = new Intent(context, TextDetailActivity.class);
        starter.putExtra("text_title", title);
        starter.putExtra("text_content", text);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_detail);
        ButterKnife.bind(this);
        // The toolbar must become the action bar first; the next two calls act on it through
        // getSupportActionBar.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        mTimeDetailContent.setText(getIntent().getStringExtra("text_content"));
        setTitle(getIntent().getStringExtra("text_title"));
    }
}
