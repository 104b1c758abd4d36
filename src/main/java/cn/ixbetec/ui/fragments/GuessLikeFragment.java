/*
 * Shows a paged list of guessed users in a vertically scrolling RecyclerView, two entries per row,
 * with pull-down to reload from page one and pull-up to load the next page. Every load goes
 * through loadGuessList, which reads the shared page field, calls the API and then either replaces
 * or extends the rows list the adapter was built on. onCreateView binds the views before
 * initPullRefresh and the first load run, since both use them. EventBus events can also reload
 * from page one or scroll the list to the top.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IntBoolHolder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.api.models.GuessObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.GuessAdapter;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 猜你喜欢
 */
public class GuessLikeFragment extends BasePresenterFragment {

    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;

    private List<GuessObj> items;
    /**
     * Each inner list is one row of one or two entries; the adapter is built on this same list,
     * and setData hands it back after each change.
     */
    private List<List<GuessObj>> rows;
    private GuessAdapter adapter;
    PullToRefreshListener pullListener;
    PullRefreshHelper pullRefreshHelper;
    /**
     * Page the next request asks for; each trigger sets it before calling loadGuessList, and the
     * retry button reuses whatever value it holds.
     */
    private int page = 1;
    /**
     * Last page that loaded successfully, 0 before any page has loaded.
     */
    private int loadedPage = 0;
    private int pageSize = 40;

    private String lastId = "0";
    private String keyword = "";

    private void initPullRefresh() {
        pullListener = new PullToRefreshListener() {
            @Override
            public void onPullProgress(int curY) {

            }

            @Override
            public void onTFPullDownToRefresh(View view) {
                page = 1;
                loadGuessList(keyword, lastId);
            }

            @Override
            public void onTFPullUpToRefresh(View view) {
                // Load more asks for the page after the last one loaded and appends its rows to the
                // existing ones, so a page that failed is asked for again.
                page = loadedPage + 1;
                loadGuessList(keyword, lastId);
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        };
        // Pull mode starts as BOTH here, and every successful first-page response sets it back to
        // BOTH.
        pullRefreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        pullRefreshHelper.setPullMode(PullRefreshHelper.PullMode.BOTH);
        pullRefreshHelper.setPullToRefreshListener(pullListener);
    }


    //初始化列表数据
    private void appendRows(List<GuessObj> items) {
        //判断是否有余数
        int size = (int) Math.floor(items.size() / 2);
        // size counts full pairs and num is 0 or 1 for a leftover item; for 5 items size is 2 and
        // num is 1, giving rows [0,1], [2,3] and [4].
        int num = items.size() % 2;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // subList returns a view backed by the response list, not a copy, so each row
                // shares storage with that list.
                List<GuessObj> guesses = items.subList(i * 2, (i + 1) * 2);
                rows.add(guesses);
            }
        }
        if (num != 0) {
            List<GuessObj> guessObjs = items.subList(size * 2, size * 2 + num);
            rows.add(guessObjs);
        }
        // Rows are added to what is already there; for a first page, loadGuessList clears rows
        // beforehand.
        adapter.setData(rows);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_book, container, false);
        ButterKnife.bind(this, view);
        items = new ArrayList<>();
        rows = new ArrayList<>();
        adapter = new GuessAdapter(getActivity(), rows);
        initPullRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);
        mPullRefreshList.setAdapter(adapter);
        // Retry reloads with the current page value, which is 1 for the initial load.
        mStateView.setOnRetryListener(() -> loadGuessList(keyword, lastId));

        loadGuessList(keyword, lastId);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(IntHolder intHolder) {
        // Value 2 reloads from page one; other values are ignored.
        if (intHolder.value == 2) {
            page = 1;
            loadGuessList(keyword, lastId);
        }
    }

    private void loadGuessList(String keyword, String lastId) {
        // The full-screen loading state shows only while the list is empty, so a refresh or
        // load-more over existing rows keeps them visible.
        if (adapter == null || adapter.getDataSize() == 0) {
            mStateView.showLoading();
        }

        // The request is built from page and pageSize; the response arrives on the threads set by
        // RxUtils.applySchedulers, and the subscription is handed to addSubscription.
        addSubscription(apiService.getGuessLikedUsers(
                page, pageSize).compose(RxUtils.applySchedulers()).subscribe(listResponse -> {
            // The state view and refresh spinner are both stopped before the success flag is
            // checked, so an unsuccessful response also ends the loading indicators.
            mStateView.finish();
            pullRefreshHelper.finishRefresh();
            if (listResponse.success()) {
                // Recorded only on success, so the next pull-up asks for the page after this one.
                loadedPage = page;
                // A first page replaces the list: rows are cleared before the new ones are added,
                // and pull-up is enabled again.
                if (page == 1) {
                    items.clear();
                    rows.clear();
                    pullRefreshHelper.setPullMode(PullRefreshHelper.PullMode.BOTH);
                }

                if (listResponse.getDataList() != null && listResponse.getDataList().size() > 0) {
                    appendRows(listResponse.getDataList());
                } else {
                    // An empty page turns off pull-up and leaves only pull-down. A first-page
                    // response sets the mode back to BOTH.
                    pullRefreshHelper.setPullMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                }
                // With no rows after this response, the state view shows the state for code -3
                // with the no-data title.
                if (rows.size() == 0 && mStateView != null) {
                    mStateView.setVisibility(View.VISIBLE);
                    mStateView.setState(StateInfo.forCode(-3));
                    mStateView.setTitle(getString(R.string.no_list_data));
                }
            } else {
                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            // A thrown error lets the state view render the exception; rows already shown stay as
            // they were.
            mStateView.showException(throwable);
            pullRefreshHelper.finishRefresh();
        }));
    }

    @Subscribe
    public void onEvent(IntBoolHolder holder) {
        // Value 3 scrolls the list back to the first row.
        if (holder.value == 3) {
            mPullRefreshList.smoothScrollToPosition(0);
        }
    }

}
