/*
 * Shows a three-page carousel of guide images and a start button that either opens account binding
 * or asks the server to create a book. The pager's height comes from the screen width, and its
 * pages come from the inner adapter. Auto-advance runs only between resume and pause: onResume
 * posts autoScrollStarter on the pager, that calls startAutoScroll, and its Timer thread sends
 * empty messages to a Handler that moves to the next page. onPause and onDestroy cancel the timer,
 * and status, read from the arguments, picks the button's branch.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.WeChatBindAccountActivity;
import cn.ixbetec.ui.activities.WeChatBookStoreActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WeChatGuideFragment extends BasePresenterFragment {
    @BindView(R.id.pager)
    ViewPager mPager;
    /**
     * Drawable ids for the pages, in display order; the array length is both the page count and
     * the modulus for wrap-around.
     */
    int[] guideImages = {R.drawable.wechat_guide_1, R.drawable.wechat_guide_2,
            R.drawable.wechat_guide_3};
    /**
     * Recreated on each startAutoScroll call, which cancels the previous one first so only one
     * timer sends page-turn messages.
     */
    Timer timer;
    private Handler handler;
    /**
     * -2, which is also the default when the argument is missing, sends the start button to
     * account binding; any other value creates a book.
     */
    private int status;
    /**
     * Kept in a field so onPause can remove the same instance that onResume posted.
     */
    private final Runnable autoScrollStarter = () -> startAutoScroll(5);


    /**
     * Status goes into the arguments bundle so it is kept across fragment recreation; onCreateView
     * reads it back.
     */
    public static WeChatGuideFragment newInstance(int status) {
        WeChatGuideFragment fragment = new WeChatGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * delay is in seconds and the timer period is delay * 1000 ms, so 5 gives one page turn every
     * 5000 ms.
     */
    private void startAutoScroll(int delay) {

        if (timer != null) {
            timer.cancel();
        }
        // A Handler built without a Looper argument binds to the calling thread; startAutoScroll
        // runs from a runnable posted on the pager, so page changes happen on the main thread, not
        // on the Timer's thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Skips the turn if the pager field has been cleared while a message was still
                // queued.
                if (mPager != null) {
                    // Wraps to the first page: with three images, item 2 gives 3 % 3 = 0.
                    int current = mPager.getCurrentItem() + 1;
                    current %= guideImages.length;
                    mPager.setCurrentItem(current, true);
                }
            }
        };
        timer = new Timer();

        timer.purge();
        // An initial delay of 0 makes the first page turn happen as soon as the timer starts.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, delay * 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wechat_guide, container, false);
        ButterKnife.bind(this, view);
        mPager.setAdapter(new GuidePagerAdapter());
        // Keeps a 640:614 width-to-height ratio; a width of 1080 gives 1080 * 614 / 640 = 1036
        // with integer division.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenWidth(getActivity()) * 614 / 640);
        mPager.setLayoutParams(lp);
        // Falls back to -2 when the argument is absent, which selects the account-binding branch.
        status = getArguments().getInt("status", -2);
        return view;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPager != null) {
            mPager.removeCallbacks(autoScrollStarter);
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits five seconds before starting the timer; the timer's first tick is immediate, so
        // the first automatic turn also comes at five seconds.
        mPager.postDelayed(autoScrollStarter, 5000);
    }

    /**
     * An overload taking a View, reached through the click binding; it is not the no-argument
     * lifecycle onStart.
     */
    @OnClick(R.id.btnStart)
    public void onStart(View view) {
        if (status == -2) {
            WeChatBindAccountActivity.start(getActivity(), "");
        } else {
            //创建时光新书
            addSubscription(apiService.addWeChatBook()
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        // On success the host activity, cast to WeChatBookStoreActivity, switches
                        // to its state-2 screen; otherwise the server's info text is shown.
                        if (response.success()) {
                            ((WeChatBookStoreActivity) getActivity()).showStateForStatus(2);
                        } else {
                            Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                        }
                    }, e -> {
                        // Failures are logged under the base class's tag, and the exception
                        // message is shown as a toast.
                        Log.v(tag, "wechatAddNewBook:", e);
                        ToastUtil.showToast(e.getMessage());
                    }));
        }
    }

    /**
     * Builds each page on demand as a full-size ImageView stretched with FIT_XY. The view itself
     * is the page key, so isViewFromObject is an identity check and destroyItem removes that view
     * from the container.
     */
    class GuidePagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            ImageView mIv = new ImageView(getActivity());
            ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
            mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mIv.setLayoutParams(mParams);
            mIv.setScaleType(ImageView.ScaleType.FIT_XY);
            mIv.setImageResource(guideImages[position]);
            container.addView(mIv);
            return mIv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
