/*
 * Lists the users who liked one item. The id and type from the intent are sent in a single query,
 * and the returned list replaces the contents of the likeUsers list that the adapter shows, while
 * the toolbar title shows the total count. A pull-to-refresh helper joins the list and swipe
 * layout with a page listener. Both load outcomes call finishRefresh, so the indicator stops on
 * success and on failure. Tapping a row opens the user stored in that row's tag.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.GoodDetailAdapter;
import cn.ixbetec.api.models.LikeUserItem;
import cn.ixbetec.api.models.LikeUsersResponse;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @Bind(R.id.toolBar)
    Toolbar mToolBar;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<LikeUserItem> likeUsers = new ArrayList<>();
    private GoodDetailAdapter adapter;
    private String dataId;
    private PullRefreshHelper refreshHelper;
    private PullRefreshListener pageListener;
    private String dataType;

    /**
     * Both extras are read back as strings in onCreate and are null there if the caller passed
     * null.
     */
    public static void start(Context context, String dataId, String dataType) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("dataType", dataType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dataId = getIntent().getStringExtra("dataId");
        dataType = getIntent().getStringExtra("dataType");

        adapter = new GoodDetailAdapter(this, likeUsers);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1, R.color.divider_bg);
        mPullRefreshList.addItemDecoration(itemDecoration);
        mPullRefreshList.setAdapter(adapter);

        // setupPullRefresh must run before loadLikeUsers because both result handlers call
        // refreshHelper.finishRefresh.
        setupPullRefresh();
        loadLikeUsers();
    }

    /**
     * 设置下拉刷新
     */
    private void setupPullRefresh() {
        pageListener = new LikeUsersPageListener(this);
        refreshHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.PULL_FORM_START)
                .setPullRefreshListener(pageListener);
    }

    final void loadLikeUsers() {
        // Sends dataId and dataType with the value of Integer.MAX_VALUE, written as a string, as
        // the second argument. The subscription is registered through addSubscription, and the
        // lambdas pass a response to onLoadSuccess and a throwable to onLoadError.
        addSubscription(BookApi
                .queryLikeUsers(dataId, "2147483647", dataType)
                .a(RxSchedulers.applySchedulers())
                .a(response -> onLoadSuccess(response), throwable -> onLoadError(throwable)));
    }

    private void onLoadSuccess(LikeUsersResponse response) {
        refreshHelper.finishRefresh();
        if (response.success()) {
            // A successful response with a null list keeps the current rows but still updates the
            // title count.
            if (response.getDataList() != null) {
                likeUsers.clear();
                likeUsers.addAll(response.getDataList());
                adapter.notifyDataSetChanged();
            }

            // For example, a total count of 12 gives the title "赞(12)".
            getSupportActionBar().setTitle("赞(" + response.getTotalCount() + ")");
        }
    }

    /**
     * Failure only stops the refresh indicator; the list and title keep their previous values.
     */
    private void onLoadError(Throwable throwable) {
        refreshHelper.finishRefresh();
    }

    public void clickItem(View view) {
        // Rows carry their UserObj under the tag key R.string.tag_obj; a view without that tag is
        // ignored.
        UserObj user = (UserObj) view.getTag(R.string.tag_obj);
        if (user != null) {
            MineActivity.launch(GoodDetailActivity.this, user);
        }
    }
}
