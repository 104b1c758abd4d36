/*
 * Screen that shows a tip about updating book data. It inflates its layout, binds its views, makes
 * the toolbar the action bar with an up arrow, and renders an HTML-formatted string resource. It
 * also starts the tip image's frame animation and opens the phone dialer when the phone text is
 * tapped.
 */
package cn.ixbetec.ui.activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class WeChatBookUpdateActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivMainTip)
    ImageView ivMainTip;
    @BindView(R.id.tvSubTip2)
    TextView tvSubTip2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_book_update);
        // Binding must follow setContentView. The toolbar field stays null until this line runs,
        // so setSupportActionBar has to come after it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvSubTip2.setText(Html.fromHtml(getString(R.string.wechat_book_update_data_tip_1)));
        // The frame animation starts only when the image's drawable is an AnimationDrawable; any
        // other drawable stays static.
        if (ivMainTip.getDrawable() instanceof AnimationDrawable)
            ((AnimationDrawable) ivMainTip.getDrawable()).start();
    }

    @OnClick(R.id.tvWeChatTel)
    public void clickTel(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:00000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
