/*
 * Base screen that shows a toolbar, a pull-to-refresh RecyclerView and a state view from a shared
 * layout, leaving their use to subclasses.
 */
package cn.ixbetec.bases;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.stateview.TFStateView;

/**
 * description：RecyclerView类型页面基类
 */
public class BaseRecyclerViewActivity extends BaseAppCompatActivity {
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.pull_refresh_list)
    protected RecyclerView mPullRefreshList;

    @Bind(R.id.ptr_layout)
    protected SwipeRefreshLayout mPtrLayout;

    @Bind(R.id.stateView)
    protected TFStateView mStateView;

    @Bind(R.id.appbar)
    AppBarLayout mAppbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_recycler_activity);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // getSupportActionBar returns the toolbar only after setSupportActionBar, which is why the
        // toolbar is installed first.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
