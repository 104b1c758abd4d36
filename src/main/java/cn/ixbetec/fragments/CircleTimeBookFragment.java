/*
 * Lists a circle's time books in a vertical list, three books to a row. newInstance stores the
 * circle id, and onCreateView builds the adapter, the helpers and the layout before it fires the
 * first request. Each response clears the loading state. On success, a first-page result replaces
 * the old rows, and an empty list gets an empty-state prompt. A BookCreatedEvent or a retry from
 * the state view runs the same request again.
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
import cn.ixbetec.events.BookCreatedEvent;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:圈子时光书列表
 */
public class CircleTimeBookFragment extends BaseFragment implements ActionCallback {

    @Bind(R.id.mPullRefreshList)
    RecyclerView mPullRefreshList;

    @Bind(R.id.mPtrLayout)
    SwipeRefreshLayout mPtrLayout;

    @Bind(R.id.mStateView)
    TFStateView mStateView;

    boolean autoLoad = true;

    AnimatorSet animatorSet = new AnimatorSet();

    /**
     * Wraps the list and swipe layout. It starts DISABLED, and complete() is called after every
     * response or error.
     */
    PullRefreshHelper pullRefresher;
    PullRefreshListener loader;
    //列表当前页
    int page = 1;

    private int limit = 60;
    private int circleId;
    private TFProgressDialog progressDialog;

    private TimeBookAdapter adapter;

    /**
     * Books grouped three per row. This same list is given to the adapter and to appendBooks.
     */
    private List<List<BookObj>> rows;
    private List<BookObj> bookList;

    /**
     * @param circleId 圈子id
     * @return Fragment
     */
    public static CircleTimeBookFragment newInstance(int circleId) {
        CircleTimeBookFragment fragment = new CircleTimeBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("circle_id", circleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_time_book, container, false);
        ButterKnife.bind(this, view);
        // The lists, adapter and dialog are created before setupPullRefresh and requestBooks
        // because the response callbacks use them.
        bookList = new ArrayList<>();
        rows = new ArrayList<>();
        adapter = new TimeBookAdapter(getActivity(), rows);
        progressDialog = new TFProgressDialog();
        progressDialog.setMessage(getString(R.string.loading));
        circleId = getArguments().getInt("circle_id");

        setupPullRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(linearLayoutManager);
        mPullRefreshList.setAdapter(adapter);
        mStateView.setOnRetryListener(() -> reload());
        requestBooks();
        return view;
    }

    final void reload() {
        requestBooks();
    }


    /**
     * Prepares a 400 ms decelerating animator set. The refresh helper starts DISABLED with a
     * listener bound to this fragment, and onBooksLoaded may switch its mode later.
     */
    private void setupPullRefresh() {
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        loader = new CircleTimeBookListener(this);
        pullRefresher = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.DISABLED)
                .setListener(loader);
    }

    /**
     * The full-screen loading state shows only when there is no adapter or its last index is 0, so
     * a reload over shown rows keeps them visible. The request is kept with the fragment's
     * subscriptions, and its result goes to onBooksLoaded or onLoadError.
     */
    final void requestBooks() {
        if (adapter == null || adapter.getLastIndex() == 0) {
            mStateView.showLoading();
        }
        addSubscription(apiService.fetchCircleTimeBooks(circleId, "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onBooksLoaded(response), throwable -> onLoadError(throwable)));

    }


    private void onBooksLoaded(TimeBookResponse response) {
        // Loading, refresh and dialog indicators are stopped first, whether the response succeeded
        // or not.
        mStateView.finish();
        pullRefresher.complete();
        progressDialog.dismiss();
        if (response.success()) {
            // On the first page the old books and rows are dropped before appending, so a reload
            // does not repeat rows.
            if (page == 1) {
                bookList.clear();
                rows.clear();
            }
            if (response.getDataList() != null && response.getDataList().size() > 0) {
                addRows(response.getDataList());
            } else {
                // An empty or null data list moves the helper out of DISABLED, to pulling from the
                // start.
                pullRefresher.setMode(RefreshMode.PULL_FORM_START);
            }
            // With no rows left after the update, the state view shows the empty state with a book
            // icon and a prompt to create a book.
            if (rows.size() == 0 && mStateView != null) {
                mStateView.setVisibility(View.VISIBLE);
                mStateView.setState(StateType.fromCode(-3));
                mStateView.setImageResource(R.drawable.ic_book);
                mStateView.setTitle("还没有时光书，\n点击右上角创建一本吧！");
            }
        } else
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the error on the state view and stops the same indicators the success path stops.
     */
    private void onLoadError(Throwable throwable) {
        mStateView.showError(throwable);
        pullRefresher.complete();
        progressDialog.dismiss();
    }

    // 每三本书分为一行
    private void addRows(List<BookObj> books) {
        int base = 3;
        // For example, 7 books give N = 2 and n = 1: full rows [0,3) and [3,6), then a short row
        // [6,7). Integer division has already rounded down, so Math.floor has no effect. Each row
        // is a subList view over the response list.
        int N = (int) Math.floor(books.size() / base);
        int n = books.size() % base;
        for (int i = 0; i < N; i++) {
            List<BookObj> book = books.subList(i * base, (i + 1) * base);
            rows.add(book);
        }
        if (n != 0) {
            List<BookObj> book = books.subList(3 * N, 3 * N + n);
            rows.add(book);
        }
        // The whole rows list is passed here, not only the rows added by this call.
        adapter.appendBooks(rows);
    }


    /**
     * Runs on the main thread when a BookCreatedEvent arrives. It resets to page 1 so the next
     * response replaces the list, then reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookCreated(BookCreatedEvent event) {
        page=1;
        requestBooks();
    }

}
