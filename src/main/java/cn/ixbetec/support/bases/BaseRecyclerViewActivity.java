/*
 * Presenter activity base with a fixed layout of app bar, toolbar, swipe-to-refresh layout,
 * RecyclerView and state view. onCreate sets the layout, binds the views, and installs the toolbar
 * as the action bar with the up arrow shown. Only then does it call initView, so subclasses can
 * use every bound field there.
 */
package cn.ixbetec.support.bases;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public abstract class BaseRecyclerViewActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.appbar)
    AppBarLayout     mAppbar;
    @BindView(R.id.ptr_layout)
    protected       SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.toolbar)
    protected       Toolbar            mToolbar;
    @BindView(R.id.pull_refresh_list)
    protected       RecyclerView       mPullRefreshList;
    @BindView(R.id.stateView)
    protected       TFStateView        mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_recycler_view);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 初始化
        initView();
    }

    protected abstract void initView();
}
