/*
 * Shows a guide pager of images for users arriving through WeChat, with a start button whose
 * action depends on the bindMode argument. The one-argument constructor stores the mode in the
 * arguments and onCreateView reads it back. Pressing start either opens the account-binding screen
 * or calls the service and, on success, asks the host WeChatBookStoreActivity to switch to page 2.
 * While resumed, a timer advances the pager every five seconds after a five-second start delay,
 * and pause and destroy stop it.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.WeChatBindAccountActivity;
import cn.ixbetec.activities.WeChatBookStoreActivity;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.utils.rx.RxSchedulers;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;

/**
 * 微信用户进入应用指示页
 */
public class WeChatGuideFragment extends BaseFragment {
    private int bindMode;

    @Bind(R.id.pager)
    ViewPager mPager;

    final int pageCount = 5;
    int[] guideImages = new int[]{2130838509, 2130838510, 2130838511};

    public WeChatGuideFragment() {
    }

    /**
     * The mode goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, instead of a plain field.
     */
    public WeChatGuideFragment(int mode){
        Bundle args = new Bundle();
        args.putInt("bindMode", mode);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments to have been set, as the one-argument constructor does; getInt returns 0
        // if the key is absent.
        bindMode = getArguments().getInt("bindMode");
        View root = inflater.inflate(R.layout.fragment_wechat_guide, container, false);
        ButterKnife.bind(this, root);
        mPager.setAdapter(new GuideImageAdapter(this));

        // 设置屏幕比例的显示方式
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenWidth(getActivity()) * 614 / 640);
        // Height is screen width times 614/640, e.g. a 1080-pixel-wide screen gives 1036 pixels.
        mPager.setLayoutParams(params);

        return root;
    }

    Timer autoScrollTimer;
    Handler scrollHandler;
    /**
     * Posted on the pager in onResume and removed in onPause, so leaving within five seconds does
     * not start the timer.
     */
    private final Runnable autoScrollStarter = () -> startAutoScroll(5);

    @OnClick(R.id.tv_start)
    public void onStart(View view) {

        // Mode -2 opens account binding with an empty argument; any other mode calls the service
        // first.
        if (bindMode == -2) {
            WeChatBindAccountActivity.start(getActivity(), "");
        } else {
            Subscription subscription = AccountService.openWeChatService()
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(res -> handleResponse(res), err -> handleError(err));
            addSubscription(subscription);
        }
    }

    private void handleResponse(BaseResponse res) {
        // On success the host is cast to WeChatBookStoreActivity, so this path needs the fragment
        // to sit inside that activity.
        if (res.success()) {
            ((WeChatBookStoreActivity) getActivity()).switchPage(2);
        } else {
            Toast.makeText(getActivity(), res.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleError(Throwable err) {
        Toast.makeText(getActivity(), "服务器返回失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    private void startAutoScroll(int seconds) {
        // Any earlier timer is cancelled so repeated starts do not leave two timers advancing the
        // pager.
        if (null != autoScrollTimer) {
            autoScrollTimer.cancel();
        }
        // The no-argument Handler uses the calling thread's looper, the main thread here because
        // the starter runs from a post on the pager, so the timer thread's messages can move the
        // pager.
        scrollHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int currentItem = mPager.getCurrentItem();
                // Wraps by pageCount, e.g. from item 4 with a count of 5 it returns to 0.
                mPager.setCurrentItem((currentItem + 1) % pageCount);
            }
        };

        autoScrollTimer = new Timer();
        autoScrollTimer.purge();
        // Fixed-rate ticks start at once and repeat every seconds * 1000 ms, e.g. 5000 ms for the
        // value 5.
        autoScrollTimer.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 0;
                        scrollHandler.sendMessage(msg);
                    }
                },
                0, seconds * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both the pending start and any running timer are stopped, so the pager does not move
        // while paused.
        mPager.removeCallbacks(autoScrollStarter);
        if (null != autoScrollTimer) {
            autoScrollTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPager.postDelayed(autoScrollStarter, 5000);
    }

    @Override
    public void onDestroy() {
        // Timer.cancel may be called again after onPause has already cancelled the timer; the
        // second call has no effect.
        if (null != autoScrollTimer) {
            autoScrollTimer.cancel();
        }
        super.onDestroy();
    }
}
