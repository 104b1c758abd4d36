/*
 * Decides whether the user sees the QQ photo book guide or goes straight to photo selection.
 * onCreate reads an error code and an existing-book count from the intent: a positive count opens
 * photo selection and closes this screen, an error code of -1 or 0 first loads the book list from
 * the server, and any other code shows the guide fragment with that code. The loaded list is
 * routed the same way, a refresh event reloads it, and back presses and button clicks are handed
 * to the current fragment when it is a list fragment.
 */
package cn.ixbetec.activities;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.TimeBookResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.events.QQBookRefreshEvent;
import cn.ixbetec.fragments.QQPhotoBookGuideFragment;
import cn.ixbetec.fragments.QQPhotoBookListFragment;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.stateview.TFStateView;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.Subscribe;

/**
 *「QQ照片书」引导页
 */
public class QQPhotoBookGuideActivity extends BaseAppCompatActivity implements ActionCallback {
    /**
     * These views are assigned by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @Bind(R.id.state_view)
    TFStateView mStateView;
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.ll_hide_action)
    LinearLayout mLlHideAction;
    @Bind(R.id.apply_grounding)
    TextView mApplyGrounding;
    @Bind(R.id.fl_content_root)
    FrameLayout mFlContentRoot;
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;

    /**
     * The fragment last put into fl_content_root; onBackPressed and clickBtn forward to it only
     * when it is a QQPhotoBookListFragment.
     */
    private Fragment currentFragment;

    /**
     * Passes -1 and 0, which makes onCreate take the loadBooks branch.
     */
    public static void start(Context context) {
        QQPhotoBookGuideActivity.launch(context, -1, 0);
    }

    /**
     * Both values travel as intent extras and are read back under the same keys in onCreate.
     */
    public static void launch(Context context, int errorCode, int qqBookCount) {
        Intent intent = new Intent(context, QQPhotoBookGuideActivity.class);
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("qqBookCount", qqBookCount);
        context.startActivity(intent);
    }

    private int errorCode;
    private int qqBookCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qqphoto_book_guide);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These defaults equal the values start passes, so an intent without extras behaves like
        // start.
        errorCode = getIntent().getIntExtra("errorCode", -1);
        qqBookCount = getIntent().getIntExtra("qqBookCount", 0);

        // Example: qqBookCount 2 opens photo selection and finishes; count 0 with errorCode 0
        // loads books; count 0 with errorCode 7 shows the guide fragment for 7.
        if (qqBookCount > 0) {
            QQPhotoBookSelectPhotoActivity.start(this, "");
            finish();
        } else if (errorCode == -1 || errorCode == 0) {
            loadBooks();
        } else {
            showGuideFragment(errorCode);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_more:
                // Logs an analytics event before opening photo selection for a new book; this
                // screen stays open underneath.
                UmsAgent.b(this, "qqbook_list_newbuilt");
                QQPhotoBookSelectPhotoActivity.start(this, "");
                return true;

            case R.id.menu_item_shopping:
                CartActivity.start(this);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Set in onDestroy so a book list that arrives after the activity is torn down starts no
     * activity and adds no fragment.
     */
    private boolean destroyed;

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The list fragment gets the back press first; only when its handleBackPressed returns
        // false does the activity handle it.
        if (currentFragment != null && currentFragment instanceof QQPhotoBookListFragment) {
            if (!((QQPhotoBookListFragment) currentFragment).handleBackPressed())
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing unless the current fragment is a QQPhotoBookListFragment.
     */
    public void clickBtn(View view) {
        if (currentFragment != null && currentFragment instanceof QQPhotoBookListFragment) {
            ((QQPhotoBookListFragment) currentFragment).clickBtn(view);
        }
    }

    /**
     * The subscription is registered through addSubscription; a result goes to onBooksLoaded, an
     * error to showError on the state view.
     */
    private void loadBooks() {
        addSubscription(BookService.getBookList(4).a(RxSchedulers.applySchedulers())
                .a(this::onBooksLoaded, this::showError));
    }

    private void onBooksLoaded(TimeBookResponse resp) {
        // The loading state ends before the destroyed check, so it is finished even when the
        // result is then ignored.
        mStateView.finish();

        if (destroyed) {
            return;
        }
        // A non-empty list means the user already has books, so photo selection replaces this
        // screen; otherwise the guide shows the response's error code.
        if (resp.getDataList() != null && resp.getDataList(4).size() > 0) {
            QQPhotoBookSelectPhotoActivity.start(this, "");
            finish();
        } else {
            showGuideFragment(resp.getErrorCode());
        }
    }

    private void showError(Throwable throwable) {
        mStateView.showException(throwable);
    }

    private void showGuideFragment(int errorCode) {
        currentFragment = new QQPhotoBookGuideFragment(errorCode);
        replaceFragment(currentFragment);

        // Rebuilds the options menu after the content changes.
        invalidateOptionsMenu();
    }

    private void replaceFragment(Fragment fragment) {
        // Activity.isDestroyed exists only from API 17, so older versions skip the check;
        // commitAllowingStateLoss avoids the exception a commit after saved state would throw.
        if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_content_root, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /*
     * 刷新
     */
    @Subscribe
    public void onEvent(QQBookRefreshEvent event) {
        // A refresh event repeats the server load and the same routing as at startup; a null event
        // is ignored.
        if (event != null) {
            loadBooks();
        }
    }
}
