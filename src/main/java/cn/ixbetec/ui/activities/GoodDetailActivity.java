/*
 * Lists the users who liked an item given by the dataId and dataType extras of the start intent.
 * onCreate reads the extras, wires a vertical RecyclerView to a GoodDetailAdapter that shares the
 * likeUsers list, sets up pull-to-refresh and loads once. Every later pull-down calls
 * loadLikeUsers again. Each successful response refills the shared list in place, notifies the
 * adapter and writes the total count into the toolbar title.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.api.models.LikeUserItem;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.GoodDetailAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;

    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;

    private PullRefreshHelper refreshHelper;
    private GoodDetailAdapter adapter;
    private PullToRefreshListener pullListener;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     */
    private List<LikeUserItem> likeUsers = new ArrayList<>();
    private String dataId;
    private String dataType;

    private void loadLikeUsers() {
        // The second argument is the decimal form of Integer.MAX_VALUE, passed as a string. Both
        // handlers stop the refresh indicator. If a successful response has a null list, the old
        // rows stay but the title still updates; for example, a total of 12 gives "赞(12)". An
        // error changes nothing else.
        addSubscription(apiService.praiseMember(dataId, "2147483647", dataType)
                .compose(SchedulerTransformers.io())
                .subscribe((data) -> {
                    refreshHelper.completeRefresh();
                    if (data.success()) {
                        if (data.getDataList() != null) {
                            likeUsers.clear();
                            likeUsers.addAll(data.getDataList());
                            adapter.notifyDataSetChanged();

                        }
                        getSupportActionBar().setTitle("赞(" + data.getTotalCount() + ")");
                    }

                }, error -> {
                    refreshHelper.completeRefresh();
                }));
    }

    /**
     * 初始化下拉刷新
     */
    private void initPullRefresh() {

        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View var) {
                loadLikeUsers();
            }

            @Override
            public void onPullProgress(int pullProgress) {

            }

            @Override
            public void onScrollStateChanged(int newState) {

            }

            @Override
            public void onTFPullUpToRefresh(View var) {

            }
        };
        PullRefreshHelper refresh = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        // Only pull from the start is enabled, which is why onTFPullUpToRefresh is left empty.
        refresh.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
        refresh.setListener(pullListener);
        refreshHelper = refresh;
    }

    public void clickItem(View view) {
        UserObj userObj = (UserObj) view.getTag(R.string.tag_obj);
        // A row whose view has no UserObj tag is ignored.
        if (userObj!=null){
            MineActivity.start(this, userObj);
        }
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
        // The adapter is created before initPullRefresh and loadLikeUsers, so the first response
        // always has an adapter to notify.
        adapter = new GoodDetailAdapter(this, likeUsers);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);

        RecyclerView.ItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.divider);
        mPullRefreshList.addItemDecoration(divider);
        mPullRefreshList.setAdapter(adapter);

        initPullRefresh();
        loadLikeUsers();
    }

    /**
     * Both values are read back as strings in onCreate, and loadLikeUsers passes them to
     * praiseMember as they are.
     */
    public static void start(Context context, String dataId, String dataType) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("dataType", dataType);
        context.startActivity(intent);
    }
}
