/*
 * Decides whether to show the QQ photo-book guide or skip to photo selection. onCreate reads
 * errorCode and qqBookCount, defaulting both to -1. A positive count opens gallery selection and
 * finishes. An error code of -1 or 0 queries the books through reqData. Any other code goes
 * straight to showGuide. reqData either moves to photo selection or passes the server's error code
 * to showGuide, and a ClickRetryEvent runs it again after an error. showGuide places a
 * QQPhotoBookGuideFragment through replaceFragment. Back presses and clickBtn are forwarded only
 * when the current fragment is a QQPhotoBookListFragment.
 */
package cn.ixbetec.ui.qqbook;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.data.events.ClickRetryEvent;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.fragments.QQPhotoBookListFragment;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.TopicService;
import cn.ixbetec.ui.qqbook.fragments.QQPhotoBookGuideFragment;
import cn.ixbetec.ui.views.stateview.TFStateView;

import org.greenrobot.eventbus.Subscribe;

public class QQPhotoBookGuideActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_apply_ground)
    TextView mApplyGrounding;
    @BindView(R.id.ll_hide_action)
    LinearLayout mLlHideAction;
    @BindView(R.id.fl_container)
    FrameLayout mFlContentRoot;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    /**
     * Holds the intent's values: -1 when absent. start(context) passes -1 and 0, which leads to
     * reqData.
     */
    private int errorCode;
    private int bookCount;
    /**
     * Records the fragment last placed by showGuide. clickBtn and onBackPressed check it.
     */
    private Fragment currentFragment;
    /**
     * Set in onDestroy so that a late reqData response does not start activities or fragments.
     */
    private boolean destroyed;

    public static void start(Context context) {
        start(context, -1, 0);
    }

    /**
     * 显示引导页
     */
    private void showGuide(int errorCode) {
        // For code 9904, the guide is shown only after a successful import-status check. A failed
        // response shows its info text, and an error shows a fixed message and logs it. Every
        // other code places the guide fragment at once.
        if (errorCode == 9904) {
            TopicService.getQQPhotoBookImportStatus()
                    .compose(SchedulerTransformers.io())
                    .subscribe(
                            response -> {
                                if (response.success()) {
                                    currentFragment = QQPhotoBookGuideFragment
                                            .newInstance(errorCode);
                                    replaceFragment(currentFragment);
                                } else {
                                    showMessage2(response.info);
                                }
                            },
                            throwable -> {
                                showMessage2("QQ的服务器不可用,请稍后再试");
                                LogUtils2.logErrorWithTrace(tag, "error", throwable);
                            }
                    );
        } else {
            currentFragment = QQPhotoBookGuideFragment.newInstance(errorCode);
            replaceFragment(currentFragment);
        }
        // This runs right away. For 9904 it runs before the asynchronous check has placed any
        // fragment.
        invalidateOptionsMenu();
    }

    /**
     * 获取已有的QQ相册,没有则按错误码显示引导页
     */
    private void reqData() {
        // Queries books through TopicService.queryTimeBooks(4) and stops the state view's loading
        // on any response. On error the state view shows the throwable, and a later
        // ClickRetryEvent retries.
        addSubscription(
                TopicService.queryTimeBooks(4)
                        .compose(SchedulerTransformers.io())
                        .subscribe(
                                response -> {
                                    mStateView.finishLoading();
                                    if (destroyed) {
                                        return;
                                    }
                                    // Needs the full list to be non-null and getDataList(4) to
                                    // have at least one entry. Otherwise the response's error code
                                    // chooses the guide, for example 9904 triggers the status
                                    // check.
                                    if (response.getDataList() != null && response.getDataList(4).size() > 0) {
                                        // 已有QQ相册,直接进入到选择照片页面
                                        QQPhotoBookSelectPhotoActivity.launch(this, "");
                                        finish();
                                    } else {
                                        showGuide(response.getErrorCode());
                                    }
                                }
                                ,
                                throwable -> {
                                    mStateView.showError(throwable);
                                }
                        )
        );
    }

    /**
     * Forwards the click only when the current fragment is a QQPhotoBookListFragment. Otherwise
     * the click is ignored.
     */
    public void clickBtn(View v) {
        if (currentFragment != null && currentFragment instanceof QQPhotoBookListFragment) {
            ((QQPhotoBookListFragment) currentFragment).clickBtn(v);
        }
    }

    @Override
    public void onBackPressed() {
        if (currentFragment != null && currentFragment instanceof QQPhotoBookListFragment) {
            // The list fragment gets the first chance. The activity goes back only when
            // collapseController returns false.
            if (!((QQPhotoBookListFragment) currentFragment).collapseController()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_phone_book_guide_container);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        errorCode = getIntent().getIntExtra("errorCode", -1);
        bookCount = getIntent().getIntExtra("qqBookCount", -1);
        // For example, start(context, 0, 2) skips all requests and opens gallery selection.
        if (bookCount > 0) {
            // 已有QQ相册,直接进入到选择相册页面
            QQPhotoBookSelectGalleryActivity.launch(this);
            finish();
        } else {
            if (errorCode == -1 || errorCode == 0) {
                // 先获取QQ相册数量
                reqData();
            } else {
                // 显示引导页
                showGuide(errorCode);
            }
        }
    }

    public static void start(Context context, int errorCode, int bookCount) {
        Intent intent = new Intent(context, QQPhotoBookGuideActivity.class);
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("qqBookCount", bookCount);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy, so callbacks that arrive afterwards see it.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Triggered when a ClickRetryEvent is delivered through EventBus. A null event does nothing.
     */
    @Subscribe
    public void onEvent(ClickRetryEvent clickRetry) {
        if (clickRetry != null) {
            reqData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Cart and add are handled here and return true. Any other item goes to the base class.
        switch (id) {
            case R.id.action_cart:
                WebOrderActivity.openCart(this);
                return true;
            case R.id.action_add:
                QQPhotoBookSelectPhotoActivity.launch(this, "");
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Skips the transaction once the activity is destroyed. The check exists only on API 17 and
     * above, where isDestroyed is available.
     */
    private void replaceFragment(Fragment replace) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, replace);
        // commitAllowingStateLoss does not throw after state has been saved, but the change can be
        // lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

}
