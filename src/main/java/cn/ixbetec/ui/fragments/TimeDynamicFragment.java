/*
 * Shows one member's time line as a vertical list that loads more entries when the user pulls at
 * the end. onCreate reads the member from the arguments, and onCreateView builds the list, adapter
 * and refresh helper and then requests page 1. Each later load goes through loadPage, which
 * appends to the shared items list the adapter reads. The page counter rises only when a load
 * returns entries, and the size of each response decides whether further pulls stay enabled.
 */
package cn.ixbetec.ui.fragments;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.MyTimeItem;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.ui.adapters.MyTimeAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeDynamicFragment extends BasePresenterFragment {

    @BindView(R.id.pull_refresh_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srf_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    /**
     * Set only in onCreate; loadPage calls getUserId on it for every request.
     */
    private UserObj memberInfo;
    private MyTimeAdapter adapter;
    PullRefreshHelper refreshHelper;
    PullToRefreshListener refreshListener;
    /**
     * Starts at 0 and rises by one for each non-empty response; loadPage's parameter of the same
     * name shadows it.
     */
    private int page;
    private List<MyTimeItem> items;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            memberInfo = getArguments().getParcelable("memberInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_dynamic, container, false);
        ButterKnife.bind(this, view);
        items = new ArrayList<>();
        // The last argument is half the screen width minus 4, so a 1080-pixel screen gives 536.
        adapter = new MyTimeAdapter(getActivity(), items, memberInfo, DisplayUtils.getScreenWidth(getActivity()) / 2 - 4);
        //下拉刷新
        initRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 1);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#f2f2f2"));
        itemDecoration.setPaint(paint);
        itemDecoration.setDividerSize(getResources().getDimensionPixelOffset(R.dimen.view_space_normal));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
        // Requests page 1 directly; the page field stays 0 until that response arrives.
        loadPage(1);
        return view;
    }

    /**
     * init refreshListener
     */
    private void initRefresh() {
        refreshListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // Requests the page number held in the field; the result is appended like any
                // other load.
                loadPage(page);
            }

            @Override
            public void onPullProgress(int progress) {

            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // With no data yet there is nothing to page past, so the indicator is just
                // stopped.
                if (adapter.getDataCount() == 0) {
                    refreshHelper.finishRefresh();
                } else {
                    // Requests the page after the last counted one; after two non-empty loads page
                    // is 2, so page 3 is requested.
                    loadPage(page + 1);
                }
            }

            @Override
            public void onScrollStateChanged(int newState) {

            }
        };
        refreshHelper = new PullRefreshHelper(getActivity(), mRecyclerView, mSwipeRefreshLayout);
        // Only pull-from-end is allowed at first; loadPage later switches between this mode and
        // DISABLED.
        refreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FROM_END);
        refreshHelper.setListener(refreshListener);
    }

    /**
     * 加载每页数据
     *
     * @param page
     */
    private void loadPage(int page) {
        // Requests 60 entries per page for the member's user id; the three trailing arguments are
        // fixed values.
        addSubscription(appComponent.getMyTimeLine(page, 60, memberInfo.getUserId(),
                "0", "00", "")
                .compose(RxUtils.io())
        .doOnTerminate(() -> refreshHelper.finishRefresh())
                .subscribe(response -> {
                    mStateView.finish();
                    if (response.success()) {
                        if (response.getDataList().size() > 0) {
                            // The field, not the parameter, is advanced, and only when the page
                            // has entries.
                            this.page += 1;
                            items.addAll(response.getDataList());
                        }
                        adapter.notifyDataSetChanged();
                        // Fewer than 50 entries disables further pulls: 49 disables them, while 50
                        // or 60 keep pull-from-end.
                        if (response.getDataList().size()
                                < 50) {
                            refreshHelper.setMode(PullRefreshHelper.PullMode.DISABLED);
                        } else {
                            refreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FROM_END);
                        }
                    }
                }, e -> {
                    // The state view shows the error and nothing else changes, so page keeps its
                    // value and the next pull asks for the same page.
                    mStateView.showError(e);
                }));
    }

}
