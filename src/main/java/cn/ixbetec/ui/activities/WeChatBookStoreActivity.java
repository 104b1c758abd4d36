/*
 * Hosts a single fragment slot whose content follows the WeChat status reported by the server.
 * Each onResume and each ReloadEvent calls reqData, which stores the status and swaps in a state
 * or guide fragment through switchFragment. switchFragment also records currentFragment, which
 * clickBtn and onBackPressed check so they can forward work when the current fragment is a
 * QQPhotoBookListFragment. onCreate sets the window to draw under a transparent status bar.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bus.events.ReloadEvent;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.fragments.QQPhotoBookListFragment;
import cn.ixbetec.ui.fragments.WeChatGuideFragment;
import cn.ixbetec.ui.fragments.WeChatStateFragment;
import cn.ixbetec.ui.views.stateview.TFStateView;

import org.greenrobot.eventbus.Subscribe;

/**
 * TF相册公众
 */
public class WeChatBookStoreActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.ll_hide_action)
    LinearLayout mLlHideAction;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.tv_apply_ground)
    TextView mApplyGrounding;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    /**
     * 微信公众号状态
     */
    int weChatStatus = 0;
    /**
     * Last fragment passed to switchFragment; null until the first successful response.
     */
    private Fragment currentFragment;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, WeChatBookStoreActivity.class));
    }

    /**
     * 请求数据
     */
    private void reqData() {

        // Requests album books with argument 1 and ignores both unsuccessful responses and errors,
        // leaving the current fragment in place.
        addSubscription(apiService.getAlbumBooks(1).compose(SchedulerTransformers.io()).subscribe(microBlogResponse -> {
            if (microBlogResponse.success()) {
                weChatStatus = microBlogResponse.getWeChatStatus();
                // Statuses -3, -1, 0 and 1 show the state fragment with the names from the
                // response; -2, 2 and 3 show the guide fragment with the stored status; any other
                // value switches nothing but still rebuilds the menu.
                switch (microBlogResponse.getWeChatStatus()) {
                    case -3:
                    case -1:
                    case 0:
                    case 1:
                        switchFragment(WeChatStateFragment.newInstance(microBlogResponse.getWeChatStatus(), microBlogResponse.getWeChatName(), microBlogResponse.getTfWeChatName(), microBlogResponse.getTfWeChatNickName()));
                        break;
                    case -2:
                        switchFragment(WeChatGuideFragment.newInstance(weChatStatus));
                        break;
                    case 2:
                    case 3:
                        switchFragment(WeChatGuideFragment.newInstance(weChatStatus));
                        break;
                }
                // Asks for the options menu to be rebuilt now that the status is known.
                invalidateOptionsMenu();
            }
        }, throwable -> {
        }));
    }

    public void clickBtn(View view) {
        if (currentFragment != null && currentFragment instanceof QQPhotoBookListFragment) {
            QQPhotoBookListFragment fragment = (QQPhotoBookListFragment) currentFragment;
            fragment.clickBtn(view);
        }
    }

    /**
     * 根据状态转换不同的页面
     */
    public void showStateForStatus(int status) {
        // Only status 2 is handled, showing the state fragment with empty names; other values
        // leave the page unchanged.
        switch (status) {
            case 2:
                switchFragment(WeChatStateFragment.newInstance(2, "", "", ""));

                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (currentFragment != null && currentFragment instanceof QQPhotoBookListFragment) {
            QQPhotoBookListFragment fragment = (QQPhotoBookListFragment) currentFragment;
            // Back is consumed when the fragment's collapseController returns true; otherwise the
            // default back handling runs.
            if (!fragment.collapseController())
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_phone_book_guide_container);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On Lollipop and later the content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Subscribe
    public void onEvent(ReloadEvent event) {
        if (event != null) {
            reqData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the status every time the page returns
        // to the foreground.
        reqData();
    }

    /**
     * 切换页面
     */
    private void switchFragment(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Responses can arrive after the activity is destroyed; on API 17 and above such late
            // calls are dropped, while older versions go on to commit.
            if (isDestroyed()) {
                return;
            }
        }
        currentFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        // Allowing state loss keeps a commit made after onSaveInstanceState from throwing, at the
        // cost that this replacement may not survive state restoration.
        transaction.commitAllowingStateLoss();
    }

}
