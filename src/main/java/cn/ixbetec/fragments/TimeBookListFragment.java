/*
 * Shows one tab of books as rows of three in a pull-to-refresh list. newInstance fixes the type
 * and keyword. onCreateView builds the row list, the adapter over it and the refresh helper, then
 * loadPage requests page pageIndex with pageSize 60 from AccountService. handleResponse clears
 * rows when pageIndex is 1, cuts new books into rows with appendBooks, and shows an empty state
 * when no rows remain. A DataChangedEvent of type 2 reloads from page 1, and a ScrollToTopEvent of
 * type 3 scrolls to the top.
 */
package cn.ixbetec.fragments;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.TimeBookAdapter;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.TimeBookResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.events.ScrollToTopEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TimeBookListFragment extends BaseFragment implements ActionCallback {

    @Bind(R.id.mPullRefreshList)
    RecyclerView mPullRefreshList;
    @Bind(R.id.mPtrLayout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.mStateView)
    TFStateView mStateView;
    PullRefreshListener pageListener;
    boolean autoLoad = true;
    /**
     * Starts at 1 and is set back to 1 by a type-2 data event; results for page 1 replace what is
     * shown rather than adding to it.
     */
    int pageIndex = 1;
    String type = "0";
    String keyword = "";
    AnimatorSet animatorSet = new AnimatorSet();
    PullRefreshHelper pullRefreshHelper;
    private TimeBookAdapter adapter;
    private List<BookObj> bookList;
    /**
     * Each inner list is one row of up to three books; this outer list is what the adapter
     * receives at creation.
     */
    private List<List<BookObj>> pageLists;
    private int pageSize = 60;

    public static TimeBookListFragment newInstance(String type, String keyword) {
        TimeBookListFragment fragment = new TimeBookListFragment();
        fragment.type = type;
        fragment.keyword = keyword;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bookstore, container, false);
        ButterKnife.bind(this, view);

        // Fresh lists are made each time the view is created, so a recreated view starts with no
        // rows.
        bookList = new ArrayList<>();
        pageLists = new ArrayList<>();
        adapter = new TimeBookAdapter(getActivity(), pageLists);

        initRefresh();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);
        mPullRefreshList.setAdapter(adapter);

        mStateView.setOnRetryListener(this::reload);
        loadPage(this.keyword, this.type);

        return view;
    }

    final void reload() {
        loadPage(this.keyword, this.type);
    }

    private void initRefresh() {
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        pageListener = new TimeBookListRefreshListener(this);
        // Refresh is enabled at both ends, and the helper reports pulls to the
        // TimeBookListRefreshListener built with this fragment.
        pullRefreshHelper = new PullRefreshHelper(getActivity(),
                mPullRefreshList,
                mPtrLayout).setMode(RefreshMode.BOTH).setListener(pageListener);
    }

    final void loadPage(String keyword, String type) {
        // The full loading state is shown only when there is no adapter or its getLastIndex() is
        // 0; other loads skip showLoading.
        if (adapter == null || adapter.getLastIndex() == 0)
            mStateView.showLoading();
        // pageSize is sent as text, so 60 goes out as "60", together with the current pageIndex,
        // type and keyword.
        addSubscription(AccountService.getTimeBooks(pageIndex, type, String.valueOf(pageSize), keyword)
                .a(RxSchedulers.applySchedulers())
                .a(this::handleResponse, this::handleError));
    }

    private void handleResponse(TimeBookResponse response) {
        mStateView.finish();
        // Both the state view and the pull indicator are stopped before the success check, so an
        // unsuccessful response also ends them.
        pullRefreshHelper.completeRefresh();
        if (response.success()) {
            // Page 1 is a fresh load, so old books and rows are dropped before any new rows are
            // added.
            if (pageIndex == 1) {
                bookList.clear();
                pageLists.clear();
            }

            if (response.getDataList() != null && response.getDataList().size() > 0) {
                appendBooks(response.getDataList());
            } else {
                // An empty or null page switches refresh to start-only, so no further pulls from
                // the end are offered.
                pullRefreshHelper.setMode(RefreshMode.PULL_FORM_START);
            }

            // The empty state appears only when no rows exist after this response; it uses state
            // code -3 with the empty-book hint as title.
            if (pageLists.size() == 0 && mStateView != null) {
                mStateView.setVisibility(View.VISIBLE);
                mStateView.setState(StateType.fromCode(-3));
                mStateView.setTitle(getString(R.string.hint_book_null));
            }
        } else {
            // An unsuccessful response keeps the current rows and only shows a short toast.
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleError(Throwable throwable) {
        mStateView.showException(throwable);
        // completeRefresh runs here too, so a failed request also ends the pull indicator.
        pullRefreshHelper.completeRefresh();
    }

    // Splits the books into rows of three
    private void appendBooks(List<BookObj> books) {
        // For 8 books, totalRows is 2 and avilableRow is 2, giving rows of books 0-2 and 3-5 and a
        // short last row of 6-7.
        int totalRows = (int) Math.floor(books.size() / 3);
        int avilableRow = books.size() % 3;

        for (int i = 0; i < totalRows; i++) {
            // subList returns views backed by the response list, not copies.
            List<BookObj> tmpList = books.subList(i * 3, i * 3 + 3);
            pageLists.add(tmpList);
        }

        // A remainder of 0, as with 9 books, adds no short row.
        if (avilableRow != 0) {
            List<BookObj> tmpList = books.subList(totalRows * 3, totalRows * 3 + avilableRow);
            pageLists.add(tmpList);
        }

        adapter.appendBooks(pageLists);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        // Only type 2 triggers a reload from page 1; other data-change types are ignored here.
        if (event.type == 2) {
            pageIndex = 1;
            loadPage(this.keyword, this.type);
        }
    }

    @Subscribe
    public void onEvent(ScrollToTopEvent event) {
        // Only type 3 scrolls, animating the list back to its first row.
        if (event.type == 3)
            mPullRefreshList.smoothScrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag uses the "TimeBook" prefix, e.g. "TimeBook| |HostActivity:TimeBookListFragment",
        // and onPause sends the same text.
        UmsAgent.d(getActivity(), "TimeBook| |"
                + getActivity().getClass().getSimpleName()
                + ":" + getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmsAgent.e(getActivity(), "TimeBook| |"
                + getActivity().getClass().getSimpleName()
                + ":" + getClass().getSimpleName());
    }
}
