/*
 * Guides the user through adding a WeChat account as a friend, then reports success to the screen
 * that started it for a result. onCreate reads the account names and rebind flag from the intent,
 * fills the tip text and sizes the step pager. A Timer rotates the tips: it is cancelled on pause
 * and destroy, and a rotation task is posted five seconds after each resume. Opening WeChat copies
 * the account name to the clipboard first, and the follow confirmation either calls the bind API
 * again or returns RESULT_OK directly.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.WeChatBindResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.utils.rx.RxSchedulers;

import java.util.Timer;

public class WeChatAddFriendActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.mStep)
    TextView mStep;
    @Bind(R.id.mTvTip)
    TextView mTvTip;
    @Bind(R.id.mBtnOpenWeChat)
    Button mBtnOpenWeChat;
    @Bind(R.id.mLlAddFriend)
    LinearLayout mLlAddFriend;
    @Bind(R.id.mLlHadAttention)
    LinearLayout mLlHadAttention;

    /**
     * At most one Timer is kept; it is null until rotation first starts, and startTipRotation,
     * onPause and onDestroy all cancel it.
     */
    Timer timer;
    WeChatAddFriendHandler handler;

    String weChatName;
    String tfWeChatName;
    String tfWeChatNickName;
    final int maxRetryCount = 5;
    /**
     * Chooses what clickAttention does: true re-runs the bind request and finishes only on
     * success, false returns RESULT_OK at once.
     */
    boolean isReBind = false;

    int[] stepImageIds = {
            R.drawable.ic_step1,
            R.drawable.ic_step2
    };

    /**
     * The context must be an Activity, since it is cast in order to start this screen for a
     * result; the caller later receives requestCode together with RESULT_OK.
     */
    public static void start(Context context, String weChatName,
                             String tfWeChatName,String tfWeChatNickName, boolean isReBind, int requestCode){
        Intent intent = new Intent(context, WeChatAddFriendActivity.class);
        intent.putExtra("wechat_name", weChatName);
        intent.putExtra("tf_wechat_name", tfWeChatName);
        intent.putExtra("tf_wechat_nick_name", tfWeChatNickName);
        intent.putExtra("is_re_bind", isReBind);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat_add_friend);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("添加好友");

        // Missing string extras come back as null, and a missing rebind flag defaults to false.
        weChatName = getIntent().getStringExtra("wechat_name");
        tfWeChatName = getIntent().getStringExtra("tf_wechat_name");
        tfWeChatNickName = getIntent().getStringExtra("tf_wechat_nick_name");
        isReBind = getIntent().getBooleanExtra("is_re_bind", false);

        // Created before any click handler can post a message to it.
        handler = new WeChatAddFriendHandler(this);
        // The resource string is formatted with tfWeChatName and then parsed as HTML, so any
        // markup in it is rendered.
        mTvTip.setText(Html.fromHtml(getString(R.string.get_the_ixbetec_wechat, tfWeChatName)));

        mViewPager.setAdapter(new TipPagerAdapter(this));
        // pager spans the screen minus side margins and keeps a 512:398 aspect ratio
        int width = DensityUtil.getScreenWidth(this) - DensityUtil.dpToPx(getResources(), 84.0F);
        // Multiplying before dividing keeps integer precision: on a 1080 px screen at density 3,
        // width = 1080 - 252 = 828 and height = 828 * 398 / 512 = 643.
        int height = width * 398 / 512;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // The two 42 dp margins add up to the 84 dp taken off the width, so the pager stays
        // centred.
        layoutParams.setMargins(DensityUtil.dpToPx(getResources(), 42.0F), 0, DensityUtil.dpToPx(getResources(), 42.0F), 0);
        mViewPager.setLayoutParams(layoutParams);
        mViewPager.addOnPageChangeListener(new TipPageChangeListener(this));
    }

    /**
     * rotationSpeed is in seconds. A cancelled Timer can't take new tasks, so any old one is
     * cancelled and a fresh Timer is created.
     */
    private void startTipRotation(int rotationSpeed) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.purge();
        // With zero delay the first tip change runs at once; a speed of 3 repeats every 3000 ms. A
        // speed of zero or less throws IllegalArgumentException.
        timer.scheduleAtFixedRate(new TipRotateTask(this), 0, rotationSpeed * 1000);
    }


    public void clickOpenWeChat(View view) {
        // copy the account name so the user can paste it into WeChat's search
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("newPlainTextLabel", tfWeChatName);
        clipboardManager.setPrimaryClip(clipData);
        // This returns null when no WeChat package is installed, which is the case the toast
        // reports.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(intent);
            // Message 1 is posted one second later, and only when WeChat was actually launched.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    public void clickAttention(View view) {
        if (isReBind) {
            // Failures only show a toast and leave the screen open, so the user can tap again.
            addSubscription(apiService.bindWeChat(weChatName)
                    .a(RxSchedulers.applySchedulers())
                    .a(this::handleBindResponse, throwable -> Toast.makeText(this, "绑定失败", Toast.LENGTH_SHORT).show()));
        } else {
            setResult(Activity.RESULT_OK);
            WeChatAddFriendActivity.this.finish();
        }
    }

    /**
     * On failure the server's info text is shown and the activity stays open without setting a
     * result.
     */
    private void handleBindResponse(WeChatBindResponse response) {
        if (response.success()) {
            setResult(Activity.RESULT_OK);
            WeChatAddFriendActivity.this.finish();
        } else {
            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops tip rotation while the screen is not visible; onResume schedules it again.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts a new delayed task on the pager's view queue.
        mViewPager.postDelayed(new StartTipRotationTask(this), 5000);
    }

    @Override
    public void onDestroy() {
        // Cancels the timer before the superclass teardown, so no rotation tick fires after
        // destruction.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        // Up in the toolbar goes through onBackPressed, so it also closes the follow panel before
        // it leaves the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            flag = true;
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // isShown is true only when the view and every ancestor are visible. In that case back
        // returns to the add-friend panel instead of closing.
        if (mLlHadAttention.isShown()) {
            mLlHadAttention.setVisibility(View.GONE);
            mLlAddFriend.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

}
