/*
 * Guides the user through adding a given account as a WeChat friend. A two-page ViewPager of step
 * images turns by itself, and a button copies the target account name to the clipboard and
 * launches WeChat. A confirmation panel then asks the user to finish. A background Timer posts
 * message 0 to AutoScrollHandler every five seconds to turn the page, and clickOpenWeChat posts
 * message 1 a second after launching to swap mLlAddFriend for mLlHadAttention. onResume schedules
 * the timer start five seconds later and onPause and onDestroy cancel it, so paging runs only
 * while the screen is in front. Callers open it through start and get RESULT_OK once the user
 * confirms, after a bindWeChat request when is_re_bind is true.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class WeChatAddFriendActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTip2)
    TextView mTvTip;
    @BindView(R.id.btnOpenWeChat)
    Button mBtnOpenWeChat;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_step)
    TextView mStep;
    @BindView(R.id.ll_add_friend)
    LinearLayout mLlAddFriend;
    @BindView(R.id.ll_had_attention)
    LinearLayout mLlHadAttention;
    /**
     * Drawables for the pager pages, in order. The array length sets both the adapter count and
     * the modulus the handler uses to wrap from the last page back to the first.
     */
    int[] stepImages = {
            R.drawable.wechat_add_friend_step_1,
            R.drawable.wechat_add_friend_step_2
    };
    /**
     * Account sent to bindWeChat, but only in rebind mode.
     */
    String wechatName;
    /**
     * Target account name: formatted into the tip text and copied to the clipboard before WeChat
     * is opened.
     */
    String tfWeChatName;
    /**
     * When true, confirming first calls bindWeChat and returns RESULT_OK only if the server
     * reports success; when false, confirming returns RESULT_OK at once.
     */
    boolean isReBind = false;
    /**
     * Replaced with a new Timer on every startAutoScroll, because a cancelled Timer cannot be
     * scheduled again.
     */
    Timer autoScrollTimer;
    /**
     * Timer tasks run off the main thread, so they only post messages here and the handler does
     * the view changes on the thread that created it in onCreate.
     */
    private AutoScrollHandler handler;
    /**
     * Posted on the pager by onResume with a 5000 ms delay and removed in onPause, so leaving the
     * screen before then never starts the timer.
     */
    private final Runnable startAutoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            startAutoScroll(5);
        }
    };

    /**
     * Turns the page every s seconds. The first task runs with zero delay, so the page advances as
     * soon as this is called; with s = 5 the period is 5 * 1000 = 5000 ms.
     */
    private void startAutoScroll(int s) {
        // Cancels any earlier timer so two timers never turn pages at the same time.
        if (autoScrollTimer != null)
            autoScrollTimer.cancel();
        autoScrollTimer = new Timer();
        autoScrollTimer.purge();
        autoScrollTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);

            }
        }, 0, s * 1000);
    }

    /**
     * Confirm action once the user has added the friend. In rebind mode the screen closes only on
     * a successful bind; every failure leaves it open, and only ApiResponseException errors show a
     * message.
     */
    public void clickAttention(View v) {
        if (isReBind) {
            addSubscription(apiService.bindWeChat(wechatName)
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        if (response.success()) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(this, ((BaseResponse) response).info, Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        if (throwable instanceof ApiResponseException) {
                            ToastUtil.showToast(throwable.getLocalizedMessage());
                        }
                    }));
        } else {
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * The name is copied before the install check, so it reaches the clipboard even when WeChat is
     * missing. The user can then paste it into WeChat's search.
     */
    public void clickOpenWeChat(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("newPlainTextLabel", tfWeChatName));
        // A null launch intent means the package is not installed; the toast is shown and the
        // panel switch below is skipped.
        Intent intentWeChat = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intentWeChat == null) {
            Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intentWeChat);

        // Message 1 swaps in the confirmation panel one second later, while WeChat is already in
        // front, so the user sees it on return.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Back first steps from the confirmation panel to the instructions. Only from the instructions
     * does it leave the screen, and then without setting a result.
     */
    @Override
    public void onBackPressed() {
        if (mLlHadAttention.isShown()) {
            mLlHadAttention.setVisibility(View.GONE);
            mLlAddFriend.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_add_friend);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("添加好友");
        wechatName = getIntent().getStringExtra("wechat_name");
        tfWeChatName = getIntent().getStringExtra("tf_wechat_name");
        String tfWeChatNickName = getIntent().getStringExtra("tf_wechat_nick_name");
        isReBind = getIntent().getBooleanExtra("is_re_bind", false);

        handler = new AutoScrollHandler(this);
        // The tip string resource takes the target name as a format argument and is rendered as
        // HTML.
        mTvTip.setText(Html.fromHtml(getString(R.string.wechat_book_add_friend_tip_1, tfWeChatName)));
        mViewPager.setAdapter(new StepPagerAdapter());
        // Pager width is the screen width minus 84 dp, matching the 42 dp margins set on each
        // side. Height keeps a 512:398 ratio with integer division. For example, a 1080 px screen
        // where 84 dp is 252 px gives 828 px wide and 828 * 398 / 512 = 643 px high.
        int screenWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx
                (this.getResources(), 84.0F);
        int imageHeight = screenWidth * 398 / 512;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, imageHeight);
        lp.setMargins(DisplayUtils.dpToPx(this.getResources(), 42.0F), 0, DisplayUtils.dpToPx(this.getResources(), 42.0F), 0);
        mViewPager.setLayoutParams(lp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Reaching the second page makes the open-WeChat button clickable and restyles it.
            // Nothing here turns it back when the pager wraps to page 0, so once enabled it stays
            // enabled.
            @Override
            public void onPageSelected(int position) {

                if (mViewPager.getCurrentItem() == 0) {
                    mStep.setText(getString(R.string.wechat_book_add_friend_step_1));
                } else if (mViewPager.getCurrentItem() == 1) {
                    mStep.setText(getString(R.string.wechat_book_add_friend_step_2));
                    mBtnOpenWeChat.setClickable(true);
                    mBtnOpenWeChat.setBackgroundResource(R.drawable.selector_blue_btn_bg);
                } else {
                    mStep.setText("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
        super.onDestroy();


    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it follows the same two-step back
     * behaviour.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending runnable and cancelling the timer together stops both a start that
        // has not happened yet and paging already running.
        mViewPager.removeCallbacks(startAutoScrollRunnable);
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging restarts five seconds after every return to the foreground. Because
        // startAutoScroll has a zero initial delay, the first page change then happens right away.
        mViewPager.postDelayed(startAutoScrollRunnable, 5000);
    }

    /**
     * The context must be an Activity, because it is cast to call startActivityForResult; any
     * other Context throws ClassCastException. REQUEST_CODE comes back with the result.
     */
    public static void start(Context context, String wechatName, String tfWeChatName, String tfWeChatNickName, boolean isReBind, int REQUEST_CODE) {
        Intent intent = new Intent(context, WeChatAddFriendActivity.class);
        intent.putExtra("wechat_name", wechatName);
        intent.putExtra("tf_wechat_name", tfWeChatName);
        intent.putExtra("tf_wechat_nick_name", tfWeChatNickName);
        intent.putExtra("is_re_bind", isReBind);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Builds one full-size ImageView per step image. The view itself serves as the page key, which
     * isViewFromObject compares by identity.
     */
    class StepPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return stepImages.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(WeChatAddFriendActivity.this);
            ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
            lp.width = ViewPager.LayoutParams.MATCH_PARENT;
            lp.height = ViewPager.LayoutParams.MATCH_PARENT;
            image.setLayoutParams(lp);
            // FIT_XY stretches each image to the pager, whose size onCreate fixes at a 512:398
            // ratio.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(stepImages[position]);
            container.addView(image);
            return image;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    static class AutoScrollHandler extends Handler {
        /* 持有弱引用WeChatAddFriendActivity,GC回收时会被回收掉.*/
        private WeakReference<WeChatAddFriendActivity> activityRef;

        /* 参数activity为WeChatAddFriendActivity的当前对象*/
        public AutoScrollHandler(WeChatAddFriendActivity activity) {
            activityRef = new WeakReference<WeChatAddFriendActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been collected do nothing.
            WeChatAddFriendActivity mActivity = activityRef.get();
            if (mActivity != null) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        if (null != mActivity.mViewPager) {
                            // The next page wraps around: with two images, page 0 goes to 1 and
                            // page 1 goes back to 0.
                            int page = (mActivity.mViewPager.getCurrentItem() + 1) % mActivity.stepImages.length;
                            mActivity.mViewPager.setCurrentItem(page, true);
                        }
                        break;
                    case 1:
                        // Shows the confirmation panel in place of the instructions; onBackPressed
                        // reverses this.
                        mActivity.mLlHadAttention.setVisibility(View.VISIBLE);
                        mActivity.mLlAddFriend.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
